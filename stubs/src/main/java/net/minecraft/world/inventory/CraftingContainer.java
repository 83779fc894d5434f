// Stand-in for net.minecraft.world.inventory.CraftingContainer, written for this mod; not the real class.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;

/** The slots of a crafting grid. */
public interface CraftingContainer extends Container {
}
