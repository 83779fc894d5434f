/*
 * Keeps the device stack's tag in shape. The first call gives the stack an energy store, and any
 * call on a powered-on stack shuts it down, clearing its launched apps and cache and returning it
 * to an empty desktop.
 */
package net.solrotec.fomekreforged.procedures;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.world.item.ItemStack;

public class MultiversalDeviceInventoryTickProcedure {
	public static void execute(ItemStack itemstack) {
		double appoffx = 0;
		double appx = 0;
		double appy = 0;
		double appoffy = 0;
		double appLength = 0;
		double apps = 0;
		double app = 0;
		ItemStack item = ItemStack.f_41583_;
		ItemStack holdItem = ItemStack.f_41583_;
		// energySource marks the store as set up, so energy 0 and maxEnergy 100000 are written
		// only once and later calls leave the stored energy alone.
		if (!itemstack.m_41784_().m_128471_("energySource")) {
			itemstack.m_41784_().m_128347_("energy", 0);
			itemstack.m_41784_().m_128347_("maxEnergy", 100000);
			itemstack.m_41784_().m_128379_("energySource", true);
		}
		CompoundTag deviceData = itemstack.m_41784_();
		CompoundTag osData = deviceData.m_128423_("system") instanceof CompoundTag _tag ? _tag.m_6426_() : new CompoundTag();
		// A powered-on device gets shut down and reset to the desktop
		if (osData.m_128441_("poweron")) {
			osData.m_128473_("poweron");
			osData.m_128473_("launchedApps");
			osData.m_128473_("cache");
			osData.m_128365_("currentWindow", StringTag.m_129297_("desktop"));
			osData.m_128365_("currentApp", StringTag.m_129297_(""));
		}
		// "system" is put back on every call, so a stack without one gains an empty system
		// compound.
		itemstack.m_41784_().m_128365_("system", osData);
	}
}
