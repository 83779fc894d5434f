/*
 * Returns true unless itemstack.m_41784_().m_128471_("energySource") is true, in which case it
 * returns false.
 */
package net.solrotec.fomekreforged.procedures;

import net.minecraft.world.item.ItemStack;

public class MachineConditionInputEnergyItemProcedure {
	public static boolean execute(ItemStack itemstack) {
		boolean disableSlotPlacement = false;
		disableSlotPlacement = true;
		if (itemstack.m_41784_().m_128471_("energySource")) {
			disableSlotPlacement = false;
		}
		return disableSlotPlacement;
	}
}
