/*
 * Writes two fixed superpower definitions as pretty-printed JSON files into
 * tmpdir/fomekreforged/multiverse/<worldUUID>/data/superpowers/, taking the ID from the world's
 * map variables. Each file goes through the same steps. A fresh empty JsonObject is made and the
 * File path is built, then the folders and file are created. Next the "superpower", optional
 * "provider" and "abilities" entries are filled, and the file is overwritten with Gson output. The
 * JsonObject and arrays are reassigned between the two files, so no entry from the first file
 * carries into the second.
 */
package net.solrotec.fomekreforged.procedures;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import net.minecraft.world.level.LevelAccessor;
import net.solrotec.fomekreforged.FomekreforgedMod;
import net.solrotec.fomekreforged.network.FomekreforgedModVariables;

public class GenerateSuperpowerDataProcedure {
	public static void execute(LevelAccessor world) {
		File superpowerfile = new File("");
		JsonObject superpowerjson = new JsonObject();
		JsonArray sub_array = new JsonArray();
		JsonArray array = new JsonArray();
		// Parsing "{}" yields an empty JsonObject, and a parse failure is logged and still falls
		// back to an empty object, so superpowerjson is never null when entries are added.
		superpowerjson = new Object() {
			public JsonObject parse(String text) {
				try {
					return new Gson().fromJson(text, JsonObject.class);
				} catch (Exception e) {
					FomekreforgedMod.LOGGER.error(e);
					return new Gson().fromJson("{}", JsonObject.class);
				}
			}
		}.parse("{}");

		// The File(parent, child) constructor resolves the child against the parent folder, so the
		// target is .../data/superpowers/multiversal_device.json even though the child begins with
		// a separator.
		superpowerfile = new File(
				(System.getProperty("java.io.tmpdir") + "/fomekreforged/multiverse/"
						+ FomekreforgedModVariables.MapVariables.get(world).worldUUID + "/data/superpowers/"),
				File.separator + "multiversal_device.json");
		try {
			// mkdirs is needed because FileWriter does not create missing parent folders;
			// createNewFile leaves an existing file alone, and any IOException here is only
			// printed.
			superpowerfile.getParentFile().mkdirs();
			superpowerfile.createNewFile();
		} catch (IOException exception) {
			exception.printStackTrace();
		}
		// Superpower data
		array = new JsonArray();
		// Three strings in fixed order: display name, a second string, then a namespaced icon
		// texture path.
		array.add("Multiversal Device");
		array.add("");
		array.add("fomekreforged:textures/gui/icons/multiversal_device.png");
		superpowerjson.add("superpower", array);
		// Provider data
		sub_array = new JsonArray();
		// Only this file gets a "provider" key, a two-string array; the demon beast file has none.
		sub_array.add("extended_inventory");
		sub_array.add("fomekreforged:multiversal_device");
		superpowerjson.add("provider", sub_array);
		// Abilities data
		array = new JsonArray();
		// ability 1
		sub_array = new JsonArray();
		sub_array.add("open_multiversal_device");
		sub_array.add(0);
		array.add(sub_array);
		// add all ability arrays to json
		superpowerjson.add("abilities", array);
		Gson mainGson = new GsonBuilder().setPrettyPrinting().create();
		try {
			// FileWriter truncates an existing file, so every run replaces the earlier content
			// instead of appending.
			FileWriter file = new FileWriter(superpowerfile);
			file.write(mainGson.toJson(superpowerjson));
			file.close();
		} catch (IOException exception) {
			exception.printStackTrace();
		}
		// Reset to an empty object so the multiversal device's "provider" key does not leak into
		// demon_beast.json.
		superpowerjson = new Object() {
			public JsonObject parse(String text) {
				try {
					return new Gson().fromJson(text, JsonObject.class);
				} catch (Exception e) {
					FomekreforgedMod.LOGGER.error(e);
					return new Gson().fromJson("{}", JsonObject.class);
				}
			}
		}.parse("{}");

		superpowerfile = new File(
				(System.getProperty("java.io.tmpdir") + "/fomekreforged/multiverse/"
						+ FomekreforgedModVariables.MapVariables.get(world).worldUUID + "/data/superpowers/"),
				File.separator + "demon_beast.json");
		try {
			superpowerfile.getParentFile().mkdirs();
			superpowerfile.createNewFile();
		} catch (IOException exception) {
			exception.printStackTrace();
		}
		// Superpower data
		array = new JsonArray();
		array.add("Demon Beast");
		array.add("");
		array.add("fomekreforged:textures/gui/icons/none.png");
		superpowerjson.add("superpower", array);

		// Abilities data
		array = new JsonArray();
		// ability 1
		sub_array = new JsonArray();
		// Four [id, number] pairs; Gson prints the numbers as 10, 1, 0.05 and 10, keeping the
		// double 0.05 as a decimal.
		sub_array.add("armor");
		sub_array.add(10);
		array.add(sub_array);
		// ability 2
		sub_array = new JsonArray();
		sub_array.add("jump_boost");
		sub_array.add(1);
		array.add(sub_array);
		// ability 3
		sub_array = new JsonArray();
		sub_array.add("sprint_speed");
		sub_array.add(0.05);
		array.add(sub_array);
		// ability 4
		sub_array = new JsonArray();
		sub_array.add("toughness");
		sub_array.add(10);
		array.add(sub_array);
		// add all ability arrays to json
		superpowerjson.add("abilities", array);
		Gson mainGson1 = new GsonBuilder().setPrettyPrinting().create();
		try {
			FileWriter file = new FileWriter(superpowerfile);
			file.write(mainGson1.toJson(superpowerjson));
			file.close();
		} catch (IOException exception) {
			exception.printStackTrace();
		}
	}
}
