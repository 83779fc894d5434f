/*
 * Writes the entity's persistent data tag to the mod log at info level, and ignores a null entity.
 * It changes nothing.
 */
package net.solrotec.fomekreforged.procedures;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.solrotec.fomekreforged.FomekreforgedMod;

public class RiftRightClickedOnEntityProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		CompoundTag datamap = entity.getPersistentData();
		FomekreforgedMod.LOGGER.info((datamap));
	}
}
