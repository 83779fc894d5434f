// Stand-in for net.minecraftforge.common.ForgeHooks, written for this mod; not the real class.
package net.minecraftforge.common;

import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeType;

public class ForgeHooks {
	/** The vanilla furnace fuels among the items this stand-in has, in ticks. */
	private static final Map<Item, Integer> FUELS = Map.of(Items.f_42413_, 1600);

	/** getBurnTime(stack, recipeType): how long the stack burns as furnace fuel, 0 if it is no fuel. */
	public static int getBurnTime(ItemStack stack, RecipeType<?> recipeType) {
		return stack.m_41619_() ? 0 : FUELS.getOrDefault(stack.m_41720_(), 0);
	}
}
