/*
 * When the extended inventory menu is opened, resets the "guiOpenTicks" counter in the entity's
 * persistent data and, two server ticks later, fills slots 0 to 7 of the player's open menu from
 * eight item fields of the player-variables capability. The tick procedure writes those slots back
 * into the same fields only once the counter exceeds 2, so resetting it here holds that write-back
 * off while this delayed fill is pending. Each slot is filled by the same block: read the menu's
 * slot map, take the stored field, place it, then call the menu's m_38946_.
 */
package net.solrotec.fomekreforged.procedures;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.solrotec.fomekreforged.FomekreforgedMod;
import net.solrotec.fomekreforged.network.FomekreforgedModVariables;
import net.solrotec.fomekreforged.world.inventory.ExtendedInventoryMenu;

public class ExtendedInventoryOpenedProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// This reset must come before the queued work, so the tick procedure's write-back count
		// starts again from 0 each time the menu opens.
		entity.getPersistentData().m_128347_("guiOpenTicks", 0);
		// After a short delay, fill the menu slots with the stored items
		FomekreforgedMod.queueServerWork(2, () -> {
			// This is checked again inside the task because two ticks pass after queueing; if the
			// player has closed or changed menus by then, nothing is placed.
			if (entity instanceof Player _plr && _plr.f_36096_ instanceof ExtendedInventoryMenu) {
				// Slots are reached only through the menu acting as a Supplier whose value is a
				// Map keyed by slot index. If either check fails, this slot is skipped. If both
				// pass, the index must be present in the map.
				if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current) {
					Object _slots = _current.get();
					if (_slots instanceof Map _slotMap) {
						// When the capability is absent, orElse supplies a new PlayerVariables, so
						// the slot receives whatever a newly created PlayerVariables holds rather
						// than being skipped.
						ItemStack _setstack = (entity
								.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new FomekreforgedModVariables.PlayerVariables())).slotRightLeg.m_41777_();
						// Every placed stack gets a count of 1 here, whatever the count of the
						// stored stack.
						_setstack.m_41764_(1);
						((Slot) _slotMap.get(0)).m_5852_(_setstack);
						((Player) entity).f_36096_.m_38946_();
					}
				}
				// The index-to-field mapping used here and in the tick procedure is 0 right leg, 1
				// left leg, 2 chest, 3 head, 4 right hand, 5 left hand, 6 right arm, 7 left arm;
				// both files must change together.
				if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current) {
					Object _slots = _current.get();
					if (_slots instanceof Map _slotMap) {
						ItemStack _setstack = (entity
								.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new FomekreforgedModVariables.PlayerVariables())).slotLeftLeg.m_41777_();
						_setstack.m_41764_(1);
						((Slot) _slotMap.get(1)).m_5852_(_setstack);
						((Player) entity).f_36096_.m_38946_();
					}
				}
				if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current) {
					Object _slots = _current.get();
					if (_slots instanceof Map _slotMap) {
						ItemStack _setstack = (entity
								.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new FomekreforgedModVariables.PlayerVariables())).slotChest.m_41777_();
						_setstack.m_41764_(1);
						((Slot) _slotMap.get(2)).m_5852_(_setstack);
						((Player) entity).f_36096_.m_38946_();
					}
				}
				if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current) {
					Object _slots = _current.get();
					if (_slots instanceof Map _slotMap) {
						ItemStack _setstack = (entity
								.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new FomekreforgedModVariables.PlayerVariables())).slotHead.m_41777_();
						_setstack.m_41764_(1);
						((Slot) _slotMap.get(3)).m_5852_(_setstack);
						((Player) entity).f_36096_.m_38946_();
					}
				}
				if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current) {
					Object _slots = _current.get();
					if (_slots instanceof Map _slotMap) {
						ItemStack _setstack = (entity
								.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new FomekreforgedModVariables.PlayerVariables())).slotRightHand.m_41777_();
						_setstack.m_41764_(1);
						((Slot) _slotMap.get(4)).m_5852_(_setstack);
						((Player) entity).f_36096_.m_38946_();
					}
				}
				if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current) {
					Object _slots = _current.get();
					if (_slots instanceof Map _slotMap) {
						ItemStack _setstack = (entity
								.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new FomekreforgedModVariables.PlayerVariables())).slotLeftHand.m_41777_();
						_setstack.m_41764_(1);
						((Slot) _slotMap.get(5)).m_5852_(_setstack);
						((Player) entity).f_36096_.m_38946_();
					}
				}
				if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current) {
					Object _slots = _current.get();
					if (_slots instanceof Map _slotMap) {
						ItemStack _setstack = (entity
								.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new FomekreforgedModVariables.PlayerVariables())).slotRightArm.m_41777_();
						_setstack.m_41764_(1);
						((Slot) _slotMap.get(6)).m_5852_(_setstack);
						((Player) entity).f_36096_.m_38946_();
					}
				}
				if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current) {
					Object _slots = _current.get();
					if (_slots instanceof Map _slotMap) {
						ItemStack _setstack = (entity
								.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new FomekreforgedModVariables.PlayerVariables())).slotLeftArm.m_41777_();
						_setstack.m_41764_(1);
						((Slot) _slotMap.get(7)).m_5852_(_setstack);
						((Player) entity).f_36096_.m_38946_();
					}
				}
			}
		});
	}
}
