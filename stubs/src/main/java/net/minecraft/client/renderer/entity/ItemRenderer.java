// Stand-in for net.minecraft.client.renderer.entity.ItemRenderer, written for this mod; not the real class.
package net.minecraft.client.renderer.entity;

/** Draws items; the stand-in draws nothing. */
public class ItemRenderer {
}
