package net.solrotec.fomekreforged;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;

import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.forge.JustEnoughItems;
import net.minecraft.client.Minecraft;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.solrotec.fomekreforged.init.FomekreforgedModBlocks;
import net.solrotec.fomekreforged.init.FomekreforgedModJeiPlugin;

/** After joining a world, JEI's machine categories hold the recipes of the generated files. */
class JeiRecipesTest {
	@Test
	void machineCategoriesShowTheGeneratedRecipes() throws Exception {
		Minecraft mc = TestGame.join("jei");
		// FomekreforgedJeiPlugin adds the recipes a second after the runtime is available, to the
		// runtime of the latest join: a join of an earlier test must have had its second first
		for (int i = 0; i < 30; i++) {
			Thread.sleep(50);
			mc.runTick();
		}
		mc = TestGame.join("jei");
		JustEnoughItems.Runtime jei = JustEnoughItems.getRuntime();
		for (int i = 0; i < 100 && jei.getRecipes(FomekreforgedModJeiPlugin.JeiTypePress_Type).isEmpty(); i++) {
			Thread.sleep(50);
			mc.runTick();
		}
		check(jei, FomekreforgedModJeiPlugin.JeiTypeAlloySmelter_Type, "alloy_smelter", FomekreforgedModBlocks.ALLOY_SMELTER, "input1", "input2", "output");
		check(jei, FomekreforgedModJeiPlugin.JeiTypeCrusher_Type, "crusher", FomekreforgedModBlocks.CRUSHER, "input", "output1");
		check(jei, FomekreforgedModJeiPlugin.JeiTypePress_Type, "press", FomekreforgedModBlocks.PRESS, "input", "output");
	}

	/** One recipe a file, each laid out by its category with the items of its file: inputs, then the output. */
	private static <T extends Recipe<?>> void check(JustEnoughItems.Runtime jei, RecipeType<T> type, String folder, RegistryObject<Block> machine, String... keys) throws Exception {
		assertEquals(machine.get().m_5456_(), jei.getCatalysts(type).get(0).m_41720_());
		List<T> recipes = jei.getRecipes(type);
		assertEquals(TestGame.ROOT.resolve("tmp/fomekreforged/data/recipes/" + folder).toFile().list().length, recipes.size());
		for (T recipe : recipes) {
			JsonObject file = JsonParser.parseString(Files.readString(TestGame.ROOT.resolve("tmp/fomekreforged/data/recipes/" + folder + "/" + recipe.m_6423_().m_135815_() + ".json"))).getAsJsonObject();
			List<JustEnoughItems.Slot> slots = jei.layout(type, recipe);
			assertEquals(keys.length, slots.size());
			for (int i = 0; i < keys.length; i++) {
				assertEquals(i < keys.length - 1 ? RecipeIngredientRole.INPUT : RecipeIngredientRole.OUTPUT, slots.get(i).role());
				assertEquals(file.get(keys[i]).getAsString(), ForgeRegistries.ITEMS.getKey(slots.get(i).stacks().get(0).m_41720_()).toString());
			}
		}
	}
}
