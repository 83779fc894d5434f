/*
 * Reads worldUUID from the given world's map variables and passes it with the entity to
 * DataManager.savePlayerNBT; a null entity does nothing.
 */
package net.solrotec.fomekreforged.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.solrotec.fomekreforged.DataManager;
import net.solrotec.fomekreforged.network.FomekreforgedModVariables;

/*
    Procedure to save the entity's data under the current world UUID.
 */
public class SaveDataProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;

		Entity returnEntity = null;
		String returnUuid = "";

		returnEntity = entity;
		returnUuid = (FomekreforgedModVariables.MapVariables.get(world).worldUUID);

		DataManager.savePlayerNBT(entity, returnUuid);
	}
}
