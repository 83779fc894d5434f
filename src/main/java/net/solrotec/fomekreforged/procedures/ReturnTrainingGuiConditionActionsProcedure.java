/*
 * True when the entity's trainingGuiCategory equals "Action" exactly, case included; a missing
 * capability falls back to a fresh PlayerVariables, and a null entity gives false.
 */
package net.solrotec.fomekreforged.procedures;

import net.minecraft.world.entity.Entity;
import net.solrotec.fomekreforged.network.FomekreforgedModVariables;

public class ReturnTrainingGuiConditionActionsProcedure {

	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return ((FomekreforgedModVariables.PlayerVariables) entity
				.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new FomekreforgedModVariables.PlayerVariables())).trainingGuiCategory.equals("Action");
	}
}
