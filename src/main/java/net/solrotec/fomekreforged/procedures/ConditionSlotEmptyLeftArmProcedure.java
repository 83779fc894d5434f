/*
 * Checks if slot 6 of the Map a player's f_36096_ supplies holds the item of ItemStack.f_41583_.
 */
package net.solrotec.fomekreforged.procedures;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class ConditionSlotEmptyLeftArmProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// A null entity gives false; any other non-player, or a menu supplying no Map, falls back
		// to ItemStack.f_41583_ and gives true.
		return (entity instanceof Player _plrSlotItem && _plrSlotItem.f_36096_ instanceof Supplier _splr && _splr.get() instanceof Map _slt ? ((Slot) _slt.get(6)).m_7993_()
				: ItemStack.f_41583_).m_41720_() == (ItemStack.f_41583_).m_41720_();
	}
}
