/*
 * Checks an item against the input2 of every recipe in the world's alloySmelterRecipes by registry
 * name. It returns false as soon as one recipe names the item and true otherwise, which is also
 * the result for an empty recipe set.
 */
package net.solrotec.fomekreforged.procedures;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;
import net.solrotec.fomekreforged.network.FomekreforgedModVariables;

public class AlloySmelterConditionInput2Procedure {
	public static boolean execute(LevelAccessor world, ItemStack itemstack) {
		 String loopString = "";
		 CompoundTag loopRecipe = new CompoundTag();
		 boolean disableSlotPlacement = false;
		disableSlotPlacement = true;
		for (final String item : FomekreforgedModVariables.MapVariables.get(world).alloySmelterRecipes.m_128431_()) {
			loopString = item;
			loopRecipe = (FomekreforgedModVariables.MapVariables.get(world).alloySmelterRecipes.m_128423_("" + loopString) instanceof CompoundTag _tag ? _tag.m_6426_() : new CompoundTag());
			// A recipe with input2 minecraft:gold_ingot makes a gold ingot return false. Entries
			// that are not compounds or lack input2 give an empty string, which no registry name
			// equals.
			if ((ForgeRegistries.ITEMS.getKey(itemstack.m_41720_()).toString()).equals((loopRecipe.m_128423_("input2") instanceof StringTag _tag ? _tag.m_7916_() : ""))) {
				disableSlotPlacement = false;
				break;
			}
		}
		return disableSlotPlacement;
	}
}
