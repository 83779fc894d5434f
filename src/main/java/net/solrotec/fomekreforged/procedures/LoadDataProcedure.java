/*
 * Loads saved NBT for a player through DataManager.loadPlayerNBT, passing the entity and the
 * worldUUID held in the world's MapVariables.
 */
package net.solrotec.fomekreforged.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.solrotec.fomekreforged.DataManager;
import net.solrotec.fomekreforged.network.FomekreforgedModVariables;

public class LoadDataProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		Entity returnEntity = null;
		String returnUuid = "";
		returnEntity = entity;
		returnUuid = FomekreforgedModVariables.MapVariables.get(world).worldUUID;
		DataManager.loadPlayerNBT(entity, returnUuid);
	}
}
