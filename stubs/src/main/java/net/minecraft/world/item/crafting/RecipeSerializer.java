// Stand-in for net.minecraft.world.item.crafting.RecipeSerializer, written for this mod; not the real class.
package net.minecraft.world.item.crafting;

public interface RecipeSerializer<T> {
}
