package net.solrotec.fomekreforged.procedures;

import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TridentItem;

public class ReturnIsToolTypeProcedure {

	/**
	 * True when the stack's item is an instance of any of the six tool classes. Subclasses of
	 * these count too.
	 */
	public static boolean execute(ItemStack itemstack) {
		boolean reutrnBoolean = false;
		{
			reutrnBoolean = false;
			// The checks are independent, so their order does not matter.
			if (itemstack.m_41720_() instanceof AxeItem) {
				reutrnBoolean = true;
			}
			if (itemstack.m_41720_() instanceof HoeItem) {
				reutrnBoolean = true;
			}
			if (itemstack.m_41720_() instanceof PickaxeItem) {
				reutrnBoolean = true;
			}
			if (itemstack.m_41720_() instanceof ShovelItem) {
				reutrnBoolean = true;
			}
			if (itemstack.m_41720_() instanceof SwordItem) {
				reutrnBoolean = true;
			}
			if (itemstack.m_41720_() instanceof TridentItem) {
				reutrnBoolean = true;
			}
		}
		return reutrnBoolean;
	}
}
