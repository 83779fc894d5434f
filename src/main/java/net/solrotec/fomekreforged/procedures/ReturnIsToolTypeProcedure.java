/*
 * Tells whether the m_41720_ of an item stack is an instance of AxeItem, HoeItem, PickaxeItem,
 * ShovelItem, SwordItem or TridentItem; since the tests use instanceof, subclasses of these also
 * count, and each test can only turn the result on.
 */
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
	 * itemstack is read without a null check, so callers must pass a stack.
	 */
	public static boolean execute(ItemStack itemstack) {
		boolean returnBoolean = false;
		{
			returnBoolean = false;
			if (itemstack.m_41720_() instanceof AxeItem) {
				returnBoolean = true;
			}
			if (itemstack.m_41720_() instanceof HoeItem) {
				returnBoolean = true;
			}
			if (itemstack.m_41720_() instanceof PickaxeItem) {
				returnBoolean = true;
			}
			if (itemstack.m_41720_() instanceof ShovelItem) {
				returnBoolean = true;
			}
			if (itemstack.m_41720_() instanceof SwordItem) {
				returnBoolean = true;
			}
			if (itemstack.m_41720_() instanceof TridentItem) {
				returnBoolean = true;
			}
		}
		return returnBoolean;
	}
}
