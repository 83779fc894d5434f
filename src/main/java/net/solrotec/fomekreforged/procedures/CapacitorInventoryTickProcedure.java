/*
 * Gives a capacitor stack its energy data when the energySource flag is unset: energy 0 out of a
 * 100000 maximum.
 */
package net.solrotec.fomekreforged.procedures;

import net.minecraft.world.item.ItemStack;

public class CapacitorInventoryTickProcedure {
	public static void execute(ItemStack itemstack) {
		if (!itemstack.m_41784_().m_128471_("energySource")) {
			itemstack.m_41784_().m_128379_("energySource", (true));
			itemstack.m_41784_().m_128347_("energy", (0));
			itemstack.m_41784_().m_128347_("maxEnergy", (100000));
		}
	}
}
