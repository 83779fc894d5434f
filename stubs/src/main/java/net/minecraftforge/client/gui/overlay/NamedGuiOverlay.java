// Stand-in for net.minecraftforge.client.gui.overlay.NamedGuiOverlay, written for this mod; not the real class.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.resources.ResourceLocation;

/** One layer of the HUD, by its id. */
public record NamedGuiOverlay(ResourceLocation id) {
}
