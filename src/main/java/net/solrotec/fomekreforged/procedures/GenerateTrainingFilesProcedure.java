/*
 * Writes four pretty-printed JSON catalogues of trainable stats into
 * tmpdir/fomekreforged/multiverse/<worldUUID>/training/: combat.json, defence.json, movement.json
 * and action.json. Every entry maps a snake_case key to a three-string array of display name,
 * description and icon file name. Each file repeats one sequence. The JsonObject is reset to empty
 * and the path is built from the world's worldUUID, then folders and file are created, the entries
 * are added, and the file is overwritten with Gson output. An IOException on one file is printed
 * and the method goes on, so later files are still attempted.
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

public class GenerateTrainingFilesProcedure {
	/**
	 * The world is used only to look up its map variables for worldUUID, which is read again for
	 * each of the four paths.
	 */
	public static void execute(LevelAccessor world) {
		File trainingfile = new File("");
		JsonObject trainingjson = new JsonObject();
		JsonArray sub_array = new JsonArray();

		// Each file starts from an empty JsonObject parsed from "{}"; reusing the previous object
		// would copy, for example, the four combat keys into defence.json.
		trainingjson = new Object() {
			public JsonObject parse(String text) {
				try {
					return new Gson().fromJson(text, JsonObject.class);
				} catch (Exception e) {
					FomekreforgedMod.LOGGER.error(e);
					return new Gson().fromJson("{}", JsonObject.class);
				}
			}
		}.parse("{}");

		// Resolves to .../training/combat.json, because the File constructor joins the
		// separator-prefixed child under the parent folder.
		trainingfile = new File(
				(System.getProperty("java.io.tmpdir") + "/fomekreforged/multiverse/"
						+ FomekreforgedModVariables.MapVariables.get(world).worldUUID + "/training/"),
				File.separator + "combat.json");
		try {
			// mkdirs creates training/ and any missing parents, which FileWriter would not do;
			// createNewFile keeps an existing file and just returns false.
			trainingfile.getParentFile().mkdirs();
			trainingfile.createNewFile();
		} catch (IOException exception) {
			exception.printStackTrace();
		}
		// train 1

		sub_array = new JsonArray();
		// Positions are fixed: index 0 display name, index 1 description, index 2 a bare icon file
		// name with no folder or namespace, unlike the superpower icon path.
		sub_array.add("Punch Damage");
		sub_array.add("Increases the damage dealt when attacking with bare hands.");
		sub_array.add("icon_strength.png");
		// Gson's JsonObject keeps insertion order, so combat.json lists punch_damage first and
		// attack_speed last.
		trainingjson.add("punch_damage", sub_array);

		// train 2
		sub_array = new JsonArray();
		sub_array.add("Attack Damage");
		sub_array.add("Enhances the damage dealt with weapons and tools.");
		sub_array.add("icon_strength.png");
		trainingjson.add("attack_damage", sub_array);

		// train 3
		sub_array = new JsonArray();
		sub_array.add("Punch Speed");
		sub_array.add("Boosts the speed at which you can throw punches.");
		sub_array.add("icon_strength.png");
		trainingjson.add("punch_speed", sub_array);

		// train 4
		sub_array = new JsonArray();
		sub_array.add("Attack Speed");
		sub_array.add("Reduces the cooldown between attacks with weapons and tools.");
		sub_array.add("icon_strength.png");
		trainingjson.add("attack_speed", sub_array);
		// Pretty printing gives indented multi-line output, and FileWriter then truncates and
		// rewrites the whole file.
		Gson mainGson = new GsonBuilder().setPrettyPrinting().create();
		try {
			FileWriter file = new FileWriter(trainingfile);
			file.write(mainGson.toJson(trainingjson));
			file.close();
		} catch (IOException exception) {
			exception.printStackTrace();
		}
		// Fresh object for defence.json so none of the four combat keys are carried over.
		trainingjson = new Object() {
			public JsonObject parse(String text) {
				try {
					return new Gson().fromJson(text, JsonObject.class);
				} catch (Exception e) {
					FomekreforgedMod.LOGGER.error(e);
					return new Gson().fromJson("{}", JsonObject.class);
				}
			}
		}.parse("{}");

		// Resolves to .../training/defence.json inside the same world folder.
		trainingfile = new File(
				(System.getProperty("java.io.tmpdir") + "/fomekreforged/multiverse/"
						+ FomekreforgedModVariables.MapVariables.get(world).worldUUID + "/training/"),
				File.separator + "defence.json");
		try {
			trainingfile.getParentFile().mkdirs();
			trainingfile.createNewFile();
		} catch (IOException exception) {
			exception.printStackTrace();
		}
		// defense 1
		sub_array = new JsonArray();
		sub_array.add("Physical Resistance");
		sub_array.add("Lowers damage taken from melee and general physical attacks.");
		sub_array.add("icon_resistance.png");
		trainingjson.add("physical_resistance", sub_array);
		// defense 2
		sub_array = new JsonArray();
		sub_array.add("Projectile Resistance");
		sub_array.add("Decreases damage from arrows, bullets, and other projectiles.");
		sub_array.add("icon_resistance.png");
		trainingjson.add("projectile_resistance", sub_array);
		// defense 3
		sub_array = new JsonArray();
		sub_array.add("Explosion Resistance");
		sub_array.add("Lessens damage from explosions like TNT and creepers.");
		sub_array.add("icon_resistance.png");
		trainingjson.add("explosion_resistance", sub_array);
		// defense 4
		sub_array = new JsonArray();
		sub_array.add("Knockback Resistance");
		sub_array.add("Reduces the force of knockback from attacks or explosions.");
		sub_array.add("icon_resistance.png");
		trainingjson.add("knockback_resistance", sub_array);
		// defense 5
		sub_array = new JsonArray();
		sub_array.add("Fall Resistance");
		sub_array.add("Reduces damage from falling.");
		sub_array.add("icon_resistance.png");
		trainingjson.add("fall_resistance", sub_array);
		// defense 6
		sub_array = new JsonArray();
		sub_array.add("Fire Resistance");
		sub_array.add("Mitigates damage from fire and lava.");
		sub_array.add("icon_resistance.png");
		trainingjson.add("fire_resistance", sub_array);
		// defense 7
		sub_array = new JsonArray();
		sub_array.add("Lightning Resistance");
		sub_array.add("Reduces damage from lightning strikes.");
		sub_array.add("icon_resistance.png");
		trainingjson.add("lightning_resistance", sub_array);
		// defense 8
		sub_array = new JsonArray();
		sub_array.add("Cold Resistance");
		sub_array.add("Protects against damage from freezing environments or ice-based attacks.");
		sub_array.add("icon_resistance.png");
		trainingjson.add("cold_resistance", sub_array);
		// defense 9
		sub_array = new JsonArray();
		sub_array.add("Magic Resistance");
		sub_array.add("Lowers damage taken from magical attacks and effects.");
		sub_array.add("icon_resistance.png");
		trainingjson.add("magic_resistance", sub_array);
		// A separate Gson instance is built per file, but each is set up the same way, so all four
		// files share one layout.
		Gson mainGson1 = new GsonBuilder().setPrettyPrinting().create();
		try {
			FileWriter file = new FileWriter(trainingfile);
			file.write(mainGson1.toJson(trainingjson));
			file.close();
		} catch (IOException exception) {
			exception.printStackTrace();
		}
		// Reset again before the movement entries.
		trainingjson = new Object() {
			public JsonObject parse(String text) {
				try {
					return new Gson().fromJson(text, JsonObject.class);
				} catch (Exception e) {
					FomekreforgedMod.LOGGER.error(e);
					return new Gson().fromJson("{}", JsonObject.class);
				}
			}
		}.parse("{}");

		// Resolves to .../training/movement.json, which holds five entries.
		trainingfile = new File(
				(System.getProperty("java.io.tmpdir") + "/fomekreforged/multiverse/"
						+ FomekreforgedModVariables.MapVariables.get(world).worldUUID + "/training/"),
				File.separator + "movement.json");
		try {
			trainingfile.getParentFile().mkdirs();
			trainingfile.createNewFile();
		} catch (IOException exception) {
			exception.printStackTrace();
		}
		// move 1

		sub_array = new JsonArray();
		// elytra_mastery has its own icon, while the other four movement entries use
		// icon_speed.png.
		sub_array.add("Elytra Mastery");
		sub_array.add("Increases flying speed and control while using an Elytra.");
		sub_array.add("icon_elytra_mastery.png");
		trainingjson.add("elytra_mastery", sub_array);
		// move 2
		sub_array = new JsonArray();
		sub_array.add("Crouch Speed");
		sub_array.add("Improves movement speed while crouching.");
		sub_array.add("icon_speed.png");
		trainingjson.add("crouch_speed", sub_array);
		// move 3
		sub_array = new JsonArray();
		sub_array.add("Swim Speed");
		sub_array.add("Increases speed when swimming underwater.");
		sub_array.add("icon_speed.png");
		trainingjson.add("swim_speed", sub_array);
		// move 4
		sub_array = new JsonArray();
		sub_array.add("Sprint Speed");
		sub_array.add("Enhances movement speed while sprinting.");
		sub_array.add("icon_speed.png");
		trainingjson.add("sprint_speed", sub_array);
		// move 5
		sub_array = new JsonArray();
		sub_array.add("Jump Strength");
		sub_array.add("Boosts jump height and distance.");
		sub_array.add("icon_speed.png");
		trainingjson.add("jump_strength", sub_array);
		Gson mainGson2 = new GsonBuilder().setPrettyPrinting().create();
		try {
			FileWriter file = new FileWriter(trainingfile);
			file.write(mainGson2.toJson(trainingjson));
			file.close();
		} catch (IOException exception) {
			exception.printStackTrace();
		}
		// Last reset, for the tool entries in action.json.
		trainingjson = new Object() {
			public JsonObject parse(String text) {
				try {
					return new Gson().fromJson(text, JsonObject.class);
				} catch (Exception e) {
					FomekreforgedMod.LOGGER.error(e);
					return new Gson().fromJson("{}", JsonObject.class);
				}
			}
		}.parse("{}");

		// Resolves to .../training/action.json, which holds three entries.
		trainingfile = new File(
				(System.getProperty("java.io.tmpdir") + "/fomekreforged/multiverse/"
						+ FomekreforgedModVariables.MapVariables.get(world).worldUUID + "/training/"),
				File.separator + "action.json");
		try {
			trainingfile.getParentFile().mkdirs();
			trainingfile.createNewFile();
		} catch (IOException exception) {
			exception.printStackTrace();
		}
		// tool 1

		sub_array = new JsonArray();
		// Each of the three tool entries names its own icon file, unlike the shared icons in the
		// other files.
		sub_array.add("Mining Speed");
		sub_array.add("Speeds up block breaking with a pickaxe.");
		sub_array.add("icon_mining_speed.png");
		trainingjson.add("mining_speed", sub_array);
		// tool 2
		sub_array = new JsonArray();
		sub_array.add("Excavation Speed");
		sub_array.add("Increases digging speed with a shovel.");
		sub_array.add("icon_excavation_speed.png");
		trainingjson.add("excavation_speed", sub_array);
		// tool 3
		sub_array = new JsonArray();
		sub_array.add("Woodcutting Efficiency");
		sub_array.add("Enhances chopping speed and efficiency with an axe.");
		sub_array.add("icon_woodcutting_efficiency.png");
		trainingjson.add("woodcutting_efficiency", sub_array);
		// Final write; if it fails, the error is printed and the method simply returns.
		Gson mainGson3 = new GsonBuilder().setPrettyPrinting().create();
		try {
			FileWriter file = new FileWriter(trainingfile);
			file.write(mainGson3.toJson(trainingjson));
			file.close();
		} catch (IOException exception) {
			exception.printStackTrace();
		}
	}
}
