/*
 * Clears a player's training progress by replacing trainingData with a new, empty CompoundTag and
 * syncing the player variables.
 */
package net.solrotec.fomekreforged.procedures;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.solrotec.fomekreforged.network.FomekreforgedModVariables;

public class CmdTrainResetProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		String categoryName = "";
		String skillName = "";
		double value = 0;
		double maxValue = 0;
		CompoundTag newTrainingData = new CompoundTag();
		// Non-player entities are left unchanged, and nothing is sent back to the caller either
		// way.
		if (entity instanceof Player _player) {
			CompoundTag _setval = newTrainingData;
			_player.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.trainingData = _setval;
				capability.syncPlayerVariables(_player);
			});
		}
	}
}
