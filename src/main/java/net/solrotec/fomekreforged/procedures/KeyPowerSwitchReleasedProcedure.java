/*
 * Ends a power-switch key press by clearing abilityScroll and keyPowerSwitch. If fewer than 5 hold
 * ticks were counted, the press is treated as a tap and CurrentPowerHandlerProcedure is asked to
 * "switch".
 */
package net.solrotec.fomekreforged.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.solrotec.fomekreforged.network.FomekreforgedModVariables;

public class KeyPowerSwitchReleasedProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		{
			boolean _setval = false;
			entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.abilityScroll = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			boolean _setval = false;
			entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.keyPowerSwitch = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// keyPowerSwitch is cleared before this check so the tick handler stops counting. The hold
		// time is not reset here; the next press does that. An entity with no capability is
		// compared using a fresh PlayerVariables instead.
		if ((entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FomekreforgedModVariables.PlayerVariables())).keySwitchHoldTime < 5) {
			CurrentPowerHandlerProcedure.execute(world, entity, "switch");
		}
	}
}
