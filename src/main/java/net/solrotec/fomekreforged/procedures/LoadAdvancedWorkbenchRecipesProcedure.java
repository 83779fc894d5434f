/*
 * Rebuilds the advanced workbench recipe table in MapVariables from the JSON files in the temp
 * directory's fomekreforged/data/recipes/advanced_workbench folder. The table is first replaced
 * with an empty tag and synced. Each file is then parsed with Gson into a category, an output tag,
 * a recipe tag of ingredient amounts and a requiredTools tag, and the assembled recipe is added
 * under a key taken from the file path. A file that fails at any step is logged and skipped, and
 * the other files still load.
 */
package net.solrotec.fomekreforged.procedures;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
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

public class LoadAdvancedWorkbenchRecipesProcedure {
	public static void execute(LevelAccessor world) {
		JsonObject jsonObject = new JsonObject();
		File loopFile = new File("");
		File dirFiles = new File("");
		JsonArray jsonArray = new JsonArray();
		JsonArray subJsonArray = new JsonArray();
		String loopString = "";
		double loop = 0;
		{
			CompoundTag _tag = new CompoundTag();
			FomekreforgedModVariables.MapVariables.get(world).advancedWorkbenchRecipes = _tag;
			FomekreforgedModVariables.MapVariables.get(world).syncData(world);
		}
		dirFiles = new File(System.getProperty("java.io.tmpdir") + "/fomekreforged/data/recipes/advanced_workbench/");
		if (dirFiles.isDirectory()) {
			for (File stringiterator : dirFiles.listFiles()) {
				loopString = stringiterator.getPath();
				// The key is the value PathUtils.getWorldName returns for the path, with every
				// ".json" removed.
				loopString = PathUtils.getWorldName(loopString).replace(".json", "");
				loopFile = new File(stringiterator.getPath());
				CompoundTag loopRecipe = new CompoundTag();
				CompoundTag output = new CompoundTag();
				CompoundTag recipe = new CompoundTag();
				CompoundTag requiredTools = new CompoundTag();
				try {
					//Json Reader					
					BufferedReader bufferedReader = new BufferedReader(new FileReader(loopFile));
					// Lines are joined with no separator, so newlines are dropped before Gson
					// parses the text.
					StringBuilder jsonstringbuilder = new StringBuilder();
					String line;
					while ((line = bufferedReader.readLine()) != null) {
						jsonstringbuilder.append(line);
					}
					bufferedReader.close();
					jsonObject = new Gson().fromJson(jsonstringbuilder.toString(), JsonObject.class);
					{
						loopRecipe.m_128365_("category", StringTag.m_129297_(jsonObject.get("category").getAsString()));
					}
					// output must be an array of at least four values, in the order item, amount,
					// craftTime, xp. A shorter array or a missing key throws, and the file is
					// skipped.
					jsonArray = jsonObject.get("output").getAsJsonArray();
					{
						output.m_128365_("item", StringTag.m_129297_(jsonArray.get(0).getAsString()));
						output.m_128365_("amount", DoubleTag.m_128500_(jsonArray.get(1).getAsDouble()));
						output.m_128365_("craftTime", DoubleTag.m_128500_(jsonArray.get(2).getAsDouble()));
						output.m_128365_("xp", DoubleTag.m_128500_(jsonArray.get(3).getAsDouble()));
					}
					jsonArray = new JsonArray();
					jsonArray = jsonObject.get("recipe").getAsJsonArray();
					loop = 0;
					// loop stays equal to index0, so each pass reads element index0. For
					// [["a",2],["b",1]], pass 0 uses "a" with amount 2 and pass 1 uses "b" with
					// amount 1, each keyed by the item id at element 0.
					for (int index0 = 0; index0 < jsonArray.size(); index0++) {
						CompoundTag loopSubRecipe = new CompoundTag();
						subJsonArray = new JsonArray();
						subJsonArray = jsonArray.get((int) loop).getAsJsonArray();
						{
							loopSubRecipe.m_128365_("amount", DoubleTag.m_128500_(subJsonArray.get(1).getAsDouble()));
						}
						{
							recipe.m_128365_(subJsonArray.get(0).getAsString(), loopSubRecipe);
						}
						loop += 1;
					}
					jsonArray = new JsonArray();
					jsonArray = jsonObject.get("required_tools").getAsJsonArray();
					loop = 0;
					for (int index1 = 0; index1 < jsonArray.size(); index1++) {
						subJsonArray = new JsonArray();
						subJsonArray = jsonArray.get((int) loop).getAsJsonArray();
						{
							// Only element 0 of each required_tools entry is read, and it is
							// paired with an empty string tag.
							requiredTools.m_128365_(subJsonArray.get(0).getAsString(), StringTag.m_129297_(""));
						}
						loop += 1;
					}
					{
						loopRecipe.m_128365_("output", output);
						loopRecipe.m_128365_("recipe", recipe);
						loopRecipe.m_128365_("requiredTools", requiredTools);
						// The recipe reaches the shared table only after every field has been
						// read, so a file that throws partway adds nothing.
						CompoundTag _tag = FomekreforgedModVariables.MapVariables.get(world).advancedWorkbenchRecipes;
						_tag.m_128365_(loopString, loopRecipe);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}
