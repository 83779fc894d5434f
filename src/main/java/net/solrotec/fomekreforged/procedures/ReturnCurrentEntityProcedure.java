/*
 * Hands back the given entity unchanged, passing null through as null.
 */
package net.solrotec.fomekreforged.procedures;

import net.minecraft.world.entity.Entity;

public class ReturnCurrentEntityProcedure {

	public static Entity execute(Entity entity) {
		if (entity == null)
			return null;
		return entity;
	}
}
