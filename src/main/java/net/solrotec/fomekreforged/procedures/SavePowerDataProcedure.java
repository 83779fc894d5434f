/*
 * Writes an entity's playerPowers compound as pretty-printed JSON to
 * <tmpdir>/fomekreforged/multiverse/<worldUUID>/playerdata/, in a file named after the entity with
 * the suffix "_superpowers.json". FileUtil.convertMapToJson turns the compound into JSON text,
 * which is parsed into a JsonObject and then serialised again with indentation. The file's
 * previous contents are replaced.
 */
package net.solrotec.fomekreforged.procedures;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.solrotec.fomekreforged.FileUtil;
import net.solrotec.fomekreforged.FomekreforgedMod;
import net.solrotec.fomekreforged.network.FomekreforgedModVariables;

public class SavePowerDataProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if(entity == null) return;
		File file = new File("");
		JsonObject jsonObject = new JsonObject();
		// An entity without the capability falls back to a new PlayerVariables, whose playerPowers
		// is then what gets written.
		CompoundTag loopData = ((FomekreforgedModVariables.PlayerVariables)entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new FomekreforgedModVariables.PlayerVariables())).playerPowers;
		file = new File(System.getProperty("java.io.tmpdir") + "/fomekreforged/multiverse/" + ((FomekreforgedModVariables.MapVariables.get(world).worldUUID)) + "/playerdata/", File.separator + entity.m_20149_() + "_superpowers.json");
		try {
			// Directories are created first; an IOException here is only printed, and the write
			// below still runs.
			file.getParentFile().mkdirs();
			file.createNewFile();
		} catch (IOException ioexception) {
			ioexception.printStackTrace();
		}
		jsonObject = (new Object() {
			// Text that cannot be parsed is logged and replaced by an empty object, so the file
			// then holds {}.
			public JsonObject parse(String text) {
				try {
					return new Gson().fromJson(text, JsonObject.class);
				} catch (Exception e) {
					FomekreforgedMod.LOGGER.error(e);
					return new Gson().fromJson("{}", JsonObject.class);
				}
			}
		}.parse(("" + FileUtil.convertMapToJson(loopData))));
		Gson mainGSONBuilderVariable = new GsonBuilder().setPrettyPrinting().create();
		try {
			FileWriter fileWriter = new FileWriter(file);
			fileWriter.write(mainGSONBuilderVariable.toJson(jsonObject));
			fileWriter.close();
		} catch (IOException ioexception) {
			ioexception.printStackTrace();
		}
	}
}
