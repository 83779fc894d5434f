// Stand-in for com.mojang.blaze3d.vertex.VertexConsumer, written for this mod; not the real class.
package com.mojang.blaze3d.vertex;

/** Where vertices go; the stand-in sends none. */
public interface VertexConsumer {
}
