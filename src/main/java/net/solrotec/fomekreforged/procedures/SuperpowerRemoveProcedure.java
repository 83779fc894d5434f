/*
 * Removes a lowercased power id from target's playerPowers, then reruns
 * CurrentPowerHandlerProcedure with "init" and UpdatePlayerHealthProcedure on the target. When
 * displayStatus is set and entity is a Player on the server side, entity is told whether the id
 * was removed or not present.
 */
package net.solrotec.fomekreforged.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.solrotec.fomekreforged.network.FomekreforgedModVariables;

public class SuperpowerRemoveProcedure {
	public static void execute(LevelAccessor world, Entity entity, Entity target, boolean displayStatus, String power) {
		if (entity == null || target == null|| power == null)
			return;
        Entity _player = null;
        String _power_id = "";
        _player = target;
        _power_id = power.toLowerCase();
        // The check and the removal each go through the capability; when it is absent, each falls
        // back to its own new PlayerVariables, so nothing on target changes.
        if (((FomekreforgedModVariables.PlayerVariables) _player.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .orElse(new FomekreforgedModVariables.PlayerVariables())).playerPowers.m_128441_(_power_id)) {
            ((FomekreforgedModVariables.PlayerVariables) _player.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                    .orElse(new FomekreforgedModVariables.PlayerVariables())).playerPowers.m_128473_(_power_id);
            // Power state and health are refreshed only after the entry is gone, so both see the
            // reduced set.
            CurrentPowerHandlerProcedure.execute(world, _player, "init");
            UpdatePlayerHealthProcedure.execute(world, _player);
            if (displayStatus) {
                if (entity instanceof Player _sender) {
                    if (!_sender.m_9236_().m_5776_())
                        _sender.m_5661_(Component.m_237113_("Superpower removed from the player!"), false);
                }
            }
        }
        else {
            if (displayStatus) {
                if (entity instanceof Player _sender) {
                    if (!_sender.m_9236_().m_5776_())
                        _sender.m_5661_(Component.m_237113_("Player does not have given superpower!"), false);
                }
            }
        }
    }
}
