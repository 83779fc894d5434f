// Stand-in for net.minecraft.client.gui.screens.worldselection.SelectWorldScreen, written for this mod; not the real class.
package net.minecraft.client.gui.screens.worldselection;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/** The singleplayer world list. */
public class SelectWorldScreen extends Screen {
	public SelectWorldScreen(Screen lastScreen) {
		super(Component.m_237113_("Select World"));
	}
}
