package net.solrotec.fomekreforged;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class LoadingScreen extends Screen {
	private final String message;

	public LoadingScreen(String message) {
		super(Component.m_237113_("Loading..."));
		this.message = message;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		this.m_280273_(guiGraphics); // Render the background
		// The white message is centred on half the width and height, for example at (320, 180) on
		// a 640x360 GUI.
		guiGraphics.m_280137_(this.f_96547_, message, this.f_96543_ / 2, this.f_96544_ / 2, 0xFFFFFF);
	}

	@Override
	public boolean m_6913_() {
		return false;
	}

	/**
	 * No key press reaches the default screen handling, because super is never called.
	 */
	@Override
	public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
		// Return true to indicate the key press is handled
		return true;
	}

	@Override
	public boolean m_7043_() {
		return false; // Return false to indicate that the game should not pause while this screen is open
	}
}
