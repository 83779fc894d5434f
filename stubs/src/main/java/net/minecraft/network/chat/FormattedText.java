// Stand-in for net.minecraft.network.chat.FormattedText, written for this mod; not the real class.
package net.minecraft.network.chat;

public interface FormattedText {
	String getString();
}
