/*
 * Passes a release of ability key "5" to AbilityKeyReleasedProcedure, ignoring null entities.
 */
package net.solrotec.fomekreforged.procedures;

import net.minecraft.world.entity.Entity;

public class KeyAbilityFiveReleasedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		AbilityKeyReleasedProcedure.execute(entity, "5");
	}
}
