// Stand-in for net.minecraft.client.renderer.texture.DynamicTexture, written for this mod; not the real class.
package net.minecraft.client.renderer.texture;

import com.mojang.blaze3d.platform.NativeImage;

/** A texture made in memory from an image. */
public class DynamicTexture extends AbstractTexture {
	private final NativeImage pixels;

	public DynamicTexture(NativeImage pixels) {
		this.pixels = pixels;
	}

	/** getPixels() */
	public NativeImage m_117991_() {
		return pixels;
	}
}
