// Stand-in for net.minecraft.world.item.crafting.RecipeType, written for this mod; not the real class.
package net.minecraft.world.item.crafting;

public interface RecipeType<T extends Recipe<?>> {
}
