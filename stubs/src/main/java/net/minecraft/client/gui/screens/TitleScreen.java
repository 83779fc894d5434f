// Stand-in for net.minecraft.client.gui.screens.TitleScreen, written for this mod; not the real class.
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

/** The main menu. */
public class TitleScreen extends Screen {
	public TitleScreen() {
		super(Component.m_237113_("Title Screen"));
	}
}
