/*
 * Selects the Combat training category: the capitalised name goes into the synced player variable,
 * the lowercase key into the GUI state update.
 */
package net.solrotec.fomekreforged.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.solrotec.fomekreforged.network.FomekreforgedModVariables;

public class ButtonTrainingGuiCombatProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		{
			String _setval = "Combat";
			entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.trainingGuiCategory = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// Runs whether or not the capability was present, so the GUI state still changes.
		UpdateTrainingGuiStateProcedure.execute(world, "combat");
	}
}
