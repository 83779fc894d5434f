/*
 * On the client side, creates or loads fomekhandler.json inside the current save folder and copies
 * its world UUID and world id into the mod's shared variables. A missing file is created once with
 * world id 0, a random UUID, the folder name and a hardcore flag, so later runs read back the same
 * UUID. The generators that build temp-directory paths read this UUID as worldUUID. Outside the
 * client distribution the method does nothing.
 */
package net.solrotec.fomekreforged.procedures;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.UUID;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.fml.loading.FMLPaths;
import net.solrotec.fomekreforged.Multiverse;
import net.solrotec.fomekreforged.network.FomekreforgedModVariables;

public class GenerateFomekHandlerProcedure {
	public static void execute(LevelAccessor world) {
		Entity _ent = null;
		boolean worldHardcore = false;
		boolean gateway = false;
		File handlerjson = new File("");
		File worldfile = new File("");
		File settings = new File("");
		File cache = new File("");
		File dataFolder = new File("");
		String worldUUID = "";
		String lastWorldName = "";
		String name = "";
		String arg = "";
		String substring = "";
		JsonObject handler = new JsonObject();
		JsonObject worldObject = new JsonObject();
		double ID = 0;
		double worldID = 0;
		double x = 0;
		double y = 0;
		double z = 0;
		double passedTime = 0;
		if (FMLEnvironment.dist == Dist.CLIENT) {
			// For a save folder "MyWorld" the path is <gamedir>/saves/MyWorld/fomekhandler.json;
			// the child's leading separator is resolved inside the parent.
			handlerjson = new File(
					FMLPaths.GAMEDIR.get().toString() + "/saves/" + Multiverse.getCurrentWorldFolder() + "/",
					File.separator + "fomekhandler.json");
			if (!handlerjson.exists()) {
				try {
					handlerjson.getParentFile().mkdirs();
					handlerjson.createNewFile();
				} catch (IOException exception) {
					exception.printStackTrace();
				}
				// The random UUID is generated only here, when the file is first created, so it
				// stays fixed for this save afterwards.
				handler.addProperty("world_id", 0);
				handler.addProperty("world_uuid", UUID.randomUUID().toString());
				handler.addProperty("world_name", Multiverse.getCurrentWorldFolder());
				// is_hardcore takes the value of m_6106_().m_5466_() at creation time and is not
				// refreshed on later loads.
				handler.addProperty("is_hardcore", world.m_6106_().m_5466_());
				Gson gSon = new GsonBuilder().setPrettyPrinting().create();
				try {
					FileWriter fileWriter = new FileWriter(handlerjson);
					fileWriter.write(gSon.toJson(handler));
					fileWriter.close();
				} catch (IOException exception) {
					exception.printStackTrace();
				}
			} else {
				try {
					BufferedReader br = new BufferedReader(new FileReader(handlerjson));
					StringBuilder jsonstringbuilder = new StringBuilder();
					String line;
					while ((line = br.readLine()) != null) {
						jsonstringbuilder.append(line);
					}
					br.close();
					// Lines are joined without separators, which keeps the pretty-printed JSON
					// valid. An empty file makes fromJson return null, and that is not caught by
					// the IOException handler.
					handler = new Gson().fromJson(jsonstringbuilder.toString(), JsonObject.class);
					FomekreforgedModVariables.MapVariables.get(world).worldUUID = handler.get("world_uuid")
							.getAsString();
					FomekreforgedModVariables.MapVariables.get(world).syncData(world);
					FomekreforgedModVariables.worldID = handler.get("world_id").getAsDouble();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			// This read runs on both branches, so a file written moments ago is loaded straight
			// back into the variables. For an existing file the same values are set a second time.
			try {
				BufferedReader br = new BufferedReader(new FileReader(handlerjson));
				StringBuilder jsonstringbuilder = new StringBuilder();
				String line;
				while ((line = br.readLine()) != null) {
					jsonstringbuilder.append(line);
				}
				br.close();
				handler = new Gson().fromJson(jsonstringbuilder.toString(), JsonObject.class);
				FomekreforgedModVariables.MapVariables.get(world).worldUUID = handler.get("world_uuid").getAsString();
				FomekreforgedModVariables.MapVariables.get(world).syncData(world);
				FomekreforgedModVariables.worldID = handler.get("world_id").getAsDouble();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
