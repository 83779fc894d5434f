/*
 * Records which training window is current by writing {"currentWindow": type} as pretty-printed
 * JSON to trainingGuiState.json. The file sits under the system temp directory, in a folder keyed
 * by the world's worldUUID, and each call replaces the file's previous contents.
 */
package net.solrotec.fomekreforged.procedures;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import net.minecraft.world.level.LevelAccessor;
import net.solrotec.fomekreforged.network.FomekreforgedModVariables;

public class UpdateTrainingGuiStateProcedure {
	public static void execute(LevelAccessor world, String type) {
		if (type == null)
			return;
		File filePath = new File("");
		JsonObject targetJson = new JsonObject();
		filePath = new File((System.getProperty("java.io.tmpdir")) + "/fomekreforged/multiverse/" + (FomekreforgedModVariables.MapVariables.get(world).worldUUID) + "/training/",
				File.separator + "trainingGuiState.json");
		try {
			// The directories are created before writing because FileWriter does not create
			// missing parents. Failures here and in the write are only printed, never thrown to
			// the caller.
			filePath.getParentFile().mkdirs();
			filePath.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
		}
		{
			targetJson.addProperty("currentWindow", (type));
		}
		Gson targetGson = new GsonBuilder().setPrettyPrinting().create();
		try (FileWriter targetJsonWrite = new FileWriter(filePath)) {
			targetJsonWrite.write(targetGson.toJson(targetJson));
			targetJsonWrite.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
