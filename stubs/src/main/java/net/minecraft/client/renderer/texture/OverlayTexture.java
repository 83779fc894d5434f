// Stand-in for net.minecraft.client.renderer.texture.OverlayTexture, written for this mod; not the real class.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
	/** NO_OVERLAY: no hurt tint, no white flash (u 0, v 10). */
	public static final int f_118083_ = 10 << 16;
}
