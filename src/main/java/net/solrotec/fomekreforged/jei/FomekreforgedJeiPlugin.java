/*
 * Fills JEI's recipe views for three machine types from JSON files found under the system temp
 * directory. When JEI hands over its runtime, the runtime is kept in a static field, and after a
 * one-second pause on a helper thread the three register methods run through
 * Minecraft.m_91087_().execute. Each register method lists one folder and parses every .json file
 * with Gson into a nested data class. It turns the item ids into an output ItemStack and
 * Ingredients, builds a JeiType...Recipe whose id comes from the file name, and hands the whole
 * list to JEI's recipe manager under the matching recipe type.
 */
package net.solrotec.fomekreforged.jei;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.runtime.IJeiRuntime;

import net.minecraft.client.Minecraft;
import net.minecraft.core.NonNullList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.registries.ForgeRegistries;
import net.solrotec.fomekreforged.init.FomekreforgedModJeiPlugin;
import net.solrotec.fomekreforged.jei_recipes.JeiTypeAlloySmelterRecipe;
import net.solrotec.fomekreforged.jei_recipes.JeiTypeCrusherRecipe;
import net.solrotec.fomekreforged.jei_recipes.JeiTypePressRecipe;

@JeiPlugin
public class FomekreforgedJeiPlugin implements IModPlugin {
	/**
	 * Set only in onRuntimeAvailable and read by all three register methods, which are only
	 * scheduled from there after it is assigned.
	 */
	private static IJeiRuntime jeiRuntime;
	/**
	 * One Gson instance is reused for all three folders; it fills the public fields of the nested
	 * recipe classes from JSON keys of the same name.
	 */
	private static final Gson GSON = new Gson();

	@Override
	public ResourceLocation getPluginUid() {
		// Identifies this plugin to JEI as fomekreforged:jei_plugin.
		return new ResourceLocation("fomekreforged", "jei_plugin");
	}

	@Override
	public void onRuntimeAvailable(IJeiRuntime runtime) {
		jeiRuntime = runtime;

		// Waits one second on a separate thread, then registers the recipes on the main thread
		Minecraft.m_91087_().execute(() -> new Thread(() -> {
			try {
				// If the sleep is interrupted, the stack trace is printed and registration still
				// goes ahead, just sooner.
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			Minecraft.m_91087_().execute(FomekreforgedJeiPlugin::registerAllRecipes);
		}).start());
	}

	/**
	 * Runs once, after the delay set up in onRuntimeAvailable, so jeiRuntime is already set; each
	 * call fills and adds its own list under its own recipe type.
	 */
	private static void registerAllRecipes() {
		registerAlloySmelterRecipes();
		registerCrusherRecipes();
		registerPressRecipes();
	}

	private static void registerAlloySmelterRecipes() {
		// Resolves to <java.io.tmpdir>/fomekreforged/data/recipes/alloy_smelter, for example
		// /tmp/fomekreforged/data/recipes/alloy_smelter when java.io.tmpdir is /tmp.
		Path recipesPath = Paths.get(System.getProperty("java.io.tmpdir"), "fomekreforged", "data", "recipes", "alloy_smelter");
		List<JeiTypeAlloySmelterRecipe> jeiRecipes = new ArrayList<>();

		// Files.list reads only this folder, not subfolders, and try-with-resources closes the
		// directory stream. If the folder does not exist, Files.list throws an IOException that is
		// printed below, and an empty list still goes to JEI.
		try (Stream<Path> paths = Files.list(recipesPath)) {
			paths.filter(Files::isRegularFile)
					.filter(path -> path.toString().endsWith(".json"))
					.forEach(path -> {
						try (Reader reader = Files.newBufferedReader(path)) {
							//JSON to AlloySmelterRecipe
							AlloySmelterRecipe recipe = GSON.fromJson(reader, AlloySmelterRecipe.class);
							String fileName = path.getFileName().toString();
							// The .json filter guarantees a dot, and only the last extension is
							// cut, so bronze_ingot.json gives bronze_ingot and the id
							// fomekreforged:bronze_ingot.
							String recipeIdStr = fileName.substring(0, fileName.lastIndexOf('.'));
							ResourceLocation recipeId = new ResourceLocation("fomekreforged", recipeIdStr);
							//AlloySmelter Recipe to JEI Recipe
							ItemStack outputStack = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(recipe.output)));
							NonNullList<Ingredient> ingredients = NonNullList.m_122779_();
							// Order matters: index 0 and index 1 feed the two input slots drawn by
							// JeiTypeAlloySmelterRecipeCategory.setRecipe.
							ingredients.add(Ingredient.m_43927_(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(recipe.input1)))));
							ingredients.add(Ingredient.m_43927_(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(recipe.input2)))));
							JeiTypeAlloySmelterRecipe jeiRecipe = new JeiTypeAlloySmelterRecipe(recipeId, outputStack, ingredients);
							jeiRecipes.add(jeiRecipe);
						} catch (Exception e) {
							e.printStackTrace();
						}
					});
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Also runs when every file failed, and then adds an empty list.
		jeiRuntime.getRecipeManager().addRecipes(FomekreforgedModJeiPlugin.JeiTypeAlloySmelter_Type, jeiRecipes);
	}

	private static void registerCrusherRecipes() {
		// Same steps as the alloy smelter method, but it reads the crusher folder into
		// CrusherRecipe objects and builds one ingredient.
		Path recipesPath = Paths.get(System.getProperty("java.io.tmpdir"), "fomekreforged", "data", "recipes", "crusher");
		List<JeiTypeCrusherRecipe> jeiRecipes = new ArrayList<>();

		try (Stream<Path> paths = Files.list(recipesPath)) {
			paths.filter(Files::isRegularFile)
					.filter(path -> path.toString().endsWith(".json"))
					.forEach(path -> {
						try (Reader reader = Files.newBufferedReader(path)) {
							//JSON to CrusherRecipe
							CrusherRecipe recipe = GSON.fromJson(reader, CrusherRecipe.class);
							String fileName = path.getFileName().toString();
							String recipeIdStr = fileName.substring(0, fileName.lastIndexOf('.'));
							ResourceLocation recipeId = new ResourceLocation("fomekreforged", recipeIdStr);
							//CrusherRecipe to JEI Recipe
							ItemStack outputStack = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(recipe.output1)));
							NonNullList<Ingredient> ingredients = NonNullList.m_122779_();
							ingredients.add(Ingredient.m_43927_(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(recipe.input)))));
							JeiTypeCrusherRecipe jeiRecipe = new JeiTypeCrusherRecipe(recipeId, outputStack, ingredients);
							jeiRecipes.add(jeiRecipe);
						} catch (Exception e) {
							e.printStackTrace();
						}
					});
		} catch (IOException e) {
			e.printStackTrace();
		}

		jeiRuntime.getRecipeManager().addRecipes(FomekreforgedModJeiPlugin.JeiTypeCrusher_Type, jeiRecipes);
	}

	private static void registerPressRecipes() {
		// Same steps again for the press folder, with PressRecipe and a single input.
		Path recipesPath = Paths.get(System.getProperty("java.io.tmpdir"), "fomekreforged", "data", "recipes", "press");
		List<JeiTypePressRecipe> jeiRecipes = new ArrayList<>();

		try (Stream<Path> paths = Files.list(recipesPath)) {
			paths.filter(Files::isRegularFile)
					.filter(path -> path.toString().endsWith(".json"))
					.forEach(path -> {
						try (Reader reader = Files.newBufferedReader(path)) {
							//JSON to PressRecipe
							PressRecipe recipe = GSON.fromJson(reader, PressRecipe.class);
							String fileName = path.getFileName().toString();
							String recipeIdStr = fileName.substring(0, fileName.lastIndexOf('.'));
							ResourceLocation recipeId = new ResourceLocation("fomekreforged", recipeIdStr);
							//PressRecipe to JEI Recipe
							ItemStack outputStack = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(recipe.output)));
							NonNullList<Ingredient> ingredients = NonNullList.m_122779_();
							ingredients.add(Ingredient.m_43927_(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(recipe.input)))));
							JeiTypePressRecipe jeiRecipe = new JeiTypePressRecipe(recipeId, outputStack, ingredients);
							jeiRecipes.add(jeiRecipe);
						} catch (Exception e) {
							e.printStackTrace();
						}
					});
		} catch (IOException e) {
			e.printStackTrace();
		}

		jeiRuntime.getRecipeManager().addRecipes(FomekreforgedModJeiPlugin.JeiTypePress_Type, jeiRecipes);
	}

	/**
	 * Gson target for one alloy smelter file; the JSON keys must match these field names exactly,
	 * such as input1 and input2.
	 */
	public static class AlloySmelterRecipe {
		public String output;
		public String input1;
		public String input2;
		public int workTime;
		public int energy;
		public int xp;
	}

	/**
	 * Gson target for one crusher file; keys such as output1_doublechance must match these field
	 * names, underscore included.
	 */
	public static class CrusherRecipe {
		public String input;
		public int workTime;
		public int energy;
		public int xp;
		public String output1;
		public boolean output1_doublechance;
		public double output1_doublechanceAmount;
	}

	/**
	 * Gson target for one press file, filled by key name like the other two classes.
	 */
	public static class PressRecipe {
		public String input;
		public int workTime;
		public int energy;
		public int xp;
		public String output;
	}
}
