/*
 * Loads a player's superpower data from a per-world JSON file in the temp directory's
 * fomekreforged/multiverse/<worldUUID>/playerdata folder. FileUtil.convertJsonToMap turns the
 * parsed object into a tag, which replaces the player's playerPowers, and the change is synced.
 */
package net.solrotec.fomekreforged.procedures;

import com.google.gson.Gson;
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

public class LoadPowerDataProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		File file = new File("");
		JsonObject jsonObject = new JsonObject();
		// The file name is the entity's m_20149_() followed by "_superpowers.json". The leading
		// separator in the child part still joins it under the playerdata folder.
		file = new File((System.getProperty("java.io.tmpdir") + "/fomekreforged/multiverse/" + FomekreforgedModVariables.MapVariables.get(world).worldUUID + "/playerdata/"), File.separator + entity.m_20149_() + "_superpowers.json");
		// If there is no file, the current playerPowers are kept.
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
				if (entity instanceof Player _player) {
					CompoundTag playerPowers = FileUtil.convertJsonToMap(jsonObject);
					_player.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.playerPowers = playerPowers;
						capability.syncPlayerVariables(_player);
					});
				}
			} catch (IOException e) {
				// Only IOException is caught here, so a Gson parse error reaches the caller.
				e.printStackTrace();
			}
		}
	}
}
