/*
 * Reports whether the entity's player variables have trainingGuiCategory equal to "Defence"; a
 * null entity gives false, and a missing capability falls back to a new PlayerVariables.
 */
package net.solrotec.fomekreforged.procedures;

import net.minecraft.world.entity.Entity;
import net.solrotec.fomekreforged.network.FomekreforgedModVariables;

public class ReturnTrainingGuiConditionDefenceProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new FomekreforgedModVariables.PlayerVariables())).trainingGuiCategory.equals("Defence");
	}
}
