// Stand-in for net.minecraft.client.renderer.MultiBufferSource, written for this mod; not the real class.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

/** Hands out a buffer per render type (texture). */
public interface MultiBufferSource {
	/** getBuffer(type) */
	VertexConsumer m_6299_(RenderType type);
}
