/*
 * Switches the training GUI to its Action category. It stores "Action" in the player's capability
 * and syncs it, then refreshes the GUI state with the lowercase "action" key.
 */
package net.solrotec.fomekreforged.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.solrotec.fomekreforged.network.FomekreforgedModVariables;

public class ButtonTrainingGuiActionsProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		String category = "Action";
		entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.trainingGuiCategory = category;
			capability.syncPlayerVariables(entity);
		});
		// This runs even when the capability is absent and nothing was stored.
		UpdateTrainingGuiStateProcedure.execute(world, "action");
	}
}
