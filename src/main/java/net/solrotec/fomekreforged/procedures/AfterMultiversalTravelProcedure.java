package net.solrotec.fomekreforged.procedures;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

/**
 * Ends a trip once the player is back in place: is_traveling in cache.json is cleared, so the
 * next join does not take the player to the stored position again.
 */
public class AfterMultiversalTravelProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		File cacheFile = new File("");
		JsonObject jsonObject = new JsonObject();
		cacheFile = new File(System.getProperty("java.io.tmpdir") + "/fomekreforged/", File.separator + "cache.json");
		if (cacheFile.exists()) {
			try {
				BufferedReader bufferedReader = new BufferedReader(new FileReader(cacheFile));
				StringBuilder jsonstringbuilder = new StringBuilder();
				String line;
				while ((line = bufferedReader.readLine()) != null) {
					jsonstringbuilder.append(line);
				}
				bufferedReader.close();
				jsonObject = new Gson().fromJson(jsonstringbuilder.toString(), JsonObject.class);
				jsonObject.addProperty("is_traveling", false);
				FileWriter fileWriter = new FileWriter(cacheFile);
				fileWriter.write(new Gson().toJson(jsonObject));
				fileWriter.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
