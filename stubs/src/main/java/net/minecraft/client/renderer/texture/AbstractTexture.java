// Stand-in for net.minecraft.client.renderer.texture.AbstractTexture, written for this mod; not the real class.
package net.minecraft.client.renderer.texture;

public abstract class AbstractTexture {
}
