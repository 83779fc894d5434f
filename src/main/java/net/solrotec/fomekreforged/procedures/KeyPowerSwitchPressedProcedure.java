/*
 * Starts a power-switch key press for a player: keySwitchHoldTime goes back to 0, keyPowerSwitch
 * is set and abilityScroll is cleared, with a sync after each change. While keyPowerSwitch stays
 * set, the tick handler counts hold time up from this 0.
 */
package net.solrotec.fomekreforged.procedures;

import net.minecraft.world.entity.Entity;
import net.solrotec.fomekreforged.network.FomekreforgedModVariables;

public class KeyPowerSwitchPressedProcedure {
	public static void execute(Entity entity) {
		// An entity without the capability is left as it is, because each ifPresent then skips its
		// lambda.
		if (entity == null)
			return;
		{
			double _setval = (double) 0;
			entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.keySwitchHoldTime = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			boolean _setval = true;
			entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.keyPowerSwitch = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			boolean _setval = false;
			entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.abilityScroll = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
