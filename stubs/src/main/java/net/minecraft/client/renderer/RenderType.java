// Stand-in for net.minecraft.client.renderer.RenderType, written for this mod; not the real class.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

/** How something is drawn; the stand-in keeps only the texture. */
public class RenderType {
	private final ResourceLocation texture;

	private RenderType(ResourceLocation texture) {
		this.texture = texture;
	}

	/** An entity drawn with this texture. */
	public static RenderType m_110470_(ResourceLocation texture) {
		return new RenderType(texture);
	}

	public ResourceLocation texture() {
		return texture;
	}
}
