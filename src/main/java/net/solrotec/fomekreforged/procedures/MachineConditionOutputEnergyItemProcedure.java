/*
 * Returns true unless the item's "energySource" flag reads true, so items without that flag count
 * as output.
 */
package net.solrotec.fomekreforged.procedures;

import net.minecraft.world.item.ItemStack;

public class MachineConditionOutputEnergyItemProcedure {
	public static boolean execute(ItemStack itemstack) {
		boolean result = false;
		result = true;
		if ((itemstack.m_41784_().m_128471_("energySource"))) {
			result = false;
		}
		return result;
	}
}
