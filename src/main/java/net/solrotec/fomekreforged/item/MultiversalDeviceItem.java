/*
 * Non-stacking item (stack size 1) that on every inventory tick runs the superclass tick and then
 * hands just the stack to MultiversalDeviceInventoryTickProcedure; world, entity, slot and
 * selection are not passed on.
 */
package net.solrotec.fomekreforged.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;
import net.solrotec.fomekreforged.procedures.MultiversalDeviceInventoryTickProcedure;

public class MultiversalDeviceItem extends Item {
	public MultiversalDeviceItem() {
		super(new Item.Properties().m_41487_(1).m_41497_(Rarity.COMMON));
	}

	@Override
	public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.m_6883_(itemstack, world, entity, slot, selected);
		MultiversalDeviceInventoryTickProcedure.execute(itemstack);
	}
}
