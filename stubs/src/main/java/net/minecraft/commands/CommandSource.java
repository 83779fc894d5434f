// Stand-in for net.minecraft.commands.CommandSource, written for this mod; not the real class.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;

/** Whoever a command's output goes to. */
public interface CommandSource {
	/** sendSystemMessage(message) */
	void m_213846_(Component message);
}
