// Stand-in for net.minecraft.client.gui.GuiGraphics, written for this mod; not the real class.
package net.minecraft.client.gui;

/** Drawing on the screen: the stand-in accepts the calls and draws nothing. */
public class GuiGraphics {
	/** drawCenteredString(font, text, x, y, color) */
	public void m_280137_(Font font, String text, int x, int y, int color) {
	}
}
