/*
 * Scans the world's crusherRecipes tag and returns false as soon as a recipe's "input" string
 * equals the stack item's registry key; otherwise it returns true.
 */
package net.solrotec.fomekreforged.procedures;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;
import net.solrotec.fomekreforged.network.FomekreforgedModVariables;

public class CrusherConditionInputProcedure {
	public static boolean execute(LevelAccessor world, ItemStack itemstack) {
		boolean disableSlotPlacement = false;
		// Starting at true means an empty recipe tag, or no matching recipe, returns true.
		disableSlotPlacement = true;
		for (String keyiterator : FomekreforgedModVariables.MapVariables.get(world).crusherRecipes.m_128431_()) {
			// A non-compound entry becomes an empty tag, and a missing or non-string input is
			// compared as "".
			CompoundTag loopRecipe = FomekreforgedModVariables.MapVariables.get(world).crusherRecipes.m_128423_(keyiterator) instanceof CompoundTag _nbt
					? _nbt.m_6426_()
					: new CompoundTag();
			if (ForgeRegistries.ITEMS.getKey(itemstack.m_41720_()).toString().equals(
					(loopRecipe.m_128423_("input") instanceof StringTag _nbt2 ? _nbt2.m_7916_() : ""))) {
				disableSlotPlacement = false;
				// The first match settles the result, so later recipes with the same input are not
				// read.
				break;
			}
		}
		return disableSlotPlacement;
	}
}
