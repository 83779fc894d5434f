/*
 * Returns true when the entity's playerPowerList is non-empty; a null entity returns false, and a
 * missing capability falls back to a new PlayerVariables.
 */
package net.solrotec.fomekreforged.procedures;

import net.minecraft.world.entity.Entity;
import net.solrotec.fomekreforged.network.FomekreforgedModVariables;

public class ConditionDisplayPowerTabProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return !(entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new FomekreforgedModVariables.PlayerVariables())).playerPowerList.isEmpty();
	}
}
