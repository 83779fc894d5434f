/*
 * Writes nine fixed ability definitions as pretty-printed JSON files into a per-world folder under
 * the system temp directory, one file per ability id. The folder is keyed by the worldUUID held in
 * the shared map variables, so that value must already be set for the files to land in the right
 * world's folder. Each block repeats the same steps: build the path from the id, create the parent
 * folders and the file, start from a fresh empty JSON object, add the properties, and overwrite
 * the file with the serialized object. The first eight entries are non-toggleable stat abilities
 * with a placeholder description and icon, and the last is a key-bound action with its own icon.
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

public class GenerateAbilitiesDataProcedure {
	/**
	 * Each ability is written on its own: an IOException in one block is printed and the method
	 * goes on to the next id, so a partial set of files can result. Running it again rewrites
	 * every file with the same content.
	 */
	public static void execute(LevelAccessor world) {
		File file = new File("");
		JsonObject jsonObject = new JsonObject();
		JsonArray keys = new JsonArray();
		JsonArray actions = new JsonArray();

		String worldUUID = "";
		String name = "";
		String id = "";
		String loopString = "";
		// Read once up front; every path below embeds this value, so all nine files go into the
		// same world folder.
		worldUUID = (FomekreforgedModVariables.MapVariables.get(world).worldUUID);
		// Basic Abilities
		name = "Armor";
		id = "armor";
		// The child starts with a separator, but File(parent, child) still resolves it inside the
		// parent, so id "armor" gives
		// <tmpdir>/fomekreforged/multiverse/<worldUUID>/data/abilities/armor.json.
		file = new File(System.getProperty("java.io.tmpdir") + "/fomekreforged/multiverse/" + worldUUID + "/data/abilities/", File.separator + id + ".json");
		try {
			// mkdirs builds the whole folder chain for the first ability, and later blocks find it
			// already there. createNewFile returns false without an error when the file exists, so
			// on later runs control falls through to the overwrite below.
			file.getParentFile().mkdirs();
			file.createNewFile();
		} catch (IOException exception) {
			exception.printStackTrace();
		}
		// Parsing "{}" gives a brand-new empty object, so no property from an earlier ability
		// carries into this one. The catch falls back to the same empty object if parsing ever
		// fails.
		jsonObject = new Object() {
			public JsonObject parse(String substring) {
				try {
					return new Gson().fromJson(substring, JsonObject.class);
				} catch (Exception e) {
					FomekreforgedMod.LOGGER.error(e);
					return new Gson().fromJson("{}", JsonObject.class);
				}
			}
		}.parse("{}");
		jsonObject.addProperty("name", name);
		jsonObject.addProperty("description", "Example Description");
		jsonObject.addProperty("icon", "fomekreforged:textures/gui/icons/none.png");
		jsonObject.addProperty("toggleable", false);
		// Pretty printing writes the JSON indented across several lines; each later block rebuilds
		// gSon with the same setting.
		Gson gSon = new GsonBuilder().setPrettyPrinting().create();
		try {
			// FileWriter truncates the file, so the four properties replace whatever an earlier
			// run wrote instead of being appended to it.
			FileWriter fileWriter = new FileWriter(file);
			fileWriter.write(gSon.toJson(jsonObject));
			fileWriter.close();
		} catch (IOException exception) {
			exception.printStackTrace();
		}

		// Same steps as the armor block; only the display name and the id differ, and with them
		// the file name, toughness.json.
		name = "Toughness";
		id = "toughness";
		file = new File(System.getProperty("java.io.tmpdir") + "/fomekreforged/multiverse/" + worldUUID + "/data/abilities/", File.separator + id + ".json");
		try {
			file.getParentFile().mkdirs();
			file.createNewFile();
		} catch (IOException exception) {
			exception.printStackTrace();
		}
		jsonObject = new Object() {
			public JsonObject parse(String substring) {
				try {
					return new Gson().fromJson(substring, JsonObject.class);
				} catch (Exception e) {
					FomekreforgedMod.LOGGER.error(e);
					return new Gson().fromJson("{}", JsonObject.class);
				}
			}
		}.parse("{}");
		jsonObject.addProperty("name", name);
		jsonObject.addProperty("description", "Example Description");
		jsonObject.addProperty("icon", "fomekreforged:textures/gui/icons/none.png");
		jsonObject.addProperty("toggleable", false);
		gSon = new GsonBuilder().setPrettyPrinting().create();
		try {
			FileWriter fileWriter = new FileWriter(file);
			fileWriter.write(gSon.toJson(jsonObject));
			fileWriter.close();
		} catch (IOException exception) {
			exception.printStackTrace();
		}

		// The id uses an underscore where the name has a space, so "Health Boost" is stored in
		// health_boost.json while the name property keeps the space.
		name = "Health Boost";
		id = "health_boost";
		file = new File(System.getProperty("java.io.tmpdir") + "/fomekreforged/multiverse/" + worldUUID + "/data/abilities/", File.separator + id + ".json");
		try {
			file.getParentFile().mkdirs();
			file.createNewFile();
		} catch (IOException exception) {
			exception.printStackTrace();
		}
		jsonObject = new Object() {
			public JsonObject parse(String substring) {
				try {
					return new Gson().fromJson(substring, JsonObject.class);
				} catch (Exception e) {
					FomekreforgedMod.LOGGER.error(e);
					return new Gson().fromJson("{}", JsonObject.class);
				}
			}
		}.parse("{}");
		jsonObject.addProperty("name", name);
		jsonObject.addProperty("description", "Example Description");
		jsonObject.addProperty("icon", "fomekreforged:textures/gui/icons/none.png");
		jsonObject.addProperty("toggleable", false);
		gSon = new GsonBuilder().setPrettyPrinting().create();
		try {
			FileWriter fileWriter = new FileWriter(file);
			fileWriter.write(gSon.toJson(jsonObject));
			fileWriter.close();
		} catch (IOException exception) {
			exception.printStackTrace();
		}

		// Attack damage and attack speed below use the same property set: the name, the shared
		// placeholder description, the none.png icon and toggleable false.
		name = "Attack Damage";
		id = "attack_damage";
		file = new File(System.getProperty("java.io.tmpdir") + "/fomekreforged/multiverse/" + worldUUID + "/data/abilities/", File.separator + id + ".json");
		try {
			file.getParentFile().mkdirs();
			file.createNewFile();
		} catch (IOException exception) {
			exception.printStackTrace();
		}
		jsonObject = new Object() {
			public JsonObject parse(String substring) {
				try {
					return new Gson().fromJson(substring, JsonObject.class);
				} catch (Exception e) {
					FomekreforgedMod.LOGGER.error(e);
					return new Gson().fromJson("{}", JsonObject.class);
				}
			}
		}.parse("{}");
		jsonObject.addProperty("name", name);
		jsonObject.addProperty("description", "Example Description");
		jsonObject.addProperty("icon", "fomekreforged:textures/gui/icons/none.png");
		jsonObject.addProperty("toggleable", false);
		gSon = new GsonBuilder().setPrettyPrinting().create();
		try {
			FileWriter fileWriter = new FileWriter(file);
			fileWriter.write(gSon.toJson(jsonObject));
			fileWriter.close();
		} catch (IOException exception) {
			exception.printStackTrace();
		}

		name = "Attack Speed";
		id = "attack_speed";
		file = new File(System.getProperty("java.io.tmpdir") + "/fomekreforged/multiverse/" + worldUUID + "/data/abilities/", File.separator + id + ".json");
		try {
			file.getParentFile().mkdirs();
			file.createNewFile();
		} catch (IOException exception) {
			exception.printStackTrace();
		}
		jsonObject = new Object() {
			public JsonObject parse(String substring) {
				try {
					return new Gson().fromJson(substring, JsonObject.class);
				} catch (Exception e) {
					FomekreforgedMod.LOGGER.error(e);
					return new Gson().fromJson("{}", JsonObject.class);
				}
			}
		}.parse("{}");
		jsonObject.addProperty("name", name);
		jsonObject.addProperty("description", "Example Description");
		jsonObject.addProperty("icon", "fomekreforged:textures/gui/icons/none.png");
		jsonObject.addProperty("toggleable", false);
		gSon = new GsonBuilder().setPrettyPrinting().create();
		try {
			FileWriter fileWriter = new FileWriter(file);
			fileWriter.write(gSon.toJson(jsonObject));
			fileWriter.close();
		} catch (IOException exception) {
			exception.printStackTrace();
		}

		// The swim, sprint and jump entries complete the eight stat abilities, each written with
		// toggleable false.
		name = "Swim Speed";
		id = "swim_speed";
		file = new File(System.getProperty("java.io.tmpdir") + "/fomekreforged/multiverse/" + worldUUID + "/data/abilities/", File.separator + id + ".json");
		try {
			file.getParentFile().mkdirs();
			file.createNewFile();
		} catch (IOException exception) {
			exception.printStackTrace();
		}
		jsonObject = new Object() {
			public JsonObject parse(String substring) {
				try {
					return new Gson().fromJson(substring, JsonObject.class);
				} catch (Exception e) {
					FomekreforgedMod.LOGGER.error(e);
					return new Gson().fromJson("{}", JsonObject.class);
				}
			}
		}.parse("{}");
		jsonObject.addProperty("name", name);
		jsonObject.addProperty("description", "Example Description");
		jsonObject.addProperty("icon", "fomekreforged:textures/gui/icons/none.png");
		jsonObject.addProperty("toggleable", false);
		gSon = new GsonBuilder().setPrettyPrinting().create();
		try {
			FileWriter fileWriter = new FileWriter(file);
			fileWriter.write(gSon.toJson(jsonObject));
			fileWriter.close();
		} catch (IOException exception) {
			exception.printStackTrace();
		}

		name = "Sprint Speed";
		id = "sprint_speed";
		file = new File(System.getProperty("java.io.tmpdir") + "/fomekreforged/multiverse/" + worldUUID + "/data/abilities/", File.separator + id + ".json");
		try {
			file.getParentFile().mkdirs();
			file.createNewFile();
		} catch (IOException exception) {
			exception.printStackTrace();
		}
		jsonObject = new Object() {
			public JsonObject parse(String substring) {
				try {
					return new Gson().fromJson(substring, JsonObject.class);
				} catch (Exception e) {
					FomekreforgedMod.LOGGER.error(e);
					return new Gson().fromJson("{}", JsonObject.class);
				}
			}
		}.parse("{}");
		jsonObject.addProperty("name", name);
		jsonObject.addProperty("description", "Example Description");
		jsonObject.addProperty("icon", "fomekreforged:textures/gui/icons/none.png");
		jsonObject.addProperty("toggleable", false);
		gSon = new GsonBuilder().setPrettyPrinting().create();
		try {
			FileWriter fileWriter = new FileWriter(file);
			fileWriter.write(gSon.toJson(jsonObject));
			fileWriter.close();
		} catch (IOException exception) {
			exception.printStackTrace();
		}

		name = "Jump Boost";
		id = "jump_boost";
		file = new File(System.getProperty("java.io.tmpdir") + "/fomekreforged/multiverse/" + worldUUID + "/data/abilities/", File.separator + id + ".json");
		try {
			file.getParentFile().mkdirs();
			file.createNewFile();
		} catch (IOException exception) {
			exception.printStackTrace();
		}
		jsonObject = new Object() {
			public JsonObject parse(String substring) {
				try {
					return new Gson().fromJson(substring, JsonObject.class);
				} catch (Exception e) {
					FomekreforgedMod.LOGGER.error(e);
					return new Gson().fromJson("{}", JsonObject.class);
				}
			}
		}.parse("{}");
		jsonObject.addProperty("name", name);
		jsonObject.addProperty("description", "Example Description");
		jsonObject.addProperty("icon", "fomekreforged:textures/gui/icons/none.png");
		jsonObject.addProperty("toggleable", false);
		gSon = new GsonBuilder().setPrettyPrinting().create();
		try {
			FileWriter fileWriter = new FileWriter(file);
			fileWriter.write(gSon.toJson(jsonObject));
			fileWriter.close();
		} catch (IOException exception) {
			exception.printStackTrace();
		}

		// The last entry differs from the stat abilities because its id is not derived from its
		// name, so "Open" is written to open_multiversal_device.json.
		name = "Open";
		id = "open_multiversal_device";
		file = new File(System.getProperty("java.io.tmpdir") + "/fomekreforged/multiverse/" + worldUUID + "/data/abilities/", File.separator + id + ".json");
		try {
			file.getParentFile().mkdirs();
			file.createNewFile();
		} catch (IOException exception) {
			exception.printStackTrace();
		}
		jsonObject = new Object() {
			public JsonObject parse(String substring) {
				try {
					return new Gson().fromJson(substring, JsonObject.class);
				} catch (Exception e) {
					FomekreforgedMod.LOGGER.error(e);
					return new Gson().fromJson("{}", JsonObject.class);
				}
			}
		}.parse("{}");
		jsonObject.addProperty("name", name);
		// This entry gets an empty description and no toggleable property. It gets key true and
		// keyType "action" instead, and its icon path reuses the id as the png name.
		jsonObject.addProperty("description", "");
		jsonObject.addProperty("icon", "fomekreforged:textures/gui/icons/open_multiversal_device.png");
		jsonObject.addProperty("key", true);
		jsonObject.addProperty("keyType", "action");
		gSon = new GsonBuilder().setPrettyPrinting().create();
		try {
			FileWriter fileWriter = new FileWriter(file);
			fileWriter.write(gSon.toJson(jsonObject));
			fileWriter.close();
		} catch (IOException exception) {
			exception.printStackTrace();
		}

	}
}
