/*
 * Checks whether the Slot at map key 0, reached through the player's f_36096_ Supplier, holds the
 * same item as ItemStack.f_41583_.
 */
package net.solrotec.fomekreforged.procedures;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class ConditionSlotEmptyRightLegProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// A non-player entity or a missing Map falls back to ItemStack.f_41583_ and so gives true;
		// only null gives false.
		return (entity instanceof Player _plrSlotEmpty && _plrSlotEmpty.f_36096_ instanceof Supplier _modDataSupplier
				&& _modDataSupplier.get() instanceof Map _slots ? ((Slot) _slots.get(0)).m_7993_() : ItemStack.f_41583_)
				.m_41720_() == ItemStack.f_41583_.m_41720_();
	}
}
