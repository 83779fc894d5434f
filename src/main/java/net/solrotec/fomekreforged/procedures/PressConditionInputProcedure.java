/*
 * Returns true unless the item's registry key, as a string, equals the "input" string of some
 * entry in the world's pressRecipes map. It stops at the first match, and an empty map gives true.
 */
package net.solrotec.fomekreforged.procedures;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;
import net.solrotec.fomekreforged.network.FomekreforgedModVariables;

public class PressConditionInputProcedure {
	public static boolean execute(LevelAccessor world, ItemStack itemstack) {
		boolean disableSlotPlacement = false;
		disableSlotPlacement = true;
		for (String keyiterator : FomekreforgedModVariables.MapVariables.get(world).pressRecipes.m_128431_()) {
			// An entry that is not a compound tag becomes an empty tag, and a missing input reads
			// as an empty string, so that entry can never match a registry key.
			CompoundTag loopRecipe = FomekreforgedModVariables.MapVariables.get(world).pressRecipes
					.m_128423_(keyiterator) instanceof CompoundTag compoundTag ? compoundTag.m_6426_() : new CompoundTag();
			if (ForgeRegistries.ITEMS.getKey(itemstack.m_41720_()).toString()
					.equals(loopRecipe.m_128423_("input") instanceof StringTag stringTag ? stringTag.m_7916_() : "")) {
				disableSlotPlacement = false;
				break;
			}
		}
		return disableSlotPlacement;
	}
}
