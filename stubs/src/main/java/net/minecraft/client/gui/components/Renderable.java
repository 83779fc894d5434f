// Stand-in for net.minecraft.client.gui.components.Renderable, written for this mod; not the real class.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;

public interface Renderable {
	/** render(graphics, mouseX, mouseY, partialTick) */
	void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick);
}
