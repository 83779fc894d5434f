/*
 * Forwards a press of ability key "2", with world and entity, to AbilityKeyHandlerProcedure,
 * ignoring null entities.
 */
package net.solrotec.fomekreforged.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class KeyAbilityTwoPressedProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		AbilityKeyHandlerProcedure.execute(world, entity, "2");
	}
}
