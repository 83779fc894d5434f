/*
 * Loads a player's training data from a per-world JSON file in the temp directory's
 * fomekreforged/multiverse/<worldUUID>/playerdata folder. The parsed object is converted with
 * FileUtil.convertJsonToMap, the result replaces the player's trainingData, and the change is
 * synced. The steps match the superpower loader; only the file name and the target field differ.
 */
package net.solrotec.fomekreforged.procedures;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.solrotec.fomekreforged.FileUtil;
import net.solrotec.fomekreforged.network.FomekreforgedModVariables;

public class LoadTrainingDataProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		File file = new File("");
		JsonObject jsonObject = new JsonObject();
		double value = 0;
		double maxValue = 0;
		JsonArray tempArray = new JsonArray();
		// The file name is the entity's m_20149_() followed by "_trainingdata.json".
		file = new File((System.getProperty("java.io.tmpdir") + "/fomekreforged/multiverse/" + FomekreforgedModVariables.MapVariables.get(world).worldUUID + "/playerdata/"), File.separator + entity.m_20149_() + "_trainingdata.json");
		// If the file does not exist, trainingData is left unchanged.
		if (file.exists()) {
			try {
				//Json Reader					
				BufferedReader bufferedReader = new BufferedReader(new FileReader(file));
				StringBuilder jsonstringbuilder = new StringBuilder();
				String line;
				while ((line = bufferedReader.readLine()) != null) {
					jsonstringbuilder.append(line);
				}
				bufferedReader.close();
				jsonObject = new Gson().fromJson(jsonstringbuilder.toString(), JsonObject.class);
				// The file is read for any entity, but only a Player gets its capability updated.
				if (entity instanceof Player _player) {
					CompoundTag trainingData = FileUtil.convertJsonToMap(jsonObject);
					_player.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.trainingData = trainingData;
						capability.syncPlayerVariables(_player);
					});
				}
			} catch (IOException e) {
				// Only IOException is caught, so invalid JSON throws out to the caller.
				e.printStackTrace();
			}
		}
	}
}
