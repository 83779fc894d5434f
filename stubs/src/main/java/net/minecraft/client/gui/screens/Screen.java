// Stand-in for net.minecraft.client.gui.screens.Screen, written for this mod; not the real class.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

/** A screen shown by the client; the stand-in draws nothing. */
public abstract class Screen {
	private final Component title;
	protected Font f_96547_;
	public int f_96543_;
	public int f_96544_;

	protected Screen(Component title) {
		this.title = title;
	}

	/** render(graphics, mouseX, mouseY, partialTick) */
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
	}

	/** renderBackground(graphics) */
	public void m_280273_(GuiGraphics guiGraphics) {
	}

	/** shouldCloseOnEsc() */
	public boolean m_6913_() {
		return true;
	}

	/** keyPressed(key, scancode, modifiers) */
	public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
		return false;
	}

	/** isPauseScreen() */
	public boolean m_7043_() {
		return true;
	}
}
