/*
 * Rebuilds a set of machine recipe definitions as JSON files under the JVM temp directory, in
 * folders fomekreforged/data/recipes/alloy_smelter, crusher and press. It first hands every direct
 * entry of those three folders to FileUtil.deleteFile, then writes 38 files: 3 alloy smelter, 26
 * crusher and 9 press recipes. Each file comes from a fresh deep copy of one empty JsonObject
 * template, which is filled with item registry ids and numbers and written with a pretty-printing
 * Gson. The only state shared between steps is the local template and the reused path and JSON
 * variables. Last, it queues LoadRecipesProcedure.execute(world) through
 * FomekreforgedMod.queueServerWork with a delay argument of 20, so that call runs only after every
 * file here has been written.
 */
package net.solrotec.fomekreforged.procedures;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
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
 * Has no fields and no instances; all the work is in the one static method, so each run depends
 * only on the filesystem and the registries it reads, not on earlier runs of this class.
 */
public class GenerateRecipeFilesProcedure {
    /**
     * Runs every file operation in sequence on the calling thread and returns after queuing the
     * reload. The world argument is not read here; it is only passed on to LoadRecipesProcedure
     * when the queued work runs. Deletion has to come before the writes: a file left from an
     * earlier run would otherwise stay in the folder whether or not its recipe is still written
     * below.
     */
    public static void execute(LevelAccessor world) {
        // Replaced by the parsed empty template below before anything reads it; from then on it is
        // only read, through deepCopy, and never changed.
        JsonObject updateJson = new JsonObject();
        // Reassigned to a new copy of the template at the start of every recipe block, so each
        // block fills its own object and the previous one is no longer referenced.
        JsonObject jsonObject = new JsonObject();
        // Only used as a holder inside the deletion loops; the empty-path starting value is
        // overwritten before any use.
        File loopFile = new File("");
        // Overwritten with a full target path at the start of every recipe block before mkdirs,
        // createNewFile or FileWriter touch it.
        File recipeFile = new File("");
        // Only used from the crusher section on, where each block sets it before building the file
        // name; the three alloy smelter blocks write their file names out in full instead.
        String recipe_name = "";
        // Delete old generated alloy recipes
        File recipeFolder = new File(System.getProperty("java.io.tmpdir") + "/fomekreforged/data/recipes/alloy_smelter/");
        // On a first run the folder does not exist yet, isDirectory is false and the whole
        // clean-up step for this machine is skipped; the writes further down create the folder.
        if (recipeFolder.isDirectory() == true) {
            // listFiles returns only the direct entries of the folder, so this reaches the files
            // written by earlier runs, which are all written straight into this folder, and does
            // not walk into any subfolder.
            for (File file : recipeFolder.listFiles()) {
                String filePath = file.getPath();
                // Builds a new File from the same path string, so loopFile points to the same
                // entry that the loop variable already names.
                loopFile = new File(filePath);
                // The deletion is handed to FileUtil; how it treats a file it cannot delete, or a
                // folder, depends on that helper.
                FileUtil.deleteFile(loopFile);
            }
        }
        // Delete old generated crusher recipes
        recipeFolder = new File(System.getProperty("java.io.tmpdir") + "/fomekreforged/data/recipes/crusher/");
        // Same clean-up as above, now for the crusher folder, which holds the largest group
        // written below (26 files).
        if (recipeFolder.isDirectory() == true) {
            // Same direct-entry listing as the alloy smelter loop; folder and file alike go to
            // FileUtil.deleteFile.
            for (File file : recipeFolder.listFiles()) {
                String filePath = file.getPath();
                loopFile = new File(filePath);
                FileUtil.deleteFile(loopFile);
            }
        }
        // Delete old generated press recipes
        recipeFolder = new File(System.getProperty("java.io.tmpdir") + "/fomekreforged/data/recipes/press/");
        // Clean-up for the press folder; after this step all three output folders are empty or
        // missing, unless a deletion failed inside FileUtil.
        if (recipeFolder.isDirectory() == true) {
            // Each entry in the press folder goes through the same path copy and FileUtil call as
            // in the two loops above.
            for (File file : recipeFolder.listFiles()) {
                String filePath = file.getPath();
                loopFile = new File(filePath);
                FileUtil.deleteFile(loopFile);
            }
        }
        // The anonymous object only wraps Gson parsing with a fallback. It is called once with the
        // literal "{}", so the result is an empty JsonObject that serves as the template for every
        // recipe below.
        updateJson = new Object(){
            public JsonObject parse(String json){
            try{
                // Parses the given text into a JsonObject with a default Gson; for "{}" this gives
                // an object with no members.
                return new Gson().fromJson(json,JsonObject.class);
            }
            catch(Exception e){
                FomekreforgedMod.LOGGER.error(e);
                return new Gson().fromJson("{}",JsonObject.class);
            }
        }
       }.parse("{}");

// A deep copy gives this recipe its own empty object; the template itself is never changed, so
// every later copy is empty as well.
jsonObject = updateJson.deepCopy();
        // The file name is written out in full here, so this alloy recipe is always saved as
        // steel_ingot.json in the alloy_smelter folder, whatever the item registry returns for its
        // output.
        recipeFile = new File(System.getProperty("java.io.tmpdir") + "/fomekreforged/data/recipes/alloy_smelter/steel_ingot.json");
        try {
            // Creates the missing folders on the first run, or after the clean-up step removed
            // them; FileWriter below needs the parent folder to exist before it can open the file.
            recipeFile.getParentFile().mkdirs();
            // createNewFile returns false, without throwing, when the file already exists, so a
            // leftover file does not stop the block.
            recipeFile.createNewFile();
        } catch (IOException exception) {
            // The exception is only printed, so a failed create does not abort the method; the
            // remaining recipes are still attempted.
            exception.printStackTrace();
        }
        // Each item is stored as the string form of its registry key, which has the namespace:path
        // form; the two inputs below use the same form. Gson keeps members in the order they are
        // added, so the written file lists output first, then input1 and input2.
        jsonObject.addProperty("output", ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.STEEL_INGOT.get()).toString());
        jsonObject.addProperty("input1", ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.IRON_DUST.get()).toString());
        jsonObject.addProperty("input2", ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.COAL_DUST.get()).toString());
        // These are stored as JSON integers, giving "workTime": 400, "energy": 1500 and "xp": 1 in
        // the file; the other two alloy recipes use the same work time and energy.
        jsonObject.addProperty("workTime", 400);
        jsonObject.addProperty("energy", 1500);
        jsonObject.addProperty("xp", 1);
        // Pretty printing spreads the object over indented lines with one member per line instead
        // of one compact line; each recipe block creates its own Gson built the same way.
        Gson gson = new GsonBuilder().setPrettyPrinting().create();

        try {
            // FileWriter creates the file or empties an existing one before writing, so the file
            // ends up holding only this recipe's JSON.
            FileWriter fileWriter = new FileWriter(recipeFile);
            // gson.toJson turns the finished object into text, and it is written in one call; this
            // recipe's object is not used again after this point.
            fileWriter.write(gson.toJson(jsonObject));
            // Closing the writer is what makes sure the text reaches the file before the next
            // recipe block reuses the variables.
            fileWriter.close();
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        // Starts the second alloy recipe from a new empty copy, so none of the steel ingot members
        // carry over into this object.
        jsonObject = updateJson.deepCopy();
        // Saved as stellarite_ingot.json in the same alloy_smelter folder; the mkdirs call below
        // finds the folder already there and changes nothing.
        recipeFile = new File(System.getProperty("java.io.tmpdir") + "/fomekreforged/data/recipes/alloy_smelter/stellarite_ingot.json");
        try {
            recipeFile.getParentFile().mkdirs();
            recipeFile.createNewFile();
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        // Its two inputs are both mod dust items, and its output item is also the input of the
        // stellarite plate press recipe written near the end.
        jsonObject.addProperty("output", ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.STELLARITE_INGOT.get()).toString());
        jsonObject.addProperty("input1", ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.MOONLIGHT_DUST.get()).toString());
        jsonObject.addProperty("input2", ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.EMERALD_DUST.get()).toString());
        jsonObject.addProperty("workTime", 400);
        jsonObject.addProperty("energy", 1500);
        // This is the only alloy recipe with xp 2; the other two write 1, while work time and
        // energy are the same for all three.
        jsonObject.addProperty("xp", 2);
        Gson gson1 = new GsonBuilder().setPrettyPrinting().create();

        try {
            FileWriter fileWriter = new FileWriter(recipeFile);
            fileWriter.write(gson1.toJson(jsonObject));
            fileWriter.close();
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        jsonObject = updateJson.deepCopy();
        // Third and last alloy recipe, saved as rubber.json.
        recipeFile = new File(System.getProperty("java.io.tmpdir") + "/fomekreforged/data/recipes/alloy_smelter/rubber.json");
        try {
            recipeFile.getParentFile().mkdirs();
            recipeFile.createNewFile();
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        jsonObject.addProperty("output", ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.RUBBER.get()).toString());
        jsonObject.addProperty("input1", ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.HARDENED_RESIN.get()).toString());
        // The second input is a vanilla constant from Items rather than a mod item; its registry
        // key is written in the same namespace:path form as the others.
        jsonObject.addProperty("input2", ForgeRegistries.ITEMS.getKey(Items.f_42403_).toString());
        jsonObject.addProperty("workTime", 400);
        jsonObject.addProperty("energy", 1500);
        jsonObject.addProperty("xp", 1);
        // Same pretty-printing Gson setup as the earlier blocks, used only for this rubber file.
        Gson gson2 = new GsonBuilder().setPrettyPrinting().create();

        try {
            FileWriter fileWriter = new FileWriter(recipeFile);
            fileWriter.write(gson2.toJson(jsonObject));
            fileWriter.close();
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        // From here on the file name comes from recipe_name, so changing this string renames the
        // written file and nothing else in the block.
        recipe_name = "raw_copper";
        jsonObject = updateJson.deepCopy();
        // With recipe_name set to raw_copper, the path ends in
        // /fomekreforged/data/recipes/crusher/raw_copper.json under the temp directory.
        recipeFile = new File(System.getProperty("java.io.tmpdir") + "/fomekreforged/data/recipes/crusher/" + recipe_name + ".json");
        try {
            recipeFile.getParentFile().mkdirs();
            recipeFile.createNewFile();
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        // Crusher recipes use a single key named input, unlike the input1 and input2 keys of the
        // alloy recipes; here the input is a vanilla item constant.
        jsonObject.addProperty("input", ForgeRegistries.ITEMS.getKey(Items.f_151051_).toString());
        jsonObject.addProperty("workTime", 400);
        // Raw material crusher recipes write workTime 400 and energy 500, against 800 and 750 for
        // the ore block recipes further down.
        jsonObject.addProperty("energy", 500);
        jsonObject.addProperty("xp", 1);
        // Crusher outputs use numbered keys; this group of raw material recipes writes only
        // output1, and the output2 keys appear only in the ore block groups.
        jsonObject.addProperty("output1", ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.COPPER_DUST.get()).toString());
        // Written as a JSON boolean. The amount below is a Java double, so it is stored as 0.2;
        // every raw material recipe in this group uses the same true and 0.2 pair.
        jsonObject.addProperty("output1_doublechance", true);
        jsonObject.addProperty("output1_doublechanceAmount", 0.2);
        // A separate Gson instance per block, configured the same way as all the others.
        Gson gson3 = new GsonBuilder().setPrettyPrinting().create();

        try {
            FileWriter fileWriter = new FileWriter(recipeFile);
            fileWriter.write(gson3.toJson(jsonObject));
            fileWriter.close();
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        // Same layout as the raw copper recipe, with a different vanilla input and the iron dust
        // output, saved as raw_iron.json.
        recipe_name = "raw_iron";
        jsonObject = updateJson.deepCopy();
        recipeFile = new File(System.getProperty("java.io.tmpdir") + "/fomekreforged/data/recipes/crusher/" + recipe_name + ".json");
        try {
            recipeFile.getParentFile().mkdirs();
            recipeFile.createNewFile();
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        // Another vanilla constant from Items, written in the same registry key form.
        jsonObject.addProperty("input", ForgeRegistries.ITEMS.getKey(Items.f_151050_).toString());
        jsonObject.addProperty("workTime", 400);
        jsonObject.addProperty("energy", 500);
        jsonObject.addProperty("xp", 1);
        // The same iron dust item is also the first input of the steel ingot alloy recipe above,
        // so this output can feed that recipe.
        jsonObject.addProperty("output1", ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.IRON_DUST.get()).toString());
        jsonObject.addProperty("output1_doublechance", true);
        jsonObject.addProperty("output1_doublechanceAmount", 0.2);
        Gson gson4 = new GsonBuilder().setPrettyPrinting().create();

        try {
            FileWriter fileWriter = new FileWriter(recipeFile);
            fileWriter.write(gson4.toJson(jsonObject));
            fileWriter.close();
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        // Saved as raw_gold.json with gold dust as output1 and the same numbers as the other raw
        // material recipes.
        recipe_name = "raw_gold";
        jsonObject = updateJson.deepCopy();
        recipeFile = new File(System.getProperty("java.io.tmpdir") + "/fomekreforged/data/recipes/crusher/" + recipe_name + ".json");
        try {
            recipeFile.getParentFile().mkdirs();
            recipeFile.createNewFile();
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        jsonObject.addProperty("input", ForgeRegistries.ITEMS.getKey(Items.f_151053_).toString());
        jsonObject.addProperty("workTime", 400);
        jsonObject.addProperty("energy", 500);
        jsonObject.addProperty("xp", 1);
        jsonObject.addProperty("output1", ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.GOLD_DUST.get()).toString());
        jsonObject.addProperty("output1_doublechance", true);
        jsonObject.addProperty("output1_doublechanceAmount", 0.2);
        Gson gson5 = new GsonBuilder().setPrettyPrinting().create();

        try {
            FileWriter fileWriter = new FileWriter(recipeFile);
            fileWriter.write(gson5.toJson(jsonObject));
            fileWriter.close();
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        // From this block on, the raw material inputs are mod items taken from
        // FomekreforgedModItems instead of vanilla constants, while the numbers stay the same.
        recipe_name = "raw_tin";
        jsonObject = updateJson.deepCopy();
        recipeFile = new File(System.getProperty("java.io.tmpdir") + "/fomekreforged/data/recipes/crusher/" + recipe_name + ".json");
        try {
            recipeFile.getParentFile().mkdirs();
            recipeFile.createNewFile();
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        // The supplier's get() is called here, while the recipe is built, so the mod item
        // registration must already have happened when this procedure runs.
        jsonObject.addProperty("input", ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.RAW_TIN.get()).toString());
        jsonObject.addProperty("workTime", 400);
        jsonObject.addProperty("energy", 500);
        jsonObject.addProperty("xp", 1);
        jsonObject.addProperty("output1", ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.TIN_DUST.get()).toString());
        jsonObject.addProperty("output1_doublechance", true);
        jsonObject.addProperty("output1_doublechanceAmount", 0.2);
        Gson gson6 = new GsonBuilder().setPrettyPrinting().create();

        try {
            FileWriter fileWriter = new FileWriter(recipeFile);
            fileWriter.write(gson6.toJson(jsonObject));
            fileWriter.close();
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        // Saved as raw_lead.json; lead dust goes into output1 with the same 0.2 double chance
        // amount.
        recipe_name = "raw_lead";
        jsonObject = updateJson.deepCopy();
        recipeFile = new File(System.getProperty("java.io.tmpdir") + "/fomekreforged/data/recipes/crusher/" + recipe_name + ".json");
        try {
            recipeFile.getParentFile().mkdirs();
            recipeFile.createNewFile();
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        jsonObject.addProperty("input", ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.RAW_LEAD.get()).toString());
        jsonObject.addProperty("workTime", 400);
        jsonObject.addProperty("energy", 500);
        jsonObject.addProperty("xp", 1);
        jsonObject.addProperty("output1", ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.LEAD_DUST.get()).toString());
        jsonObject.addProperty("output1_doublechance", true);
        jsonObject.addProperty("output1_doublechanceAmount", 0.2);
        Gson gson7 = new GsonBuilder().setPrettyPrinting().create();

        try {
            FileWriter fileWriter = new FileWriter(recipeFile);
            fileWriter.write(gson7.toJson(jsonObject));
            fileWriter.close();
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        // Last raw material recipe, saved as raw_titanium.json.
        recipe_name = "raw_titanium";
        jsonObject = updateJson.deepCopy();
        recipeFile = new File(System.getProperty("java.io.tmpdir") + "/fomekreforged/data/recipes/crusher/" + recipe_name + ".json");
        try {
            recipeFile.getParentFile().mkdirs();
            recipeFile.createNewFile();
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        jsonObject.addProperty("input", ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.RAW_TITANIUM.get()).toString());
        jsonObject.addProperty("workTime", 400);
        jsonObject.addProperty("energy", 500);
        jsonObject.addProperty("xp", 1);
        jsonObject.addProperty("output1", ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.TITANIUM_DUST.get()).toString());
        jsonObject.addProperty("output1_doublechance", true);
        jsonObject.addProperty("output1_doublechanceAmount", 0.2);
        Gson gson8 = new GsonBuilder().setPrettyPrinting().create();

        try {
            FileWriter fileWriter = new FileWriter(recipeFile);
            fileWriter.write(gson8.toJson(jsonObject));
            fileWriter.close();
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        // Ore block recipes start here. Compared with the raw material recipes they write workTime
        // 800, energy 750 and a double chance amount of 0.5, and they add an output2 with its own
        // chance.
        recipe_name = "coal_ore";
        jsonObject = updateJson.deepCopy();
        recipeFile = new File(System.getProperty("java.io.tmpdir") + "/fomekreforged/data/recipes/crusher/" + recipe_name + ".json");
        try {
            recipeFile.getParentFile().mkdirs();
            recipeFile.createNewFile();
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        // The input is a block constant; m_5456_ is called on it, and since
        // ForgeRegistries.ITEMS.getKey takes an item, the key written is that of the item the call
        // returns.
        jsonObject.addProperty("input", ForgeRegistries.ITEMS.getKey(Blocks.f_49997_.m_5456_()).toString());
        jsonObject.addProperty("workTime", 800);
        jsonObject.addProperty("energy", 750);
        jsonObject.addProperty("xp", 1);
        jsonObject.addProperty("output1", ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.COAL_DUST.get()).toString());
        jsonObject.addProperty("output1_doublechance", true);
        // Stored as the double 0.5, which is higher than the 0.2 used by the raw material recipes.
        jsonObject.addProperty("output1_doublechanceAmount", 0.5);
        // Every ore block recipe from here to titanium_ore writes this same Blocks.f_50652_
        // constant as output2; the deepslate group below uses another constant.
        jsonObject.addProperty("output2", ForgeRegistries.ITEMS.getKey(Blocks.f_50652_.m_5456_()).toString());
        // This key is named output2_chance, not output2_doublechance like the output1 key; every
        // ore block recipe writes it as the double 0.5.
        jsonObject.addProperty("output2_chance", 0.5);
        Gson gson9 = new GsonBuilder().setPrettyPrinting().create();

        try {
            FileWriter fileWriter = new FileWriter(recipeFile);
            fileWriter.write(gson9.toJson(jsonObject));
            fileWriter.close();
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        // Same layout as coal_ore with an iron dust output, saved as iron_ore.json.
        recipe_name = "iron_ore";
        jsonObject = updateJson.deepCopy();
        recipeFile = new File(System.getProperty("java.io.tmpdir") + "/fomekreforged/data/recipes/crusher/" + recipe_name + ".json");
        try {
            recipeFile.getParentFile().mkdirs();
            recipeFile.createNewFile();
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        // A different vanilla block constant, again turned into an item through m_5456_ before its
        // key is taken.
        jsonObject.addProperty("input", ForgeRegistries.ITEMS.getKey(Blocks.f_49996_.m_5456_()).toString());
        jsonObject.addProperty("workTime", 800);
        jsonObject.addProperty("energy", 750);
        jsonObject.addProperty("xp", 1);
        jsonObject.addProperty("output1", ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.IRON_DUST.get()).toString());
        jsonObject.addProperty("output1_doublechance", true);
        jsonObject.addProperty("output1_doublechanceAmount", 0.5);
        jsonObject.addProperty("output2", ForgeRegistries.ITEMS.getKey(Blocks.f_50652_.m_5456_()).toString());
        jsonObject.addProperty("output2_chance", 0.5);
        Gson gson10 = new GsonBuilder().setPrettyPrinting().create();

        try {
            FileWriter fileWriter = new FileWriter(recipeFile);
            fileWriter.write(gson10.toJson(jsonObject));
            fileWriter.close();
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        // Saved as copper_ore.json with copper dust as output1 and the shared output2.
        recipe_name = "copper_ore";
        jsonObject = updateJson.deepCopy();
        recipeFile = new File(System.getProperty("java.io.tmpdir") + "/fomekreforged/data/recipes/crusher/" + recipe_name + ".json");
        try {
            recipeFile.getParentFile().mkdirs();
            recipeFile.createNewFile();
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        // Vanilla block constant for this recipe's input, handled the same way as the ones above.
        jsonObject.addProperty("input", ForgeRegistries.ITEMS.getKey(Blocks.f_152505_.m_5456_()).toString());
        jsonObject.addProperty("workTime", 800);
        jsonObject.addProperty("energy", 750);
        jsonObject.addProperty("xp", 1);
        jsonObject.addProperty("output1", ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.COPPER_DUST.get()).toString());
        jsonObject.addProperty("output1_doublechance", true);
        jsonObject.addProperty("output1_doublechanceAmount", 0.5);
        jsonObject.addProperty("output2", ForgeRegistries.ITEMS.getKey(Blocks.f_50652_.m_5456_()).toString());
        jsonObject.addProperty("output2_chance", 0.5);
        Gson gson11 = new GsonBuilder().setPrettyPrinting().create();

        try {
            FileWriter fileWriter = new FileWriter(recipeFile);
            fileWriter.write(gson11.toJson(jsonObject));
            fileWriter.close();
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        // Saved as gold_ore.json; the numbers are the same as in the other ore block recipes.
        recipe_name = "gold_ore";
        jsonObject = updateJson.deepCopy();
        recipeFile = new File(System.getProperty("java.io.tmpdir") + "/fomekreforged/data/recipes/crusher/" + recipe_name + ".json");
        try {
            recipeFile.getParentFile().mkdirs();
            recipeFile.createNewFile();
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        jsonObject.addProperty("input", ForgeRegistries.ITEMS.getKey(Blocks.f_49995_.m_5456_()).toString());
        jsonObject.addProperty("workTime", 800);
        jsonObject.addProperty("energy", 750);
        jsonObject.addProperty("xp", 1);
        jsonObject.addProperty("output1", ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.GOLD_DUST.get()).toString());
        jsonObject.addProperty("output1_doublechance", true);
        jsonObject.addProperty("output1_doublechanceAmount", 0.5);
        jsonObject.addProperty("output2", ForgeRegistries.ITEMS.getKey(Blocks.f_50652_.m_5456_()).toString());
        jsonObject.addProperty("output2_chance", 0.5);
        Gson gson12 = new GsonBuilder().setPrettyPrinting().create();

        try {
            FileWriter fileWriter = new FileWriter(recipeFile);
            fileWriter.write(gson12.toJson(jsonObject));
            fileWriter.close();
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        // First ore block recipe whose input block comes from FomekreforgedModBlocks instead of
        // Blocks.
        recipe_name = "tin_ore";
        jsonObject = updateJson.deepCopy();
        recipeFile = new File(System.getProperty("java.io.tmpdir") + "/fomekreforged/data/recipes/crusher/" + recipe_name + ".json");
        try {
            recipeFile.getParentFile().mkdirs();
            recipeFile.createNewFile();
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        // The mod block supplier is resolved with get(), then turned into an item with m_5456_
        // before the registry lookup, as with the vanilla blocks.
        jsonObject.addProperty("input", ForgeRegistries.ITEMS.getKey(FomekreforgedModBlocks.TIN_ORE.get().m_5456_()).toString());
        jsonObject.addProperty("workTime", 800);
        jsonObject.addProperty("energy", 750);
        jsonObject.addProperty("xp", 1);
        jsonObject.addProperty("output1", ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.TIN_DUST.get()).toString());
        jsonObject.addProperty("output1_doublechance", true);
        jsonObject.addProperty("output1_doublechanceAmount", 0.5);
        // The output2 block is still the vanilla constant used by the other ore block recipes,
        // even though the input here is a mod block.
        jsonObject.addProperty("output2", ForgeRegistries.ITEMS.getKey(Blocks.f_50652_.m_5456_()).toString());
        jsonObject.addProperty("output2_chance", 0.5);
        Gson gson13 = new GsonBuilder().setPrettyPrinting().create();

        try {
            FileWriter fileWriter = new FileWriter(recipeFile);
            fileWriter.write(gson13.toJson(jsonObject));
            fileWriter.close();
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        // Saved as lead_ore.json with lead dust as output1; input and output2 follow the tin ore
        // pattern.
        recipe_name = "lead_ore";
        jsonObject = updateJson.deepCopy();
        recipeFile = new File(System.getProperty("java.io.tmpdir") + "/fomekreforged/data/recipes/crusher/" + recipe_name + ".json");
        try {
            recipeFile.getParentFile().mkdirs();
            recipeFile.createNewFile();
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        jsonObject.addProperty("input", ForgeRegistries.ITEMS.getKey(FomekreforgedModBlocks.LEAD_ORE.get().m_5456_()).toString());
        jsonObject.addProperty("workTime", 800);
        jsonObject.addProperty("energy", 750);
        jsonObject.addProperty("xp", 1);
        jsonObject.addProperty("output1", ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.LEAD_DUST.get()).toString());
        jsonObject.addProperty("output1_doublechance", true);
        jsonObject.addProperty("output1_doublechanceAmount", 0.5);
        jsonObject.addProperty("output2", ForgeRegistries.ITEMS.getKey(Blocks.f_50652_.m_5456_()).toString());
        jsonObject.addProperty("output2_chance", 0.5);
        Gson gson14 = new GsonBuilder().setPrettyPrinting().create();

        try {
            FileWriter fileWriter = new FileWriter(recipeFile);
            fileWriter.write(gson14.toJson(jsonObject));
            fileWriter.close();
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        // Last recipe of the ore block group, saved as titanium_ore.json.
        recipe_name = "titanium_ore";
        jsonObject = updateJson.deepCopy();
        recipeFile = new File(System.getProperty("java.io.tmpdir") + "/fomekreforged/data/recipes/crusher/" + recipe_name + ".json");
        try {
            recipeFile.getParentFile().mkdirs();
            recipeFile.createNewFile();
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        jsonObject.addProperty("input", ForgeRegistries.ITEMS.getKey(FomekreforgedModBlocks.TITANIUM_ORE.get().m_5456_()).toString());
        jsonObject.addProperty("workTime", 800);
        jsonObject.addProperty("energy", 750);
        jsonObject.addProperty("xp", 1);
        jsonObject.addProperty("output1", ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.TITANIUM_DUST.get()).toString());
        jsonObject.addProperty("output1_doublechance", true);
        jsonObject.addProperty("output1_doublechanceAmount", 0.5);
        jsonObject.addProperty("output2", ForgeRegistries.ITEMS.getKey(Blocks.f_50652_.m_5456_()).toString());
        jsonObject.addProperty("output2_chance", 0.5);
        Gson gson15 = new GsonBuilder().setPrettyPrinting().create();

        try {
            FileWriter fileWriter = new FileWriter(recipeFile);
            fileWriter.write(gson15.toJson(jsonObject));
            fileWriter.close();
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        // Deepslate ore recipes start here. They keep the ore block numbers (800, 750, 0.5, 0.5)
        // but write Blocks.f_152551_ as output2 instead of Blocks.f_50652_.
        recipe_name = "deepslate_coal_ore";
        jsonObject = updateJson.deepCopy();
        recipeFile = new File(System.getProperty("java.io.tmpdir") + "/fomekreforged/data/recipes/crusher/" + recipe_name + ".json");
        try {
            recipeFile.getParentFile().mkdirs();
            recipeFile.createNewFile();
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        // The vanilla block constant for this recipe's input goes through m_5456_ like the other
        // block inputs.
        jsonObject.addProperty("input", ForgeRegistries.ITEMS.getKey(Blocks.f_152469_.m_5456_()).toString());
        jsonObject.addProperty("workTime", 800);
        jsonObject.addProperty("energy", 750);
        jsonObject.addProperty("xp", 1);
        jsonObject.addProperty("output1", ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.COAL_DUST.get()).toString());
        jsonObject.addProperty("output1_doublechance", true);
        jsonObject.addProperty("output1_doublechanceAmount", 0.5);
        // The output2 constant that all seven deepslate recipes share; changing it here affects
        // this file only, as each block writes its own value.
        jsonObject.addProperty("output2", ForgeRegistries.ITEMS.getKey(Blocks.f_152551_.m_5456_()).toString());
        jsonObject.addProperty("output2_chance", 0.5);
        Gson gson16 = new GsonBuilder().setPrettyPrinting().create();

        try {
            FileWriter fileWriter = new FileWriter(recipeFile);
            fileWriter.write(gson16.toJson(jsonObject));
            fileWriter.close();
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        // Saved as deepslate_iron_ore.json with iron dust as output1.
        recipe_name = "deepslate_iron_ore";
        jsonObject = updateJson.deepCopy();
        recipeFile = new File(System.getProperty("java.io.tmpdir") + "/fomekreforged/data/recipes/crusher/" + recipe_name + ".json");
        try {
            recipeFile.getParentFile().mkdirs();
            recipeFile.createNewFile();
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        jsonObject.addProperty("input", ForgeRegistries.ITEMS.getKey(Blocks.f_152468_.m_5456_()).toString());
        jsonObject.addProperty("workTime", 800);
        jsonObject.addProperty("energy", 750);
        jsonObject.addProperty("xp", 1);
        jsonObject.addProperty("output1", ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.IRON_DUST.get()).toString());
        jsonObject.addProperty("output1_doublechance", true);
        jsonObject.addProperty("output1_doublechanceAmount", 0.5);
        jsonObject.addProperty("output2", ForgeRegistries.ITEMS.getKey(Blocks.f_152551_.m_5456_()).toString());
        jsonObject.addProperty("output2_chance", 0.5);
        Gson gson17 = new GsonBuilder().setPrettyPrinting().create();

        try {
            FileWriter fileWriter = new FileWriter(recipeFile);
            fileWriter.write(gson17.toJson(jsonObject));
            fileWriter.close();
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        // Saved as deepslate_copper_ore.json with copper dust as output1.
        recipe_name = "deepslate_copper_ore";
        jsonObject = updateJson.deepCopy();
        recipeFile = new File(System.getProperty("java.io.tmpdir") + "/fomekreforged/data/recipes/crusher/" + recipe_name + ".json");
        try {
            recipeFile.getParentFile().mkdirs();
            recipeFile.createNewFile();
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        jsonObject.addProperty("input", ForgeRegistries.ITEMS.getKey(Blocks.f_152506_.m_5456_()).toString());
        jsonObject.addProperty("workTime", 800);
        jsonObject.addProperty("energy", 750);
        jsonObject.addProperty("xp", 1);
        jsonObject.addProperty("output1", ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.COPPER_DUST.get()).toString());
        jsonObject.addProperty("output1_doublechance", true);
        jsonObject.addProperty("output1_doublechanceAmount", 0.5);
        jsonObject.addProperty("output2", ForgeRegistries.ITEMS.getKey(Blocks.f_152551_.m_5456_()).toString());
        jsonObject.addProperty("output2_chance", 0.5);
        Gson gson18 = new GsonBuilder().setPrettyPrinting().create();

        try {
            FileWriter fileWriter = new FileWriter(recipeFile);
            fileWriter.write(gson18.toJson(jsonObject));
            fileWriter.close();
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        // Saved as deepslate_gold_ore.json with gold dust as output1.
        recipe_name = "deepslate_gold_ore";
        jsonObject = updateJson.deepCopy();
        recipeFile = new File(System.getProperty("java.io.tmpdir") + "/fomekreforged/data/recipes/crusher/" + recipe_name + ".json");
        try {
            recipeFile.getParentFile().mkdirs();
            recipeFile.createNewFile();
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        jsonObject.addProperty("input", ForgeRegistries.ITEMS.getKey(Blocks.f_152467_.m_5456_()).toString());
        jsonObject.addProperty("workTime", 800);
        jsonObject.addProperty("energy", 750);
        jsonObject.addProperty("xp", 1);
        jsonObject.addProperty("output1", ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.GOLD_DUST.get()).toString());
        jsonObject.addProperty("output1_doublechance", true);
        jsonObject.addProperty("output1_doublechanceAmount", 0.5);
        jsonObject.addProperty("output2", ForgeRegistries.ITEMS.getKey(Blocks.f_152551_.m_5456_()).toString());
        jsonObject.addProperty("output2_chance", 0.5);
        Gson gson19 = new GsonBuilder().setPrettyPrinting().create();

        try {
            FileWriter fileWriter = new FileWriter(recipeFile);
            fileWriter.write(gson19.toJson(jsonObject));
            fileWriter.close();
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        // The deepslate recipes for tin, lead and titanium take their input blocks from
        // FomekreforgedModBlocks, as in the plain ore group.
        recipe_name = "deepslate_tin_ore";
        jsonObject = updateJson.deepCopy();
        recipeFile = new File(System.getProperty("java.io.tmpdir") + "/fomekreforged/data/recipes/crusher/" + recipe_name + ".json");
        try {
            recipeFile.getParentFile().mkdirs();
            recipeFile.createNewFile();
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        jsonObject.addProperty("input", ForgeRegistries.ITEMS.getKey(FomekreforgedModBlocks.DEEPSLATE_TIN_ORE.get().m_5456_()).toString());
        jsonObject.addProperty("workTime", 800);
        jsonObject.addProperty("energy", 750);
        jsonObject.addProperty("xp", 1);
        jsonObject.addProperty("output1", ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.TIN_DUST.get()).toString());
        jsonObject.addProperty("output1_doublechance", true);
        jsonObject.addProperty("output1_doublechanceAmount", 0.5);
        jsonObject.addProperty("output2", ForgeRegistries.ITEMS.getKey(Blocks.f_152551_.m_5456_()).toString());
        jsonObject.addProperty("output2_chance", 0.5);
        Gson gson20 = new GsonBuilder().setPrettyPrinting().create();

        try {
            FileWriter fileWriter = new FileWriter(recipeFile);
            fileWriter.write(gson20.toJson(jsonObject));
            fileWriter.close();
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        // Saved as deepslate_lead_ore.json; same numbers as the rest of the deepslate group.
        recipe_name = "deepslate_lead_ore";
        jsonObject = updateJson.deepCopy();
        recipeFile = new File(System.getProperty("java.io.tmpdir") + "/fomekreforged/data/recipes/crusher/" + recipe_name + ".json");
        try {
            recipeFile.getParentFile().mkdirs();
            recipeFile.createNewFile();
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        jsonObject.addProperty("input", ForgeRegistries.ITEMS.getKey(FomekreforgedModBlocks.DEEPSLATE_LEAD_ORE.get().m_5456_()).toString());
        jsonObject.addProperty("workTime", 800);
        jsonObject.addProperty("energy", 750);
        jsonObject.addProperty("xp", 1);
        jsonObject.addProperty("output1", ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.LEAD_DUST.get()).toString());
        jsonObject.addProperty("output1_doublechance", true);
        jsonObject.addProperty("output1_doublechanceAmount", 0.5);
        jsonObject.addProperty("output2", ForgeRegistries.ITEMS.getKey(Blocks.f_152551_.m_5456_()).toString());
        jsonObject.addProperty("output2_chance", 0.5);
        Gson gson21 = new GsonBuilder().setPrettyPrinting().create();

        try {
            FileWriter fileWriter = new FileWriter(recipeFile);
            fileWriter.write(gson21.toJson(jsonObject));
            fileWriter.close();
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        // Last deepslate recipe, saved as deepslate_titanium_ore.json.
        recipe_name = "deepslate_titanium_ore";
        jsonObject = updateJson.deepCopy();
        recipeFile = new File(System.getProperty("java.io.tmpdir") + "/fomekreforged/data/recipes/crusher/" + recipe_name + ".json");
        try {
            recipeFile.getParentFile().mkdirs();
            recipeFile.createNewFile();
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        jsonObject.addProperty("input", ForgeRegistries.ITEMS.getKey(FomekreforgedModBlocks.DEEPSLATE_TITANIUM_ORE.get().m_5456_()).toString());
        jsonObject.addProperty("workTime", 800);
        jsonObject.addProperty("energy", 750);
        jsonObject.addProperty("xp", 1);
        jsonObject.addProperty("output1", ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.TITANIUM_DUST.get()).toString());
        jsonObject.addProperty("output1_doublechance", true);
        jsonObject.addProperty("output1_doublechanceAmount", 0.5);
        jsonObject.addProperty("output2", ForgeRegistries.ITEMS.getKey(Blocks.f_152551_.m_5456_()).toString());
        jsonObject.addProperty("output2_chance", 0.5);
        Gson gson22 = new GsonBuilder().setPrettyPrinting().create();

        try {
            FileWriter fileWriter = new FileWriter(recipeFile);
            fileWriter.write(gson22.toJson(jsonObject));
            fileWriter.close();
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        // Gem and crystal recipes start here. They have no output2, and because each block starts
        // from a new empty copy, no output2 from the deepslate recipes just before them ends up in
        // these files.
        recipe_name = "emerald";
        jsonObject = updateJson.deepCopy();
        recipeFile = new File(System.getProperty("java.io.tmpdir") + "/fomekreforged/data/recipes/crusher/" + recipe_name + ".json");
        try {
            recipeFile.getParentFile().mkdirs();
            recipeFile.createNewFile();
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        // A vanilla item constant used directly as the input, with no block conversion.
        jsonObject.addProperty("input", ForgeRegistries.ITEMS.getKey(Items.f_42616_).toString());
        jsonObject.addProperty("workTime", 800);
        // This group pairs workTime 800 with energy 500, unlike the ore groups, which pair 800
        // with 750.
        jsonObject.addProperty("energy", 500);
        jsonObject.addProperty("xp", 1);
        jsonObject.addProperty("output1", ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.EMERALD_DUST.get()).toString());
        jsonObject.addProperty("output1_doublechance", true);
        // Stored as the double 0.25, so the written file shows 0.25.
        jsonObject.addProperty("output1_doublechanceAmount", 0.25);
        Gson gson23 = new GsonBuilder().setPrettyPrinting().create();

        try {
            FileWriter fileWriter = new FileWriter(recipeFile);
            fileWriter.write(gson23.toJson(jsonObject));
            fileWriter.close();
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        recipe_name = "moonlight_crystal";
        jsonObject = updateJson.deepCopy();
        recipeFile = new File(System.getProperty("java.io.tmpdir") + "/fomekreforged/data/recipes/crusher/" + recipe_name + ".json");
        try {
            recipeFile.getParentFile().mkdirs();
            recipeFile.createNewFile();
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        // Both input and output of this recipe are mod items.
        jsonObject.addProperty("input", ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.MOONLIGHT_CRYSTAL.get()).toString());
        jsonObject.addProperty("workTime", 800);
        jsonObject.addProperty("energy", 500);
        jsonObject.addProperty("xp", 1);
        jsonObject.addProperty("output1", ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.MOONLIGHT_DUST.get()).toString());
        jsonObject.addProperty("output1_doublechance", true);
        // The lowest double chance amount written in this file: the double 0.1.
        jsonObject.addProperty("output1_doublechanceAmount", 0.1);
        Gson gson24 = new GsonBuilder().setPrettyPrinting().create();

        try {
            FileWriter fileWriter = new FileWriter(recipeFile);
            fileWriter.write(gson24.toJson(jsonObject));
            fileWriter.close();
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        // Saved as amethyst_shard.json, with a vanilla item constant as input.
        recipe_name = "amethyst_shard";
        jsonObject = updateJson.deepCopy();
        recipeFile = new File(System.getProperty("java.io.tmpdir") + "/fomekreforged/data/recipes/crusher/" + recipe_name + ".json");
        try {
            recipeFile.getParentFile().mkdirs();
            recipeFile.createNewFile();
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        jsonObject.addProperty("input", ForgeRegistries.ITEMS.getKey(Items.f_151049_).toString());
        jsonObject.addProperty("workTime", 800);
        jsonObject.addProperty("energy", 500);
        jsonObject.addProperty("xp", 1);
        jsonObject.addProperty("output1", ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.AMETHYST_DUST.get()).toString());
        // Here the flag is false and the amount is the int 0, so the file shows
        // "output1_doublechance": false and "output1_doublechanceAmount": 0, with no decimal
        // point.
        jsonObject.addProperty("output1_doublechance", false);
        jsonObject.addProperty("output1_doublechanceAmount", 0);
        Gson gson25 = new GsonBuilder().setPrettyPrinting().create();

        try {
            FileWriter fileWriter = new FileWriter(recipeFile);
            fileWriter.write(gson25.toJson(jsonObject));
            fileWriter.close();
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        recipe_name = "nether_star";
        jsonObject = updateJson.deepCopy();
        recipeFile = new File(System.getProperty("java.io.tmpdir") + "/fomekreforged/data/recipes/crusher/" + recipe_name + ".json");
        try {
            recipeFile.getParentFile().mkdirs();
            recipeFile.createNewFile();
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        // Another vanilla item constant as input; the output1 below is a mod dust item.
        jsonObject.addProperty("input", ForgeRegistries.ITEMS.getKey(Items.f_42686_).toString());
        jsonObject.addProperty("workTime", 800);
        jsonObject.addProperty("energy", 500);
        jsonObject.addProperty("xp", 1);
        jsonObject.addProperty("output1", ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.NETHER_STAR_DUST.get()).toString());
        jsonObject.addProperty("output1_doublechance", true);
        // The amount is passed as an int, so the file shows 1 rather than 1.0, unlike the double
        // values such as 0.5 in the other crusher recipes.
        jsonObject.addProperty("output1_doublechanceAmount", 1);
        Gson gson26 = new GsonBuilder().setPrettyPrinting().create();

        try {
            FileWriter fileWriter = new FileWriter(recipeFile);
            fileWriter.write(gson26.toJson(jsonObject));
            fileWriter.close();
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        recipe_name = "echo_shard";
        jsonObject = updateJson.deepCopy();
        recipeFile = new File(System.getProperty("java.io.tmpdir") + "/fomekreforged/data/recipes/crusher/" + recipe_name + ".json");
        try {
            recipeFile.getParentFile().mkdirs();
            recipeFile.createNewFile();
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        // Vanilla item constant as input; this recipe also writes false and 0 for the double
        // chance keys.
        jsonObject.addProperty("input", ForgeRegistries.ITEMS.getKey(Items.f_220224_).toString());
        jsonObject.addProperty("workTime", 800);
        jsonObject.addProperty("energy", 500);
        jsonObject.addProperty("xp", 1);
        jsonObject.addProperty("output1", ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.ECHO_DUST.get()).toString());
        jsonObject.addProperty("output1_doublechance", false);
        jsonObject.addProperty("output1_doublechanceAmount", 0);
        Gson gson27 = new GsonBuilder().setPrettyPrinting().create();

        try {
            FileWriter fileWriter = new FileWriter(recipeFile);
            fileWriter.write(gson27.toJson(jsonObject));
            fileWriter.close();
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        recipe_name = "quartz";
        jsonObject = updateJson.deepCopy();
        recipeFile = new File(System.getProperty("java.io.tmpdir") + "/fomekreforged/data/recipes/crusher/" + recipe_name + ".json");
        try {
            recipeFile.getParentFile().mkdirs();
            recipeFile.createNewFile();
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        // Last crusher recipe, saved as quartz.json, with the same false and 0 pair as amethyst
        // and echo.
        jsonObject.addProperty("input", ForgeRegistries.ITEMS.getKey(Items.f_42692_).toString());
        jsonObject.addProperty("workTime", 800);
        jsonObject.addProperty("energy", 500);
        jsonObject.addProperty("xp", 1);
        jsonObject.addProperty("output1", ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.QUARTZ_DUST.get()).toString());
        jsonObject.addProperty("output1_doublechance", false);
        jsonObject.addProperty("output1_doublechanceAmount", 0);
        Gson gson28 = new GsonBuilder().setPrettyPrinting().create();

        try {
            FileWriter fileWriter = new FileWriter(recipeFile);
            fileWriter.write(gson28.toJson(jsonObject));
            fileWriter.close();
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        // Press recipes start here. They use single input and output keys, with input written
        // before the numbers and output after them, and every press recipe writes 400, 1500 and 1.
        recipe_name = "steel_plate";
        jsonObject = updateJson.deepCopy();
        // Saved in the press folder, which was cleared at the start of the method.
        recipeFile = new File(System.getProperty("java.io.tmpdir") + "/fomekreforged/data/recipes/press/" + recipe_name + ".json");
        try {
            recipeFile.getParentFile().mkdirs();
            recipeFile.createNewFile();
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        // The input is the steel ingot that the first alloy recipe writes as its output, so the
        // alloy and press files chain together through that item.
        jsonObject.addProperty("input", ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.STEEL_INGOT.get()).toString());
        jsonObject.addProperty("workTime", 400);
        jsonObject.addProperty("energy", 1500);
        jsonObject.addProperty("xp", 1);
        jsonObject.addProperty("output", ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.STEEL_PLATE.get()).toString());
        Gson gson29 = new GsonBuilder().setPrettyPrinting().create();

        try {
            FileWriter fileWriter = new FileWriter(recipeFile);
            fileWriter.write(gson29.toJson(jsonObject));
            fileWriter.close();
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        recipe_name = "copper_plate";
        jsonObject = updateJson.deepCopy();
        recipeFile = new File(System.getProperty("java.io.tmpdir") + "/fomekreforged/data/recipes/press/" + recipe_name + ".json");
        try {
            recipeFile.getParentFile().mkdirs();
            recipeFile.createNewFile();
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        // Vanilla item constant as input; the output is the mod's copper plate item.
        jsonObject.addProperty("input", ForgeRegistries.ITEMS.getKey(Items.f_151052_).toString());
        jsonObject.addProperty("workTime", 400);
        jsonObject.addProperty("energy", 1500);
        jsonObject.addProperty("xp", 1);
        jsonObject.addProperty("output", ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.COPPER_PLATE.get()).toString());
        Gson gson30 = new GsonBuilder().setPrettyPrinting().create();

        try {
            FileWriter fileWriter = new FileWriter(recipeFile);
            fileWriter.write(gson30.toJson(jsonObject));
            fileWriter.close();
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        recipe_name = "gold_plate";
        jsonObject = updateJson.deepCopy();
        recipeFile = new File(System.getProperty("java.io.tmpdir") + "/fomekreforged/data/recipes/press/" + recipe_name + ".json");
        try {
            recipeFile.getParentFile().mkdirs();
            recipeFile.createNewFile();
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        // Vanilla item constant as input, saved as gold_plate.json.
        jsonObject.addProperty("input", ForgeRegistries.ITEMS.getKey(Items.f_42417_).toString());
        jsonObject.addProperty("workTime", 400);
        jsonObject.addProperty("energy", 1500);
        jsonObject.addProperty("xp", 1);
        jsonObject.addProperty("output", ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.GOLD_PLATE.get()).toString());
        Gson gson31 = new GsonBuilder().setPrettyPrinting().create();

        try {
            FileWriter fileWriter = new FileWriter(recipeFile);
            fileWriter.write(gson31.toJson(jsonObject));
            fileWriter.close();
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        recipe_name = "iron_plate";
        jsonObject = updateJson.deepCopy();
        recipeFile = new File(System.getProperty("java.io.tmpdir") + "/fomekreforged/data/recipes/press/" + recipe_name + ".json");
        try {
            recipeFile.getParentFile().mkdirs();
            recipeFile.createNewFile();
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        // Vanilla item constant as input, saved as iron_plate.json.
        jsonObject.addProperty("input", ForgeRegistries.ITEMS.getKey(Items.f_42416_).toString());
        jsonObject.addProperty("workTime", 400);
        jsonObject.addProperty("energy", 1500);
        jsonObject.addProperty("xp", 1);
        jsonObject.addProperty("output", ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.IRON_PLATE.get()).toString());
        Gson gson32 = new GsonBuilder().setPrettyPrinting().create();

        try {
            FileWriter fileWriter = new FileWriter(recipeFile);
            fileWriter.write(gson32.toJson(jsonObject));
            fileWriter.close();
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        recipe_name = "tin_plate";
        jsonObject = updateJson.deepCopy();
        recipeFile = new File(System.getProperty("java.io.tmpdir") + "/fomekreforged/data/recipes/press/" + recipe_name + ".json");
        try {
            recipeFile.getParentFile().mkdirs();
            recipeFile.createNewFile();
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        // Mod ingot as input; the tin, lead and titanium plate recipes take ingots from
        // FomekreforgedModItems.
        jsonObject.addProperty("input", ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.TIN_INGOT.get()).toString());
        jsonObject.addProperty("workTime", 400);
        jsonObject.addProperty("energy", 1500);
        jsonObject.addProperty("xp", 1);
        jsonObject.addProperty("output", ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.TIN_PLATE.get()).toString());
        Gson gson33 = new GsonBuilder().setPrettyPrinting().create();

        try {
            FileWriter fileWriter = new FileWriter(recipeFile);
            fileWriter.write(gson33.toJson(jsonObject));
            fileWriter.close();
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        recipe_name = "lead_plate";
        jsonObject = updateJson.deepCopy();
        recipeFile = new File(System.getProperty("java.io.tmpdir") + "/fomekreforged/data/recipes/press/" + recipe_name + ".json");
        try {
            recipeFile.getParentFile().mkdirs();
            recipeFile.createNewFile();
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        // Saved as lead_plate.json with the mod's lead ingot as input.
        jsonObject.addProperty("input", ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.LEAD_INGOT.get()).toString());
        jsonObject.addProperty("workTime", 400);
        jsonObject.addProperty("energy", 1500);
        jsonObject.addProperty("xp", 1);
        jsonObject.addProperty("output", ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.LEAD_PLATE.get()).toString());
        Gson gson34 = new GsonBuilder().setPrettyPrinting().create();

        try {
            FileWriter fileWriter = new FileWriter(recipeFile);
            fileWriter.write(gson34.toJson(jsonObject));
            fileWriter.close();
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        recipe_name = "titanium_plate";
        jsonObject = updateJson.deepCopy();
        recipeFile = new File(System.getProperty("java.io.tmpdir") + "/fomekreforged/data/recipes/press/" + recipe_name + ".json");
        try {
            recipeFile.getParentFile().mkdirs();
            recipeFile.createNewFile();
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        // Saved as titanium_plate.json with the mod's titanium ingot as input.
        jsonObject.addProperty("input", ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.TITANIUM_INGOT.get()).toString());
        jsonObject.addProperty("workTime", 400);
        jsonObject.addProperty("energy", 1500);
        jsonObject.addProperty("xp", 1);
        jsonObject.addProperty("output", ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.TITANIUM_PLATE.get()).toString());
        Gson gson35 = new GsonBuilder().setPrettyPrinting().create();

        try {
            FileWriter fileWriter = new FileWriter(recipeFile);
            fileWriter.write(gson35.toJson(jsonObject));
            fileWriter.close();
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        recipe_name = "netherite_plate";
        jsonObject = updateJson.deepCopy();
        recipeFile = new File(System.getProperty("java.io.tmpdir") + "/fomekreforged/data/recipes/press/" + recipe_name + ".json");
        try {
            recipeFile.getParentFile().mkdirs();
            recipeFile.createNewFile();
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        // Vanilla item constant as input, saved as netherite_plate.json.
        jsonObject.addProperty("input", ForgeRegistries.ITEMS.getKey(Items.f_42418_).toString());
        jsonObject.addProperty("workTime", 400);
        jsonObject.addProperty("energy", 1500);
        jsonObject.addProperty("xp", 1);
        jsonObject.addProperty("output", ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.NETHERITE_PLATE.get()).toString());
        Gson gson36 = new GsonBuilder().setPrettyPrinting().create();

        try {
            FileWriter fileWriter = new FileWriter(recipeFile);
            fileWriter.write(gson36.toJson(jsonObject));
            fileWriter.close();
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        recipe_name = "stellarite_plate";
        jsonObject = updateJson.deepCopy();
        recipeFile = new File(System.getProperty("java.io.tmpdir") + "/fomekreforged/data/recipes/press/" + recipe_name + ".json");
        try {
            recipeFile.getParentFile().mkdirs();
            recipeFile.createNewFile();
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        // Uses the stellarite ingot made by the second alloy recipe, the second link between the
        // alloy and press files.
        jsonObject.addProperty("input", ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.STELLARITE_INGOT.get()).toString());
        jsonObject.addProperty("workTime", 400);
        jsonObject.addProperty("energy", 1500);
        jsonObject.addProperty("xp", 1);
        // Last of the 38 files; the object is complete once this output member is added, and it is
        // written just below.
        jsonObject.addProperty("output", ForgeRegistries.ITEMS.getKey(FomekreforgedModItems.STELLARITE_PLATE.get()).toString());
        Gson gson37 = new GsonBuilder().setPrettyPrinting().create();

        try {
            FileWriter fileWriter = new FileWriter(recipeFile);
            fileWriter.write(gson37.toJson(jsonObject));
            fileWriter.close();
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        // Passes the reload step to the mod's queued server work with a delay argument of 20
        // rather than calling it directly, so it runs only after every write above has finished or
        // failed.
        FomekreforgedMod.queueServerWork(20, () -> {
            // The world given to execute is passed through unchanged; this is the only place the
            // method uses it.
            LoadRecipesProcedure.execute(world);
        });
    }
}
