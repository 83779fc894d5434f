// Stand-in for net.minecraft.world.item.crafting.RecipeType, written for this mod; not the real class.
package net.minecraft.world.item.crafting;

/** A kind of recipe (smelting, blasting...); the mod only passes null for "any" to ForgeHooks.getBurnTime. */
public interface RecipeType<T> {
}
