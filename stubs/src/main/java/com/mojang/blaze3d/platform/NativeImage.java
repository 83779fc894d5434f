// Stand-in for com.mojang.blaze3d.platform.NativeImage, written for this mod; not the real class.
package com.mojang.blaze3d.platform;

/** An image in memory, one ABGR int per pixel. */
public final class NativeImage implements AutoCloseable {
	private final int width;
	private final int height;
	private final int[] pixels;

	public NativeImage(int width, int height, boolean useCalloc) {
		this.width = width;
		this.height = height;
		this.pixels = new int[width * height];
	}

	/** setPixelRGBA(x, y, abgr) */
	public void m_84988_(int x, int y, int abgr) {
		pixels[index(x, y)] = abgr;
	}

	/** getPixelRGBA(x, y) */
	public int m_84985_(int x, int y) {
		return pixels[index(x, y)];
	}

	private int index(int x, int y) {
		if (x < 0 || y < 0 || x >= width || y >= height)
			throw new IllegalArgumentException("(" + x + ", " + y + ") is outside the " + width + "x" + height + " image");
		return y * width + x;
	}

	@Override
	public void close() {
	}
}
