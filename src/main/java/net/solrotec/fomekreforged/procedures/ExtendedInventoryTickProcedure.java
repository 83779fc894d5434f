/*
 * Copies the eight body slots of an open extended inventory menu back into the player-variables
 * capability, and counts calls in the "guiOpenTicks" persistent value. The copy happens only while
 * that value exceeds 2, and the opened procedure's reset to 0 holds it off until that procedure's
 * delayed slot fill has run. Slots 0 to 7 map to the same fields, in the same order, as in the
 * opened procedure, and the capability is synced after each field is set.
 */
package net.solrotec.fomekreforged.procedures;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.solrotec.fomekreforged.network.FomekreforgedModVariables;
import net.solrotec.fomekreforged.world.inventory.ExtendedInventoryMenu;

public class ExtendedInventoryTickProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// After a reset to 0, calls see 0, 1 and 2 and skip. The fourth call sees 3 and starts
		// copying, and every later call copies again while the menu stays open.
		if (entity.getPersistentData().m_128459_("guiOpenTicks") > 2) {
			if (entity instanceof Player _player && _player.f_36096_ instanceof ExtendedInventoryMenu) {
				// If the open menu does not expose a Map of slots through Supplier,
				// ItemStack.f_41583_ is stored in place of a slot's stack, overwriting the field.
				ItemStack _setval = entity instanceof Player _slotPlayer && _slotPlayer.f_36096_ instanceof Supplier _current
						&& _current.get() instanceof Map _slotMap ? ((Slot) _slotMap.get(Integer.valueOf(0))).m_7993_()
								: ItemStack.f_41583_;
				// ifPresent skips the write entirely when the capability is absent, unlike the
				// opened procedure, which falls back to a new PlayerVariables.
				entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.slotRightLeg = _setval.m_41777_();
					// Syncing sits inside each of the eight lambdas, so one copying call performs
					// eight syncs.
					capability.syncPlayerVariables(entity);
				});
				ItemStack _setval2 = entity instanceof Player _slotPlayer2 && _slotPlayer2.f_36096_ instanceof Supplier _current2
						&& _current2.get() instanceof Map _slotMap2 ? ((Slot) _slotMap2.get(Integer.valueOf(1))).m_7993_()
								: ItemStack.f_41583_;
				entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.slotLeftLeg = _setval2.m_41777_();
					capability.syncPlayerVariables(entity);
				});
				ItemStack _setval3 = entity instanceof Player _slotPlayer3 && _slotPlayer3.f_36096_ instanceof Supplier _current3
						&& _current3.get() instanceof Map _slotMap3 ? ((Slot) _slotMap3.get(Integer.valueOf(2))).m_7993_()
								: ItemStack.f_41583_;
				entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.slotChest = _setval3.m_41777_();
					capability.syncPlayerVariables(entity);
				});
				ItemStack _setval4 = entity instanceof Player _slotPlayer4 && _slotPlayer4.f_36096_ instanceof Supplier _current4
						&& _current4.get() instanceof Map _slotMap4 ? ((Slot) _slotMap4.get(Integer.valueOf(3))).m_7993_()
								: ItemStack.f_41583_;
				entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.slotHead = _setval4.m_41777_();
					capability.syncPlayerVariables(entity);
				});
				ItemStack _setval5 = entity instanceof Player _slotPlayer5 && _slotPlayer5.f_36096_ instanceof Supplier _current5
						&& _current5.get() instanceof Map _slotMap5 ? ((Slot) _slotMap5.get(Integer.valueOf(4))).m_7993_()
								: ItemStack.f_41583_;
				entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.slotRightHand = _setval5.m_41777_();
					capability.syncPlayerVariables(entity);
				});
				ItemStack _setval6 = entity instanceof Player _slotPlayer6 && _slotPlayer6.f_36096_ instanceof Supplier _current6
						&& _current6.get() instanceof Map _slotMap6 ? ((Slot) _slotMap6.get(Integer.valueOf(5))).m_7993_()
								: ItemStack.f_41583_;
				entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.slotLeftHand = _setval6.m_41777_();
					capability.syncPlayerVariables(entity);
				});
				ItemStack _setval7 = entity instanceof Player _slotPlayer7 && _slotPlayer7.f_36096_ instanceof Supplier _current7
						&& _current7.get() instanceof Map _slotMap7 ? ((Slot) _slotMap7.get(Integer.valueOf(6))).m_7993_()
								: ItemStack.f_41583_;
				entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.slotRightArm = _setval7.m_41777_();
					capability.syncPlayerVariables(entity);
				});
				ItemStack _setval8 = entity instanceof Player _slotPlayer8 && _slotPlayer8.f_36096_ instanceof Supplier _current8
						&& _current8.get() instanceof Map _slotMap8 ? ((Slot) _slotMap8.get(Integer.valueOf(7))).m_7993_()
								: ItemStack.f_41583_;
				entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.slotLeftArm = _setval8.m_41777_();
					capability.syncPlayerVariables(entity);
				});
			}
		}
		// The increment runs on every call, including when the entity is not a player or the menu
		// is closed, so the counter keeps growing until the opened procedure resets it.
		entity.getPersistentData().m_128347_("guiOpenTicks", (entity.getPersistentData().m_128459_("guiOpenTicks") + 1));
	}
}
