// Stand-in for net.minecraft.client.gui.GuiGraphics, written for this mod; not the real class.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;

/** The drawing surface of a screen: every draw call is accepted and dropped; the strings drawn are kept. */
public class GuiGraphics {
	private final PoseStack pose = new PoseStack();
	/** The strings drawn, in order. */
	public final List<String> strings = new ArrayList<>();

	/** pose() */
	public PoseStack m_280168_() {
		return pose;
	}

	/** blit(texture, x, y, u, v, width, height, textureWidth, textureHeight) */
	public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
	}

	/** fill(x1, y1, x2, y2, argb) */
	public void m_280509_(int x1, int y1, int x2, int y2, int color) {
	}

	/** drawString(font, text, x, y, color, shadow): returns the x after the text */
	public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
		strings.add(text);
		return x + font.m_92895_(text);
	}

	/** drawString(font, line, x, y, color, shadow) */
	public int m_280649_(Font font, FormattedCharSequence text, int x, int y, int color, boolean shadow) {
		strings.add(text.text());
		return x + font.m_92895_(text.text());
	}

	/** renderTooltip(font, text, mouseX, mouseY) */
	public void m_280557_(Font font, Component text, int mouseX, int mouseY) {
	}

	/** drawCenteredString(font, text, x, y, color) */
	public void m_280137_(Font font, String text, int x, int y, int color) {
		strings.add(text);
	}
}
