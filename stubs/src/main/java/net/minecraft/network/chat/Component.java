// Stand-in for net.minecraft.network.chat.Component, written for this mod; not the real class.
package net.minecraft.network.chat;

import com.mojang.brigadier.Message;

public interface Component extends Message, FormattedText {
	@Override
	String getString();

	static MutableComponent m_237113_(String text) {
		return new MutableComponent(text, false);
	}

	/** A translatable text; with no language loaded, its string is the key itself. */
	static MutableComponent m_237115_(String key) {
		return new MutableComponent(key, true);
	}
}
