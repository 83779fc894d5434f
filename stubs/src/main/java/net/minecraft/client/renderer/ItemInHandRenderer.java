// Stand-in for net.minecraft.client.renderer.ItemInHandRenderer, written for this mod; not the real class.
package net.minecraft.client.renderer;

/** Draws held items; the stand-in draws nothing. */
public class ItemInHandRenderer {
}
