// Stand-in for com.mojang.blaze3d.platform.Window, written for this mod; not the real class.
package com.mojang.blaze3d.platform;

/** The game window: 1280 by 720 pixels at GUI scale 3, so screens are 427 by 240 GUI pixels. */
public class Window {
	private final int width = 1280, height = 720;
	private final double guiScale = 3;

	/** getGuiScaledWidth() */
	public int m_85445_() {
		return (int) Math.ceil(width / guiScale);
	}

	/** getGuiScaledHeight() */
	public int m_85446_() {
		return (int) Math.ceil(height / guiScale);
	}

	/** getGuiScale() */
	public double m_85449_() {
		return guiScale;
	}
}
