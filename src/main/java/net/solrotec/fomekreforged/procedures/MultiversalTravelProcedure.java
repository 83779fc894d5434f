/*
 * On the client dist only, travels to the world given by id when it differs from
 * FomekreforgedModVariables.worldID. Before leaving, it writes the current world id and the entity
 * coordinates into travelRecord and saves that record as pretty-printed JSON in a fomekreforged
 * folder under the system temp directory. It then sets cancelOverlay, syncs the player variables,
 * runs SaveDataProcedure and calls Multiverse.travelToWorld. With an equal id, or when
 * FMLEnvironment.dist is not CLIENT, nothing happens.
 */
package net.solrotec.fomekreforged.procedures;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.solrotec.fomekreforged.Multiverse;
import net.solrotec.fomekreforged.network.FomekreforgedModVariables;

public class MultiversalTravelProcedure {
	public static void execute(LevelAccessor world, Entity entity, double id) {
		if (entity == null)
			return;
		double worldKey = 0;
		File cacheJSONFile = new File("");
		if (FMLEnvironment.dist == Dist.CLIENT) {
			worldKey = id;
			// The id is compared as a double, so 3.5 against a worldID of 3 still travels, and the
			// cast below truncates it to world 3.
			if (worldKey != FomekreforgedModVariables.worldID) {
				// Remember the current world and position before travelling
				cacheJSONFile = new File((System.getProperty("java.io.tmpdir") + "/fomekreforged/"), File.separator + "previous_cache.json");
				try {
					// Failures here and when writing are only printed, so the travel still goes
					// ahead even if the record was not saved.
					cacheJSONFile.getParentFile().mkdirs();
					cacheJSONFile.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
				// These properties overwrite the shared travelRecord object in place before it is
				// serialised.
				FomekreforgedModVariables.travelRecord.addProperty("world_id", FomekreforgedModVariables.worldID);
				FomekreforgedModVariables.travelRecord.addProperty("last_x", (entity.m_20185_()));
				FomekreforgedModVariables.travelRecord.addProperty("last_y", (entity.m_20186_()));
				FomekreforgedModVariables.travelRecord.addProperty("last_z", (entity.m_20189_()));
				Gson mainGSONBuilderVariable = new GsonBuilder().setPrettyPrinting().create();
				try {
					FileWriter fileWriter = new FileWriter(cacheJSONFile);
					fileWriter.write(mainGSONBuilderVariable.toJson(FomekreforgedModVariables.travelRecord));
					fileWriter.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				// cancelOverlay is set and synced before saving and travelling. If the entity has
				// no player variables capability, this step is skipped.
				entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cancelOverlay = true;
					capability.syncPlayerVariables(entity);
				});
				SaveDataProcedure.execute(world, entity);
				Multiverse.travelToWorld((int) worldKey);
			}
		}
	}
}
