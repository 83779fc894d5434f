/*
 * On a collision, gates travel with a cooldown kept in entity's persistent data. A zero or missing
 * travelCooldown is set to 200, and if entity carries an earthId, sourceentity is sent to that
 * world through MultiversalTravelProcedure after queued server work with a delay of 10. Any later
 * collision is ignored until something sets the cooldown back to 0.
 */
package net.solrotec.fomekreforged.procedures;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.solrotec.fomekreforged.FomekreforgedMod;

public class PlayerCollidesWithRiftProcedure {
	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		String dataLoc = "";
		double earthData = 0;
		CompoundTag entityData = entity.getPersistentData();
		// A cooldown stored as anything other than a DoubleTag reads as 0 and so counts as
		// expired.
		if ((entityData.m_128423_("travelCooldown") instanceof DoubleTag _tag ? _tag.m_7061_() : 0) == 0) {
			entityData.m_128365_("travelCooldown", DoubleTag.m_128500_(200));
			if (entityData.m_128441_("earthId")) {
				// The cooldown is set even when no earthId exists. earthId is read inside the
				// task, so its value at run time is used, or 0 if it is gone by then.
				FomekreforgedMod.queueServerWork(10, () -> {
					MultiversalTravelProcedure.execute(world, sourceentity, entityData.m_128423_("earthId") instanceof DoubleTag _tag ? _tag.m_7061_() : 0);
				});
			}
		}
	}
}
