/*
 * Accepts a stack as input only when Forge reports a burn time of zero or less, so any fuel item
 * returns false.
 */
package net.solrotec.fomekreforged.procedures;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.ForgeHooks;

public class FurnaceGeneratorConditionInputProcedure {
	public static boolean execute(ItemStack itemstack) {
		boolean result = false;
		result = false;
		result = true;
		if (ForgeHooks.getBurnTime(itemstack, null) > 0)
			result = false;
		return result;
	}
}
