/*
 * Rebuilds the advanced workbench recipe set as JSON files in a folder under the JVM temp
 * directory, then hands loading to another procedure. It first deletes every entry in that folder.
 * It then works through sixteen hard-coded recipe sections in a row. Each section builds a fresh
 * JsonObject with output, recipe, required_tools and category keys, creates a file named after the
 * recipe and writes the pretty-printed JSON into it. Item ids come from the Forge item registry,
 * so every referenced item and block must already be in that registry when execute runs. After the
 * last write, LoadAdvancedWorkbenchRecipesProcedure.execute is queued with the same world.
 */
package net.solrotec.fomekreforged.procedures;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;
import net.solrotec.fomekreforged.FileUtil;
import net.solrotec.fomekreforged.FomekreforgedMod;
import net.solrotec.fomekreforged.init.FomekreforgedModBlocks;
import net.solrotec.fomekreforged.init.FomekreforgedModItems;

/**
 * Holds no state of its own. All the work happens in the static execute method, and each recipe
 * section reuses the same handful of locals in turn.
 */
public class GenerateAdvancedWorkbenchRecipesProcedure {
	/**
	 * Runs in one pass on the calling thread, and each recipe section follows a fixed order: reset
	 * jsonObject, build the path, create the file, fill the four keys, then overwrite the file.
	 * The world argument is not read here; it is only passed on to the loader queued at the end.
	 */
	public static void execute(LevelAccessor world) {
		// These locals are shared by all sixteen sections. Every section assigns jsonObject,
		// recipeFile, jsonArray and subJsonArray again before reading them, so nothing from the
		// previous recipe leaks into the next file.
		JsonObject jsonObject = new JsonObject();
		File loopFile = new File("");
		File recipeFile = new File("");
		String recipe_name = "";
		JsonArray jsonArray = new JsonArray();
		JsonArray subJsonArray = new JsonArray();
		// Base folder is java.io.tmpdir followed by
		// fomekreforged/data/recipes/advanced_workbench/. The same prefix is rebuilt by string
		// concatenation for every recipe file below, so moving the folder means changing all
		// seventeen copies.
		File recipesDir = new File(System.getProperty("java.io.tmpdir") + "/fomekreforged/data/recipes/advanced_workbench/");
		// When the folder does not exist yet, as on a first run, clearing is skipped and the first
		// mkdirs call below creates it.
		if (recipesDir.isDirectory()) {
			// Clearing before writing means a recipe section removed from this method also
			// disappears from disk, instead of lingering from an earlier run.
			for (File file : recipesDir.listFiles()) {
				String filePath = file.getPath();
				loopFile = new File(filePath);
				// No filter by extension or name is applied, so every entry listed in the folder
				// is handed to FileUtil.deleteFile, including files not written by this method.
				FileUtil.deleteFile(loopFile);
			}
		}
		// recipe_name is also the file name, so copper_wire ends up as copper_wire.json. Two
		// sections with the same name would target the same file, and the later section's content
		// would be what remains.
		recipe_name = "copper_wire";
		// The anonymous parse helper always receives the literal {} here, so it yields a new empty
		// JsonObject. Starting each recipe from a fresh object keeps the keys of the previous
		// recipe out of this one.
		jsonObject = new Object() {
			public JsonObject parse(String JSONString) {
				try {
					// Gson turns the string into a JsonObject. Malformed input, or JSON whose top
					// level is not an object, throws and drops into the catch.
					return new Gson().fromJson(JSONString, JsonObject.class);
				} catch (Exception e) {
					FomekreforgedMod.LOGGER.error(e);
					// On a parse failure the error is logged and an empty object is returned, so
					// parse never hands back null to the section that called it.
					return new Gson().fromJson("{}", JsonObject.class);
				}
			}
		}.parse("{}");
		// Full path is the folder plus recipe_name plus .json, for example
		// …/advanced_workbench/copper_wire.json.
		recipeFile = new File(System.getProperty("java.io.tmpdir") + "/fomekreforged/data/recipes/advanced_workbench/" + recipe_name + ".json");
		try {
			// mkdirs creates the whole folder chain when the clearing pass found nothing. When the
			// folder is already there, it returns false without throwing.
			recipeFile.getParentFile().mkdirs();
			// createNewFile leaves an existing file alone and returns false. The FileWriter
			// further down truncates the file either way, so both paths end with only this
			// recipe's JSON in it. An IOException here is printed and the section still goes on to
			// the write attempt.
			recipeFile.createNewFile();
		} catch (IOException exception) {
			exception.printStackTrace();
		}
		jsonArray = new JsonArray();
		// output is a positional array with no keys. Element 0 is the item's registry id, printed
		// as namespace:path text, and three integers follow it. For copper_wire it serializes as
		// [id, 2, 20, 1].
		jsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.COPPER_WIRE.get()).toString());
		// The second element is 2 only here and in steel_scaffolding; every other section puts 1
		// in this slot.
		jsonArray.add(2);
		// Values in the third slot across this method are 20 for copper_wire and steel_rod, and 40
		// for steel_scaffolding. Circuit, electric_motor, capacitor and stellarite_reflector use
		// 60, machine_core uses 80, and multiversal_device and every machines recipe use 200.
		jsonArray.add(20);
		// The fourth element is 1 in every section of this method.
		jsonArray.add(1);
		// JsonObject keeps insertion order, so each file lists output, recipe, required_tools and
		// category in the order they are added here.
		jsonObject.add("output", jsonArray);
		{
			// recipe is an array of two-element arrays, each an ingredient id followed by an
			// integer. Copper_wire has a single entry, [copper plate id, 1].
			jsonArray = new JsonArray();
			subJsonArray = new JsonArray();
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.COPPER_PLATE.get()).toString());
			subJsonArray.add(1);
			jsonArray.add(subJsonArray);
			jsonObject.add("recipe", jsonArray);
		}
		{
			// required_tools holds one-element arrays that carry only an id, with no integer,
			// unlike the ingredient entries above.
			jsonArray = new JsonArray();
			subJsonArray = new JsonArray();
			subJsonArray = new JsonArray();
			// The vanilla item Items.f_42574_ goes through the same ITEMS registry lookup as the
			// mod items, so its id string comes out under the vanilla namespace.
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(Items.f_42574_).toString());
			jsonArray.add(subJsonArray);
			jsonObject.add("required_tools", jsonArray);
		}
		// category is a plain string, and this method uses four values. Materials covers the first
		// five sections, blocks the next three, items only multiversal_device, and machines the
		// last seven.
		jsonObject.addProperty("category", "materials");
		// Pretty printing only adds line breaks and indentation; the keys and values written are
		// the same as with a plain Gson instance.
		Gson copperwiregson = new GsonBuilder().setPrettyPrinting().create();
		try {
			// FileWriter opens the file for overwrite, discarding any earlier content, and encodes
			// text with the platform default charset.
			FileWriter fileWriter = new FileWriter(recipeFile);
			// The written text for this section is an object of the shape {"output": [...],
			// "recipe": [[plate id, 1]], "required_tools": [[tool id]], "category": "materials"}.
			fileWriter.write(copperwiregson.toJson(jsonObject));
			// If write throws, close is skipped and the exception is only printed. Execution still
			// moves on to the next recipe section, so one failed file does not stop the rest.
			fileWriter.close();
		} catch (IOException exception) {
			exception.printStackTrace();
		}
		// steel_rod repeats the copper_wire sequence step for step. A new recipe can be added by
		// copying one section and changing the name, the output id and integers, the ingredient
		// entries, the tools and the category.
		recipe_name = "steel_rod";
		jsonObject = new Object() {
			public JsonObject parse(String JSONString) {
				try {
					return new Gson().fromJson(JSONString, JsonObject.class);
				} catch (Exception e) {
					FomekreforgedMod.LOGGER.error(e);
					return new Gson().fromJson("{}", JsonObject.class);
				}
			}
		}.parse("{}");
		recipeFile = new File(System.getProperty("java.io.tmpdir") + "/fomekreforged/data/recipes/advanced_workbench/" + recipe_name + ".json");
		try {
			recipeFile.getParentFile().mkdirs();
			recipeFile.createNewFile();
		} catch (IOException exception) {
			exception.printStackTrace();
		}
		jsonArray = new JsonArray();
		// Output becomes [steel rod id, 1, 20, 1], sharing the third value 20 with copper_wire.
		jsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.STEEL_ROD.get()).toString());
		jsonArray.add(1);
		jsonArray.add(20);
		jsonArray.add(1);
		jsonObject.add("output", jsonArray);
		{
			jsonArray = new JsonArray();
			subJsonArray = new JsonArray();
			// The single ingredient entry is [steel ingot id, 1].
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.STEEL_INGOT.get()).toString());
			subJsonArray.add(1);
			jsonArray.add(subJsonArray);
			jsonObject.add("recipe", jsonArray);
		}
		{
			jsonArray = new JsonArray();
			subJsonArray = new JsonArray();
			subJsonArray = new JsonArray();
			// This section lists only HAMMER as its tool, whereas copper_wire lists only
			// Items.f_42574_.
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.HAMMER.get()).toString());
			jsonArray.add(subJsonArray);
			jsonObject.add("required_tools", jsonArray);
		}
		jsonObject.addProperty("category", "materials");
		Gson steelrodgson = new GsonBuilder().setPrettyPrinting().create();
		try {
			FileWriter fileWriter = new FileWriter(recipeFile);
			fileWriter.write(steelrodgson.toJson(jsonObject));
			fileWriter.close();
		} catch (IOException exception) {
			exception.printStackTrace();
		}
		// circuit is the first section with several ingredient entries. Entries appear in the file
		// in the order they are added: rubber, copper wire, iron plate, then a vanilla item.
		recipe_name = "circuit";
		jsonObject = new Object() {
			public JsonObject parse(String JSONString) {
				try {
					return new Gson().fromJson(JSONString, JsonObject.class);
				} catch (Exception e) {
					FomekreforgedMod.LOGGER.error(e);
					return new Gson().fromJson("{}", JsonObject.class);
				}
			}
		}.parse("{}");
		recipeFile = new File(System.getProperty("java.io.tmpdir") + "/fomekreforged/data/recipes/advanced_workbench/" + recipe_name + ".json");
		try {
			recipeFile.getParentFile().mkdirs();
			recipeFile.createNewFile();
		} catch (IOException exception) {
			exception.printStackTrace();
		}
		jsonArray = new JsonArray();
		jsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.CIRCUIT.get()).toString());
		jsonArray.add(1);
		// Output becomes [circuit id, 1, 60, 1]. This is the first use of 60 in the third slot.
		jsonArray.add(60);
		jsonArray.add(1);
		jsonObject.add("output", jsonArray);
		{
			jsonArray = new JsonArray();
			subJsonArray = new JsonArray();
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.RUBBER.get()).toString());
			subJsonArray.add(1);
			jsonArray.add(subJsonArray);
			subJsonArray = new JsonArray();
			// Four copper wires tie this recipe to the copper_wire section. Each file is written
			// independently, so the order of sections does not change what any file contains.
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.COPPER_WIRE.get()).toString());
			subJsonArray.add(4);
			jsonArray.add(subJsonArray);
			subJsonArray = new JsonArray();
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.IRON_PLATE.get()).toString());
			subJsonArray.add(1);
			jsonArray.add(subJsonArray);
			subJsonArray = new JsonArray();
			// Vanilla Items.f_42451_ closes the list with integer 2, the only entry in this recipe
			// above 1 apart from the copper wire.
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(Items.f_42451_).toString());
			subJsonArray.add(2);
			jsonArray.add(subJsonArray);
			jsonObject.add("recipe", jsonArray);
		}
		{
			jsonArray = new JsonArray();
			subJsonArray = new JsonArray();
			subJsonArray = new JsonArray();
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(Items.f_42574_).toString());
			jsonArray.add(subJsonArray);
			jsonObject.add("required_tools", jsonArray);
		}
		jsonObject.addProperty("category", "materials");
		Gson circuitgson = new GsonBuilder().setPrettyPrinting().create();
		try {
			FileWriter fileWriter = new FileWriter(recipeFile);
			fileWriter.write(circuitgson.toJson(jsonObject));
			fileWriter.close();
		} catch (IOException exception) {
			exception.printStackTrace();
		}
		// electric_motor takes a circuit as an ingredient, so it depends on the circuit section
		// just above it.
		recipe_name = "electric_motor";
		jsonObject = new Object() {
			public JsonObject parse(String JSONString) {
				try {
					return new Gson().fromJson(JSONString, JsonObject.class);
				} catch (Exception e) {
					FomekreforgedMod.LOGGER.error(e);
					return new Gson().fromJson("{}", JsonObject.class);
				}
			}
		}.parse("{}");
		recipeFile = new File(System.getProperty("java.io.tmpdir") + "/fomekreforged/data/recipes/advanced_workbench/" + recipe_name + ".json");
		try {
			recipeFile.getParentFile().mkdirs();
			recipeFile.createNewFile();
		} catch (IOException exception) {
			exception.printStackTrace();
		}
		jsonArray = new JsonArray();
		jsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.ELECTRIC_MOTOR.get()).toString());
		jsonArray.add(1);
		jsonArray.add(60);
		jsonArray.add(1);
		jsonObject.add("output", jsonArray);
		{
			jsonArray = new JsonArray();
			subJsonArray = new JsonArray();
			// Vanilla Items.f_42749_ opens this ingredient list with integer 1, ahead of the mod
			// parts.
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(Items.f_42749_).toString());
			subJsonArray.add(1);
			jsonArray.add(subJsonArray);
			subJsonArray = new JsonArray();
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.COPPER_WIRE.get()).toString());
			subJsonArray.add(2);
			jsonArray.add(subJsonArray);
			subJsonArray = new JsonArray();
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.IRON_PLATE.get()).toString());
			subJsonArray.add(1);
			jsonArray.add(subJsonArray);
			subJsonArray = new JsonArray();
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.STEEL_PLATE.get()).toString());
			subJsonArray.add(1);
			jsonArray.add(subJsonArray);
			subJsonArray = new JsonArray();
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.CIRCUIT.get()).toString());
			subJsonArray.add(1);
			jsonArray.add(subJsonArray);
			jsonObject.add("recipe", jsonArray);
		}
		{
			jsonArray = new JsonArray();
			subJsonArray = new JsonArray();
			subJsonArray = new JsonArray();
			// This is the first section with two tools. They are written Items.f_42574_ first and
			// HAMMER second, the reverse of the order used from machine_core onward.
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(Items.f_42574_).toString());
			jsonArray.add(subJsonArray);
			subJsonArray = new JsonArray();
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.HAMMER.get()).toString());
			jsonArray.add(subJsonArray);
			jsonObject.add("required_tools", jsonArray);
		}
		jsonObject.addProperty("category", "materials");
		Gson electricmotorgson = new GsonBuilder().setPrettyPrinting().create();
		try {
			FileWriter fileWriter = new FileWriter(recipeFile);
			fileWriter.write(electricmotorgson.toJson(jsonObject));
			fileWriter.close();
		} catch (IOException exception) {
			exception.printStackTrace();
		}
		// capacitor is the last materials recipe. It is an ingredient of multiversal_device, of
		// cluster_capacitor (four of them) and of every machines recipe after that.
		recipe_name = "capacitor";
		jsonObject = new Object() {
			public JsonObject parse(String JSONString) {
				try {
					return new Gson().fromJson(JSONString, JsonObject.class);
				} catch (Exception e) {
					FomekreforgedMod.LOGGER.error(e);
					return new Gson().fromJson("{}", JsonObject.class);
				}
			}
		}.parse("{}");
		recipeFile = new File(System.getProperty("java.io.tmpdir") + "/fomekreforged/data/recipes/advanced_workbench/" + recipe_name + ".json");
		try {
			recipeFile.getParentFile().mkdirs();
			recipeFile.createNewFile();
		} catch (IOException exception) {
			exception.printStackTrace();
		}
		jsonArray = new JsonArray();
		jsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.CAPACITOR.get()).toString());
		jsonArray.add(1);
		jsonArray.add(60);
		jsonArray.add(1);
		jsonObject.add("output", jsonArray);
		{
			jsonArray = new JsonArray();
			subJsonArray = new JsonArray();
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.COPPER_WIRE.get()).toString());
			subJsonArray.add(2);
			jsonArray.add(subJsonArray);
			subJsonArray = new JsonArray();
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.IRON_PLATE.get()).toString());
			subJsonArray.add(1);
			jsonArray.add(subJsonArray);
			subJsonArray = new JsonArray();
			// Lead and tin ingots, one each, sit between the iron plate and the circuit in this
			// list.
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.LEAD_INGOT.get()).toString());
			subJsonArray.add(1);
			jsonArray.add(subJsonArray);
			subJsonArray = new JsonArray();
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.TIN_INGOT.get()).toString());
			subJsonArray.add(1);
			jsonArray.add(subJsonArray);
			subJsonArray = new JsonArray();
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.CIRCUIT.get()).toString());
			subJsonArray.add(1);
			jsonArray.add(subJsonArray);
			jsonObject.add("recipe", jsonArray);
		}
		{
			jsonArray = new JsonArray();
			subJsonArray = new JsonArray();
			subJsonArray = new JsonArray();
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(Items.f_42574_).toString());
			jsonArray.add(subJsonArray);
			subJsonArray = new JsonArray();
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.HAMMER.get()).toString());
			jsonArray.add(subJsonArray);
			jsonObject.add("required_tools", jsonArray);
		}
		jsonObject.addProperty("category", "materials");
		Gson capacitorgson = new GsonBuilder().setPrettyPrinting().create();
		try {
			FileWriter fileWriter = new FileWriter(recipeFile);
			fileWriter.write(capacitorgson.toJson(jsonObject));
			fileWriter.close();
		} catch (IOException exception) {
			exception.printStackTrace();
		}
		// steel_scaffolding is the first block output. Block references come from
		// FomekreforgedModBlocks rather than FomekreforgedModItems.
		recipe_name = "steel_scaffolding";
		jsonObject = new Object() {
			public JsonObject parse(String JSONString) {
				try {
					return new Gson().fromJson(JSONString, JsonObject.class);
				} catch (Exception e) {
					FomekreforgedMod.LOGGER.error(e);
					return new Gson().fromJson("{}", JsonObject.class);
				}
			}
		}.parse("{}");
		recipeFile = new File(System.getProperty("java.io.tmpdir") + "/fomekreforged/data/recipes/advanced_workbench/" + recipe_name + ".json");
		try {
			recipeFile.getParentFile().mkdirs();
			recipeFile.createNewFile();
		} catch (IOException exception) {
			exception.printStackTrace();
		}
		jsonArray = new JsonArray();
		// The ITEMS registry is keyed by items, so m_5456_ is called first to get the block's Item
		// for the lookup. Every block reference below follows the same pattern, vanilla Blocks
		// entries included.
		jsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModBlocks.STEEL_SCAFFOLDING.get().m_5456_()).toString());
		// Output becomes [scaffolding id, 2, 40, 1]. It is one of only two outputs with 2 in the
		// second slot and the only one with 40 in the third.
		jsonArray.add(2);
		jsonArray.add(40);
		jsonArray.add(1);
		jsonObject.add("output", jsonArray);
		{
			jsonArray = new JsonArray();
			subJsonArray = new JsonArray();
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.STEEL_PLATE.get()).toString());
			subJsonArray.add(4);
			jsonArray.add(subJsonArray);
			subJsonArray = new JsonArray();
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.STEEL_ROD.get()).toString());
			// Four steel rods come from the steel_rod section, alongside the four steel plates
			// above.
			subJsonArray.add(4);
			jsonArray.add(subJsonArray);
			jsonObject.add("recipe", jsonArray);
		}
		{
			jsonArray = new JsonArray();
			subJsonArray = new JsonArray();
			subJsonArray = new JsonArray();
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.HAMMER.get()).toString());
			jsonArray.add(subJsonArray);
			jsonObject.add("required_tools", jsonArray);
		}
		// First recipe in the blocks category.
		jsonObject.addProperty("category", "blocks");
		Gson basicblockgson = new GsonBuilder().setPrettyPrinting().create();
		try {
			FileWriter fileWriter = new FileWriter(recipeFile);
			fileWriter.write(basicblockgson.toJson(jsonObject));
			fileWriter.close();
		} catch (IOException exception) {
			exception.printStackTrace();
		}
		// stellarite_reflector combines one stellarite plate, two vanilla entries and four each of
		// steel and iron plates, all made with the HAMMER as the only tool.
		recipe_name = "stellarite_reflector";
		jsonObject = new Object() {
			public JsonObject parse(String JSONString) {
				try {
					return new Gson().fromJson(JSONString, JsonObject.class);
				} catch (Exception e) {
					FomekreforgedMod.LOGGER.error(e);
					return new Gson().fromJson("{}", JsonObject.class);
				}
			}
		}.parse("{}");
		recipeFile = new File(System.getProperty("java.io.tmpdir") + "/fomekreforged/data/recipes/advanced_workbench/" + recipe_name + ".json");
		try {
			recipeFile.getParentFile().mkdirs();
			recipeFile.createNewFile();
		} catch (IOException exception) {
			exception.printStackTrace();
		}
		jsonArray = new JsonArray();
		jsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModBlocks.STELLARITE_REFLECTOR.get().m_5456_()).toString());
		jsonArray.add(1);
		jsonArray.add(60);
		jsonArray.add(1);
		jsonObject.add("output", jsonArray);
		{
			jsonArray = new JsonArray();
			subJsonArray = new JsonArray();
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.STELLARITE_PLATE.get()).toString());
			subJsonArray.add(1);
			jsonArray.add(subJsonArray);
			subJsonArray = new JsonArray();
			// Vanilla Items.f_151049_ is listed with integer 1.
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(Items.f_151049_).toString());
			subJsonArray.add(1);
			jsonArray.add(subJsonArray);
			subJsonArray = new JsonArray();
			// Vanilla Blocks.f_152498_ goes through m_5456_ like the mod blocks.
			// multiversal_device lists the same block.
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(Blocks.f_152498_.m_5456_()).toString());
			subJsonArray.add(1);
			jsonArray.add(subJsonArray);
			subJsonArray = new JsonArray();
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.STEEL_PLATE.get()).toString());
			subJsonArray.add(4);
			jsonArray.add(subJsonArray);
			subJsonArray = new JsonArray();
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.IRON_PLATE.get()).toString());
			subJsonArray.add(4);
			jsonArray.add(subJsonArray);
			jsonObject.add("recipe", jsonArray);
		}
		{
			jsonArray = new JsonArray();
			subJsonArray = new JsonArray();
			subJsonArray = new JsonArray();
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.HAMMER.get()).toString());
			jsonArray.add(subJsonArray);
			jsonObject.add("required_tools", jsonArray);
		}
		jsonObject.addProperty("category", "blocks");
		Gson stellaritereflectorgson = new GsonBuilder().setPrettyPrinting().create();
		try {
			FileWriter fileWriter = new FileWriter(recipeFile);
			fileWriter.write(stellaritereflectorgson.toJson(jsonObject));
			fileWriter.close();
		} catch (IOException exception) {
			exception.printStackTrace();
		}
		// machine_core lists the cluster_capacitor block item, whose own recipe is written by a
		// later section. Since files are independent, that forward reference needs no reordering.
		recipe_name = "machine_core";
		jsonObject = new Object() {
			public JsonObject parse(String JSONString) {
				try {
					return new Gson().fromJson(JSONString, JsonObject.class);
				} catch (Exception e) {
					FomekreforgedMod.LOGGER.error(e);
					return new Gson().fromJson("{}", JsonObject.class);
				}
			}
		}.parse("{}");
		recipeFile = new File(System.getProperty("java.io.tmpdir") + "/fomekreforged/data/recipes/advanced_workbench/" + recipe_name + ".json");
		try {
			recipeFile.getParentFile().mkdirs();
			recipeFile.createNewFile();
		} catch (IOException exception) {
			exception.printStackTrace();
		}
		jsonArray = new JsonArray();
		jsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModBlocks.MACHINE_CORE.get().m_5456_()).toString());
		jsonArray.add(1);
		// 80 in the third slot appears only in this recipe.
		jsonArray.add(80);
		jsonArray.add(1);
		jsonObject.add("output", jsonArray);
		{
			jsonArray = new JsonArray();
			subJsonArray = new JsonArray();
			// The cluster capacitor is a block, so it passes through m_5456_ even when used as an
			// ingredient.
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModBlocks.CLUSTER_CAPACITOR.get().m_5456_()).toString());
			subJsonArray.add(1);
			jsonArray.add(subJsonArray);
			subJsonArray = new JsonArray();
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.COPPER_WIRE.get()).toString());
			subJsonArray.add(4);
			jsonArray.add(subJsonArray);
			subJsonArray = new JsonArray();
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.CIRCUIT.get()).toString());
			subJsonArray.add(2);
			jsonArray.add(subJsonArray);
			subJsonArray = new JsonArray();
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.STEEL_PLATE.get()).toString());
			subJsonArray.add(4);
			jsonArray.add(subJsonArray);
			subJsonArray = new JsonArray();
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.IRON_PLATE.get()).toString());
			subJsonArray.add(4);
			jsonArray.add(subJsonArray);
			jsonObject.add("recipe", jsonArray);
		}
		{
			jsonArray = new JsonArray();
			subJsonArray = new JsonArray();
			subJsonArray = new JsonArray();
			// From here on, two-tool sections list HAMMER first and Items.f_42574_ second.
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.HAMMER.get()).toString());
			jsonArray.add(subJsonArray);
			subJsonArray = new JsonArray();
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(Items.f_42574_).toString());
			jsonArray.add(subJsonArray);
			jsonObject.add("required_tools", jsonArray);
		}
		jsonObject.addProperty("category", "blocks");
		Gson machinecoregson = new GsonBuilder().setPrettyPrinting().create();
		try {
			FileWriter fileWriter = new FileWriter(recipeFile);
			fileWriter.write(machinecoregson.toJson(jsonObject));
			fileWriter.close();
		} catch (IOException exception) {
			exception.printStackTrace();
		}
		// multiversal_device has seven ingredient entries and is the only section using the items
		// category.
		recipe_name = "multiversal_device";
		jsonObject = new Object() {
			public JsonObject parse(String JSONString) {
				try {
					return new Gson().fromJson(JSONString, JsonObject.class);
				} catch (Exception e) {
					FomekreforgedMod.LOGGER.error(e);
					return new Gson().fromJson("{}", JsonObject.class);
				}
			}
		}.parse("{}");
		recipeFile = new File(System.getProperty("java.io.tmpdir") + "/fomekreforged/data/recipes/advanced_workbench/" + recipe_name + ".json");
		try {
			recipeFile.getParentFile().mkdirs();
			recipeFile.createNewFile();
		} catch (IOException exception) {
			exception.printStackTrace();
		}
		jsonArray = new JsonArray();
		jsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.MULTIVERSAL_DEVICE.get()).toString());
		jsonArray.add(1);
		// 200 in the third slot is shared by this recipe and all seven machines recipes.
		jsonArray.add(200);
		jsonArray.add(1);
		jsonObject.add("output", jsonArray);
		{
			jsonArray = new JsonArray();
			subJsonArray = new JsonArray();
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.CAPACITOR.get()).toString());
			subJsonArray.add(1);
			jsonArray.add(subJsonArray);
			subJsonArray = new JsonArray();
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(Blocks.f_152498_.m_5456_()).toString());
			subJsonArray.add(1);
			jsonArray.add(subJsonArray);
			subJsonArray = new JsonArray();
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.RUBBER.get()).toString());
			subJsonArray.add(4);
			jsonArray.add(subJsonArray);
			subJsonArray = new JsonArray();
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.STEEL_PLATE.get()).toString());
			subJsonArray.add(4);
			jsonArray.add(subJsonArray);
			subJsonArray = new JsonArray();
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.COPPER_WIRE.get()).toString());
			// 16 copper wires, the largest integer in any ingredient entry of this method. The
			// eight circuits below come next.
			subJsonArray.add(16);
			jsonArray.add(subJsonArray);
			subJsonArray = new JsonArray();
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.CIRCUIT.get()).toString());
			subJsonArray.add(8);
			jsonArray.add(subJsonArray);
			subJsonArray = new JsonArray();
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.IRON_PLATE.get()).toString());
			subJsonArray.add(2);
			jsonArray.add(subJsonArray);
			jsonObject.add("recipe", jsonArray);
		}
		{
			jsonArray = new JsonArray();
			subJsonArray = new JsonArray();
			subJsonArray = new JsonArray();
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.HAMMER.get()).toString());
			jsonArray.add(subJsonArray);
			subJsonArray = new JsonArray();
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(Items.f_42574_).toString());
			jsonArray.add(subJsonArray);
			jsonObject.add("required_tools", jsonArray);
		}
		jsonObject.addProperty("category", "items");
		Gson multiversaldevicegson = new GsonBuilder().setPrettyPrinting().create();
		try {
			FileWriter fileWriter = new FileWriter(recipeFile);
			fileWriter.write(multiversaldevicegson.toJson(jsonObject));
			fileWriter.close();
		} catch (IOException exception) {
			exception.printStackTrace();
		}
		// cluster_capacitor takes four capacitors. As a block output, its id is also obtained
		// through m_5456_.
		recipe_name = "cluster_capacitor";
		jsonObject = new Object() {
			public JsonObject parse(String JSONString) {
				try {
					return new Gson().fromJson(JSONString, JsonObject.class);
				} catch (Exception e) {
					FomekreforgedMod.LOGGER.error(e);
					return new Gson().fromJson("{}", JsonObject.class);
				}
			}
		}.parse("{}");
		recipeFile = new File(System.getProperty("java.io.tmpdir") + "/fomekreforged/data/recipes/advanced_workbench/" + recipe_name + ".json");
		try {
			recipeFile.getParentFile().mkdirs();
			recipeFile.createNewFile();
		} catch (IOException exception) {
			exception.printStackTrace();
		}
		jsonArray = new JsonArray();
		jsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModBlocks.CLUSTER_CAPACITOR.get().m_5456_()).toString());
		jsonArray.add(1);
		jsonArray.add(200);
		jsonArray.add(1);
		jsonObject.add("output", jsonArray);
		{
			jsonArray = new JsonArray();
			subJsonArray = new JsonArray();
			// This is the only recipe using the capacitor with an integer other than 1.
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.CAPACITOR.get()).toString());
			subJsonArray.add(4);
			jsonArray.add(subJsonArray);
			subJsonArray = new JsonArray();
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.STEEL_PLATE.get()).toString());
			subJsonArray.add(4);
			jsonArray.add(subJsonArray);
			subJsonArray = new JsonArray();
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.IRON_PLATE.get()).toString());
			subJsonArray.add(4);
			jsonArray.add(subJsonArray);
			subJsonArray = new JsonArray();
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.COPPER_WIRE.get()).toString());
			subJsonArray.add(4);
			jsonArray.add(subJsonArray);
			subJsonArray = new JsonArray();
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.CIRCUIT.get()).toString());
			subJsonArray.add(2);
			jsonArray.add(subJsonArray);
			jsonObject.add("recipe", jsonArray);
		}
		{
			jsonArray = new JsonArray();
			subJsonArray = new JsonArray();
			subJsonArray = new JsonArray();
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.HAMMER.get()).toString());
			jsonArray.add(subJsonArray);
			subJsonArray = new JsonArray();
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(Items.f_42574_).toString());
			jsonArray.add(subJsonArray);
			jsonObject.add("required_tools", jsonArray);
		}
		// First of the seven machines recipes. Each of them uses 200 in the third output slot and
		// lists both HAMMER and Items.f_42574_ as tools.
		jsonObject.addProperty("category", "machines");
		Gson clustercapacitorgson = new GsonBuilder().setPrettyPrinting().create();
		try {
			FileWriter fileWriter = new FileWriter(recipeFile);
			fileWriter.write(clustercapacitorgson.toJson(jsonObject));
			fileWriter.close();
		} catch (IOException exception) {
			exception.printStackTrace();
		}
		// furnace_generator starts with five entries that alloy_smelter, electric_furnace, crusher
		// and press share: capacitor 1, steel plate 4, iron plate 4, copper wire 4 and circuit 1.
		recipe_name = "furnace_generator";
		jsonObject = new Object() {
			public JsonObject parse(String JSONString) {
				try {
					return new Gson().fromJson(JSONString, JsonObject.class);
				} catch (Exception e) {
					FomekreforgedMod.LOGGER.error(e);
					return new Gson().fromJson("{}", JsonObject.class);
				}
			}
		}.parse("{}");
		recipeFile = new File(System.getProperty("java.io.tmpdir") + "/fomekreforged/data/recipes/advanced_workbench/" + recipe_name + ".json");
		try {
			recipeFile.getParentFile().mkdirs();
			recipeFile.createNewFile();
		} catch (IOException exception) {
			exception.printStackTrace();
		}
		jsonArray = new JsonArray();
		jsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModBlocks.FURNACE_GENERATOR.get().m_5456_()).toString());
		jsonArray.add(1);
		jsonArray.add(200);
		jsonArray.add(1);
		jsonObject.add("output", jsonArray);
		{
			jsonArray = new JsonArray();
			subJsonArray = new JsonArray();
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.CAPACITOR.get()).toString());
			subJsonArray.add(1);
			jsonArray.add(subJsonArray);
			subJsonArray = new JsonArray();
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.STEEL_PLATE.get()).toString());
			subJsonArray.add(4);
			jsonArray.add(subJsonArray);
			subJsonArray = new JsonArray();
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.IRON_PLATE.get()).toString());
			subJsonArray.add(4);
			jsonArray.add(subJsonArray);
			subJsonArray = new JsonArray();
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.COPPER_WIRE.get()).toString());
			subJsonArray.add(4);
			jsonArray.add(subJsonArray);
			subJsonArray = new JsonArray();
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.CIRCUIT.get()).toString());
			subJsonArray.add(1);
			jsonArray.add(subJsonArray);
			subJsonArray = new JsonArray();
			// Vanilla Blocks.f_50094_ is the sixth entry. electric_furnace lists the same block
			// but stops there, without the motor that follows.
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(Blocks.f_50094_.m_5456_()).toString());
			subJsonArray.add(1);
			jsonArray.add(subJsonArray);
			subJsonArray = new JsonArray();
			// One electric motor links this recipe to the electric_motor section.
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.ELECTRIC_MOTOR.get()).toString());
			subJsonArray.add(1);
			jsonArray.add(subJsonArray);
			jsonObject.add("recipe", jsonArray);
		}
		{
			jsonArray = new JsonArray();
			subJsonArray = new JsonArray();
			subJsonArray = new JsonArray();
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.HAMMER.get()).toString());
			jsonArray.add(subJsonArray);
			subJsonArray = new JsonArray();
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(Items.f_42574_).toString());
			jsonArray.add(subJsonArray);
			jsonObject.add("required_tools", jsonArray);
		}
		jsonObject.addProperty("category", "machines");
		Gson furnacegen = new GsonBuilder().setPrettyPrinting().create();
		try {
			FileWriter fileWriter = new FileWriter(recipeFile);
			fileWriter.write(furnacegen.toJson(jsonObject));
			fileWriter.close();
		} catch (IOException exception) {
			exception.printStackTrace();
		}
		// alloy_smelter differs from the shared five entries only by its sixth entry, vanilla
		// Blocks.f_50620_ with integer 1.
		recipe_name = "alloy_smelter";
		jsonObject = new Object() {
			public JsonObject parse(String JSONString) {
				try {
					return new Gson().fromJson(JSONString, JsonObject.class);
				} catch (Exception e) {
					FomekreforgedMod.LOGGER.error(e);
					return new Gson().fromJson("{}", JsonObject.class);
				}
			}
		}.parse("{}");
		recipeFile = new File(System.getProperty("java.io.tmpdir") + "/fomekreforged/data/recipes/advanced_workbench/" + recipe_name + ".json");
		try {
			recipeFile.getParentFile().mkdirs();
			recipeFile.createNewFile();
		} catch (IOException exception) {
			exception.printStackTrace();
		}
		jsonArray = new JsonArray();
		jsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModBlocks.ALLOY_SMELTER.get().m_5456_()).toString());
		jsonArray.add(1);
		jsonArray.add(200);
		jsonArray.add(1);
		jsonObject.add("output", jsonArray);
		{
			jsonArray = new JsonArray();
			subJsonArray = new JsonArray();
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.CAPACITOR.get()).toString());
			subJsonArray.add(1);
			jsonArray.add(subJsonArray);
			subJsonArray = new JsonArray();
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.STEEL_PLATE.get()).toString());
			subJsonArray.add(4);
			jsonArray.add(subJsonArray);
			subJsonArray = new JsonArray();
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.IRON_PLATE.get()).toString());
			subJsonArray.add(4);
			jsonArray.add(subJsonArray);
			subJsonArray = new JsonArray();
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.COPPER_WIRE.get()).toString());
			subJsonArray.add(4);
			jsonArray.add(subJsonArray);
			subJsonArray = new JsonArray();
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.CIRCUIT.get()).toString());
			subJsonArray.add(1);
			jsonArray.add(subJsonArray);
			subJsonArray = new JsonArray();
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(Blocks.f_50620_.m_5456_()).toString());
			subJsonArray.add(1);
			jsonArray.add(subJsonArray);
			jsonObject.add("recipe", jsonArray);
		}
		{
			jsonArray = new JsonArray();
			subJsonArray = new JsonArray();
			subJsonArray = new JsonArray();
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.HAMMER.get()).toString());
			jsonArray.add(subJsonArray);
			subJsonArray = new JsonArray();
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(Items.f_42574_).toString());
			jsonArray.add(subJsonArray);
			jsonObject.add("required_tools", jsonArray);
		}
		jsonObject.addProperty("category", "machines");
		Gson alloysmeltergen = new GsonBuilder().setPrettyPrinting().create();
		try {
			FileWriter fileWriter = new FileWriter(recipeFile);
			fileWriter.write(alloysmeltergen.toJson(jsonObject));
			fileWriter.close();
		} catch (IOException exception) {
			exception.printStackTrace();
		}
		// electric_furnace has the same ingredient entries as furnace_generator minus the electric
		// motor; only the output id and that missing entry tell the two files apart.
		recipe_name = "electric_furnace";
		jsonObject = new Object() {
			public JsonObject parse(String JSONString) {
				try {
					return new Gson().fromJson(JSONString, JsonObject.class);
				} catch (Exception e) {
					FomekreforgedMod.LOGGER.error(e);
					return new Gson().fromJson("{}", JsonObject.class);
				}
			}
		}.parse("{}");
		recipeFile = new File(System.getProperty("java.io.tmpdir") + "/fomekreforged/data/recipes/advanced_workbench/" + recipe_name + ".json");
		try {
			recipeFile.getParentFile().mkdirs();
			recipeFile.createNewFile();
		} catch (IOException exception) {
			exception.printStackTrace();
		}
		jsonArray = new JsonArray();
		jsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModBlocks.ELECTRIC_FURNACE.get().m_5456_()).toString());
		jsonArray.add(1);
		jsonArray.add(200);
		jsonArray.add(1);
		jsonObject.add("output", jsonArray);
		{
			jsonArray = new JsonArray();
			subJsonArray = new JsonArray();
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.CAPACITOR.get()).toString());
			subJsonArray.add(1);
			jsonArray.add(subJsonArray);
			subJsonArray = new JsonArray();
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.STEEL_PLATE.get()).toString());
			subJsonArray.add(4);
			jsonArray.add(subJsonArray);
			subJsonArray = new JsonArray();
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.IRON_PLATE.get()).toString());
			subJsonArray.add(4);
			jsonArray.add(subJsonArray);
			subJsonArray = new JsonArray();
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.COPPER_WIRE.get()).toString());
			subJsonArray.add(4);
			jsonArray.add(subJsonArray);
			subJsonArray = new JsonArray();
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.CIRCUIT.get()).toString());
			subJsonArray.add(1);
			jsonArray.add(subJsonArray);
			subJsonArray = new JsonArray();
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(Blocks.f_50094_.m_5456_()).toString());
			subJsonArray.add(1);
			jsonArray.add(subJsonArray);
			jsonObject.add("recipe", jsonArray);
		}
		{
			jsonArray = new JsonArray();
			subJsonArray = new JsonArray();
			subJsonArray = new JsonArray();
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.HAMMER.get()).toString());
			jsonArray.add(subJsonArray);
			subJsonArray = new JsonArray();
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(Items.f_42574_).toString());
			jsonArray.add(subJsonArray);
			jsonObject.add("required_tools", jsonArray);
		}
		jsonObject.addProperty("category", "machines");
		Gson electricfurnacegen = new GsonBuilder().setPrettyPrinting().create();
		try {
			FileWriter fileWriter = new FileWriter(recipeFile);
			fileWriter.write(electricfurnacegen.toJson(jsonObject));
			fileWriter.close();
		} catch (IOException exception) {
			exception.printStackTrace();
		}
		// crusher goes beyond the shared five entries with two more, each carrying integer 2:
		// vanilla Blocks.f_50679_ and electric motors.
		recipe_name = "crusher";
		jsonObject = new Object() {
			public JsonObject parse(String JSONString) {
				try {
					return new Gson().fromJson(JSONString, JsonObject.class);
				} catch (Exception e) {
					FomekreforgedMod.LOGGER.error(e);
					return new Gson().fromJson("{}", JsonObject.class);
				}
			}
		}.parse("{}");
		recipeFile = new File(System.getProperty("java.io.tmpdir") + "/fomekreforged/data/recipes/advanced_workbench/" + recipe_name + ".json");
		try {
			recipeFile.getParentFile().mkdirs();
			recipeFile.createNewFile();
		} catch (IOException exception) {
			exception.printStackTrace();
		}
		jsonArray = new JsonArray();
		jsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModBlocks.CRUSHER.get().m_5456_()).toString());
		jsonArray.add(1);
		jsonArray.add(200);
		jsonArray.add(1);
		jsonObject.add("output", jsonArray);
		{
			jsonArray = new JsonArray();
			subJsonArray = new JsonArray();
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.CAPACITOR.get()).toString());
			subJsonArray.add(1);
			jsonArray.add(subJsonArray);
			subJsonArray = new JsonArray();
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.STEEL_PLATE.get()).toString());
			subJsonArray.add(4);
			jsonArray.add(subJsonArray);
			subJsonArray = new JsonArray();
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.IRON_PLATE.get()).toString());
			subJsonArray.add(4);
			jsonArray.add(subJsonArray);
			subJsonArray = new JsonArray();
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.COPPER_WIRE.get()).toString());
			subJsonArray.add(4);
			jsonArray.add(subJsonArray);
			subJsonArray = new JsonArray();
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.CIRCUIT.get()).toString());
			subJsonArray.add(1);
			jsonArray.add(subJsonArray);
			subJsonArray = new JsonArray();
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(Blocks.f_50679_.m_5456_()).toString());
			subJsonArray.add(2);
			jsonArray.add(subJsonArray);
			subJsonArray = new JsonArray();
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.ELECTRIC_MOTOR.get()).toString());
			subJsonArray.add(2);
			jsonArray.add(subJsonArray);
			jsonObject.add("recipe", jsonArray);
		}
		{
			jsonArray = new JsonArray();
			subJsonArray = new JsonArray();
			subJsonArray = new JsonArray();
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.HAMMER.get()).toString());
			jsonArray.add(subJsonArray);
			subJsonArray = new JsonArray();
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(Items.f_42574_).toString());
			jsonArray.add(subJsonArray);
			jsonObject.add("required_tools", jsonArray);
		}
		jsonObject.addProperty("category", "machines");
		Gson crushergen = new GsonBuilder().setPrettyPrinting().create();
		try {
			FileWriter fileWriter = new FileWriter(recipeFile);
			fileWriter.write(crushergen.toJson(jsonObject));
			fileWriter.close();
		} catch (IOException exception) {
			exception.printStackTrace();
		}
		// press adds a single vanilla Blocks.f_50322_ entry to the shared five.
		recipe_name = "press";
		jsonObject = new Object() {
			public JsonObject parse(String JSONString) {
				try {
					return new Gson().fromJson(JSONString, JsonObject.class);
				} catch (Exception e) {
					FomekreforgedMod.LOGGER.error(e);
					return new Gson().fromJson("{}", JsonObject.class);
				}
			}
		}.parse("{}");
		recipeFile = new File(System.getProperty("java.io.tmpdir") + "/fomekreforged/data/recipes/advanced_workbench/" + recipe_name + ".json");
		try {
			recipeFile.getParentFile().mkdirs();
			recipeFile.createNewFile();
		} catch (IOException exception) {
			exception.printStackTrace();
		}
		jsonArray = new JsonArray();
		jsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModBlocks.PRESS.get().m_5456_()).toString());
		jsonArray.add(1);
		jsonArray.add(200);
		jsonArray.add(1);
		jsonObject.add("output", jsonArray);
		{
			jsonArray = new JsonArray();
			subJsonArray = new JsonArray();
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.CAPACITOR.get()).toString());
			subJsonArray.add(1);
			jsonArray.add(subJsonArray);
			subJsonArray = new JsonArray();
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.STEEL_PLATE.get()).toString());
			subJsonArray.add(4);
			jsonArray.add(subJsonArray);
			subJsonArray = new JsonArray();
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.IRON_PLATE.get()).toString());
			subJsonArray.add(4);
			jsonArray.add(subJsonArray);
			subJsonArray = new JsonArray();
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.COPPER_WIRE.get()).toString());
			subJsonArray.add(4);
			jsonArray.add(subJsonArray);
			subJsonArray = new JsonArray();
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.CIRCUIT.get()).toString());
			subJsonArray.add(1);
			jsonArray.add(subJsonArray);
			subJsonArray = new JsonArray();
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(Blocks.f_50322_.m_5456_()).toString());
			subJsonArray.add(1);
			jsonArray.add(subJsonArray);
			jsonObject.add("recipe", jsonArray);
		}
		{
			jsonArray = new JsonArray();
			subJsonArray = new JsonArray();
			subJsonArray = new JsonArray();
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.HAMMER.get()).toString());
			jsonArray.add(subJsonArray);
			subJsonArray = new JsonArray();
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(Items.f_42574_).toString());
			jsonArray.add(subJsonArray);
			jsonObject.add("required_tools", jsonArray);
		}
		jsonObject.addProperty("category", "machines");
		Gson pressgen = new GsonBuilder().setPrettyPrinting().create();
		try {
			FileWriter fileWriter = new FileWriter(recipeFile);
			fileWriter.write(pressgen.toJson(jsonObject));
			fileWriter.close();
		} catch (IOException exception) {
			exception.printStackTrace();
		}
		// solar_panel is the only machines recipe without iron plates. Its two extra entries are
		// vanilla Blocks.f_50329_ and Blocks.f_50058_, one each.
		recipe_name = "solar_panel";
		jsonObject = new Object() {
			public JsonObject parse(String JSONString) {
				try {
					return new Gson().fromJson(JSONString, JsonObject.class);
				} catch (Exception e) {
					FomekreforgedMod.LOGGER.error(e);
					return new Gson().fromJson("{}", JsonObject.class);
				}
			}
		}.parse("{}");
		recipeFile = new File(System.getProperty("java.io.tmpdir") + "/fomekreforged/data/recipes/advanced_workbench/" + recipe_name + ".json");
		try {
			recipeFile.getParentFile().mkdirs();
			recipeFile.createNewFile();
		} catch (IOException exception) {
			exception.printStackTrace();
		}
		jsonArray = new JsonArray();
		jsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModBlocks.SOLAR_PANEL.get().m_5456_()).toString());
		jsonArray.add(1);
		jsonArray.add(200);
		jsonArray.add(1);
		jsonObject.add("output", jsonArray);
		{
			jsonArray = new JsonArray();
			subJsonArray = new JsonArray();
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.CAPACITOR.get()).toString());
			subJsonArray.add(1);
			jsonArray.add(subJsonArray);
			subJsonArray = new JsonArray();
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.STEEL_PLATE.get()).toString());
			subJsonArray.add(4);
			jsonArray.add(subJsonArray);
			subJsonArray = new JsonArray();
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.COPPER_WIRE.get()).toString());
			subJsonArray.add(4);
			jsonArray.add(subJsonArray);
			subJsonArray = new JsonArray();
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.CIRCUIT.get()).toString());
			subJsonArray.add(1);
			jsonArray.add(subJsonArray);
			subJsonArray = new JsonArray();
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(Blocks.f_50329_.m_5456_()).toString());
			subJsonArray.add(1);
			jsonArray.add(subJsonArray);
			subJsonArray = new JsonArray();
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(Blocks.f_50058_.m_5456_()).toString());
			subJsonArray.add(1);
			jsonArray.add(subJsonArray);
			jsonObject.add("recipe", jsonArray);
		}
		{
			jsonArray = new JsonArray();
			subJsonArray = new JsonArray();
			subJsonArray = new JsonArray();
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.HAMMER.get()).toString());
			jsonArray.add(subJsonArray);
			subJsonArray = new JsonArray();
			subJsonArray.add(ForgeRegistries.ITEMS.getKey(Items.f_42574_).toString());
			jsonArray.add(subJsonArray);
			jsonObject.add("required_tools", jsonArray);
		}
		// This is the last category assignment. Any earlier file failure was only printed, so the
		// folder may hold fewer than sixteen recipe files at this point.
		jsonObject.addProperty("category", "machines");
		Gson solargen = new GsonBuilder().setPrettyPrinting().create();
		try {
			FileWriter fileWriter = new FileWriter(recipeFile);
			fileWriter.write(solargen.toJson(jsonObject));
			fileWriter.close();
		} catch (IOException exception) {
			exception.printStackTrace();
		}
		// Every write above runs synchronously, so each file has been written or has failed by
		// now. Loading is not called inline but handed to FomekreforgedMod.queueServerWork with a
		// delay argument of 20.
		FomekreforgedMod.queueServerWork(20, () -> {
			// The lambda captures world, which is the only use of that parameter in this method.
			LoadAdvancedWorkbenchRecipesProcedure.execute(world);
		});
	}
}
