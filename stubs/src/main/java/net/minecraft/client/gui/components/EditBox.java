// Stand-in for net.minecraft.client.gui.components.EditBox, written for this mod; not the real class.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;

/** A one-line text field. */
public class EditBox extends AbstractWidget {
	private final Font font;
	private String value = "";

	public EditBox(Font font, int x, int y, int width, int height, Component message) {
		super(x, y, width, height, message);
		this.font = font;
	}

	/** setValue(text) */
	public void m_94144_(String text) {
		// Unlike Minecraft's setValue, no maximum length, filter, cursor move or responder applies
		// here.
		this.value = text;
	}

	@Override
	protected void m_87963_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		guiGraphics.m_280056_(font, value, m_252754_() + 4, m_252907_() + 6, 0xFFE0E0E0, true);
	}

	@Override
	protected void m_168797_(NarrationElementOutput output) {
	}
}
