/*
 * Rebuilds three recipe tables in MapVariables, for the alloy smelter, crusher and press, from
 * JSON files in matching folders under the temp directory's fomekreforged/data/recipes path. Each
 * table is replaced with an empty tag and synced. Every file in its folder is then parsed with
 * Gson, and its fields are copied into a fresh recipe tag that is added under a key taken from the
 * file path. The tables are handled one after another in that order. A file that fails is logged
 * and skipped, and the loop moves on to the next file.
 */
package net.solrotec.fomekreforged.procedures;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.world.level.LevelAccessor;
import net.solrotec.fomekreforged.PathUtils;
import net.solrotec.fomekreforged.network.FomekreforgedModVariables;

public class LoadRecipesProcedure {
	public static void execute(LevelAccessor world) {
		JsonObject jsonObject = new JsonObject();
		File loopFile = new File("");
		File recipesDir = new File("");
		String loopString = "";
		{
			CompoundTag _tag = new CompoundTag();
			FomekreforgedModVariables.MapVariables.get(world).alloySmelterRecipes = _tag;
			FomekreforgedModVariables.MapVariables.get(world).syncData(world);
		}
		// If the folder is missing or the path is not a directory, the table stays empty.
		recipesDir = new File(System.getProperty("java.io.tmpdir") + "/fomekreforged/data/recipes/alloy_smelter/");
		if (recipesDir.isDirectory()) {
			for (File stringiterator : recipesDir.listFiles()) {
				loopString = stringiterator.getPath();
				// The key is the value PathUtils.getWorldName returns for the path, with every
				// ".json" removed.
				loopString = PathUtils.getWorldName(loopString).replace(".json", "");
				loopFile = new File(stringiterator.getPath());
				// A new tag for each file keeps fields from one recipe out of the next.
				CompoundTag loopRecipe = new CompoundTag();
				try {
					//Json Reader					
					BufferedReader bufferedReader = new BufferedReader(new FileReader(loopFile));
					// Lines are joined without separators, so newlines are dropped before Gson
					// parses the text.
					StringBuilder jsonstringbuilder = new StringBuilder();
					String line;
					while ((line = bufferedReader.readLine()) != null) {
						jsonstringbuilder.append(line);
					}
					bufferedReader.close();
					jsonObject = new Gson().fromJson(jsonstringbuilder.toString(), JsonObject.class);
					{
						// Alloy smelter files need output, input1, input2, workTime, energy and
						// xp; a file missing one, or not valid JSON, is skipped.
						loopRecipe.m_128365_("output", StringTag.m_129297_(jsonObject.get("output").getAsString()));
						loopRecipe.m_128365_("input1", StringTag.m_129297_(jsonObject.get("input1").getAsString()));
						loopRecipe.m_128365_("input2", StringTag.m_129297_(jsonObject.get("input2").getAsString()));
						// Numbers are read with getAsDouble, so a file value of 200 is read as
						// 200.0.
						loopRecipe.m_128365_("workTime", DoubleTag.m_128500_(jsonObject.get("workTime").getAsDouble()));
						loopRecipe.m_128365_("energy", DoubleTag.m_128500_(jsonObject.get("energy").getAsDouble()));
						loopRecipe.m_128365_("xp", DoubleTag.m_128500_(jsonObject.get("xp").getAsDouble()));
						// The shared table is touched only after every field is read, so a file
						// that throws leaves no partial recipe.
						CompoundTag _tag = FomekreforgedModVariables.MapVariables.get(world).alloySmelterRecipes;
						_tag.m_128365_(loopString, loopRecipe);
					}
				} catch (Exception e) {
					// Catching inside the loop means one bad file does not stop the rest of the
					// folder from loading.
					e.printStackTrace();
				}
			}
		}
		{
			// Crusher table is reset only after every alloy smelter file has been read.
			CompoundTag _tag = new CompoundTag();
			FomekreforgedModVariables.MapVariables.get(world).crusherRecipes = _tag;
			FomekreforgedModVariables.MapVariables.get(world).syncData(world);
		}
		// Crusher files are read the same way. They need input, workTime, energy, xp and output1.
		recipesDir = new File(System.getProperty("java.io.tmpdir") + "/fomekreforged/data/recipes/crusher/");
		if (recipesDir.isDirectory()) {
			for (File stringiterator : recipesDir.listFiles()) {
				loopString = stringiterator.getPath();
				loopString = PathUtils.getWorldName(loopString).replace(".json", "");
				loopFile = new File(stringiterator.getPath());
				CompoundTag loopRecipe = new CompoundTag();
				try {
					//Json Reader					
					BufferedReader bufferedReader = new BufferedReader(new FileReader(loopFile));
					StringBuilder jsonstringbuilder = new StringBuilder();
					String line;
					while ((line = bufferedReader.readLine()) != null) {
						jsonstringbuilder.append(line);
					}
					bufferedReader.close();
					jsonObject = new Gson().fromJson(jsonstringbuilder.toString(), JsonObject.class);
					{
						loopRecipe.m_128365_("input", StringTag.m_129297_(jsonObject.get("input").getAsString()));
						loopRecipe.m_128365_("workTime", DoubleTag.m_128500_(jsonObject.get("workTime").getAsDouble()));
						loopRecipe.m_128365_("energy", DoubleTag.m_128500_(jsonObject.get("energy").getAsDouble()));
						loopRecipe.m_128365_("xp", DoubleTag.m_128500_(jsonObject.get("xp").getAsDouble()));
						loopRecipe.m_128365_("output1", StringTag.m_129297_(jsonObject.get("output1").getAsString()));
						// output1_doublechance is optional. Only when it is present and true must
						// output1_doublechanceAmount exist; without it, the whole file is skipped.
						// If the flag is absent or false, the amount is never read.
						if (jsonObject.has("output1_doublechance") && jsonObject.get("output1_doublechance").getAsBoolean()) {
							{
								loopRecipe.m_128365_("output1_doublechanceAmount", DoubleTag.m_128500_(jsonObject.get("output1_doublechanceAmount").getAsDouble()));
							}
						}
						// output2 is optional, but once it is given it needs output2_chance. A
						// file with output2 and no output2_chance throws and is skipped.
						if (jsonObject.has("output2")) {
							{
								loopRecipe.m_128365_("output2", StringTag.m_129297_(jsonObject.get("output2").getAsString()));
								loopRecipe.m_128365_("output2_chance", DoubleTag.m_128500_(jsonObject.get("output2_chance").getAsDouble()));
							}
						}
						CompoundTag _tag = FomekreforgedModVariables.MapVariables.get(world).crusherRecipes;
						_tag.m_128365_(loopString, loopRecipe);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		{
			CompoundTag _tag = new CompoundTag();
			FomekreforgedModVariables.MapVariables.get(world).pressRecipes = _tag;
			FomekreforgedModVariables.MapVariables.get(world).syncData(world);
		}
		// Press files are read the same way, once the crusher folder is done.
		recipesDir = new File(System.getProperty("java.io.tmpdir") + "/fomekreforged/data/recipes/press/");
		if (recipesDir.isDirectory()) {
			for (File stringiterator : recipesDir.listFiles()) {
				loopString = stringiterator.getPath();
				loopString = PathUtils.getWorldName(loopString).replace(".json", "");
				loopFile = new File(stringiterator.getPath());
				CompoundTag loopRecipe = new CompoundTag();
				try {
					//Json Reader					
					BufferedReader bufferedReader = new BufferedReader(new FileReader(loopFile));
					StringBuilder jsonstringbuilder = new StringBuilder();
					String line;
					while ((line = bufferedReader.readLine()) != null) {
						jsonstringbuilder.append(line);
					}
					bufferedReader.close();
					jsonObject = new Gson().fromJson(jsonstringbuilder.toString(), JsonObject.class);
					{
						// Press files need input, workTime, energy, xp and output; a file missing
						// one is skipped.
						loopRecipe.m_128365_("input", StringTag.m_129297_(jsonObject.get("input").getAsString()));
						loopRecipe.m_128365_("workTime", DoubleTag.m_128500_(jsonObject.get("workTime").getAsDouble()));
						loopRecipe.m_128365_("energy", DoubleTag.m_128500_(jsonObject.get("energy").getAsDouble()));
						loopRecipe.m_128365_("xp", DoubleTag.m_128500_(jsonObject.get("xp").getAsDouble()));
						loopRecipe.m_128365_("output", StringTag.m_129297_(jsonObject.get("output").getAsString()));
						CompoundTag _tag = FomekreforgedModVariables.MapVariables.get(world).pressRecipes;
						_tag.m_128365_(loopString, loopRecipe);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}
