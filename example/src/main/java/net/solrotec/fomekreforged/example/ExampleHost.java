package net.solrotec.fomekreforged.example;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.forge.JustEnoughItems;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.ModList;
import net.solrotec.fomekreforged.FomekreforgedMod;

/**
 * The host's part, on the stand-in game: start the game in a game folder with the mod, load or
 * create a world, log one player in, then read lines: "/..." runs as that player's chat command,
 * "tick N" runs N ticks, "jei" shows JEI's recipe categories, end of input stops the game.
 * Arguments: [game folder] [world name]; the folder defaults to the fomekreforged.gamedir setting or ".".
 */
public class ExampleHost {
	public static void main(String[] args) throws Exception {
		File gameDir = new File(args.length > 0 ? args[0] : System.getProperty("fomekreforged.gamedir", "."));
		String world = args.length > 1 ? args[1] : "New World";
		Minecraft mc = Minecraft.boot(gameDir, "Dev", FomekreforgedMod.class, JustEnoughItems.class);
		mc.setChatListener(text -> System.out.println("[chat] " + text));
		System.out.println("Loaded mods: " + ModList.get().getMods());
		mc.m_231466_().m_233133_(null, world);
		System.out.println("Joined " + world + " as " + mc.f_91074_.m_7755_().getString() + " (" + mc.f_91074_.m_20149_() + ")");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			line = line.trim();
			if (line.startsWith("tick")) {
				mc.runTicks(line.length() > 4 ? Integer.parseInt(line.substring(4).trim()) : 1);
			} else if (line.startsWith("/")) {
				mc.sendCommand(line.substring(1));
				mc.runTick();
			} else if (line.equals("jei")) {
				JustEnoughItems.Runtime jei = JustEnoughItems.getRuntime();
				jei.getCategories().forEach((type, category) -> showCategory(jei, category));
			} else if (!line.isEmpty()) {
				System.out.println("Unknown input: " + line);
			}
		}
		mc.quit();
		System.out.println("Stopped; world saved under " + new File(gameDir, "saves/" + world));
	}

	private static <T> void showCategory(JustEnoughItems.Runtime jei, IRecipeCategory<T> category) {
		List<T> recipes = jei.getRecipes(category.getRecipeType());
		System.out.println("[jei] " + category.getTitle().getString() + ": " + recipes.size() + " recipes, made in " + jei.getCatalysts(category.getRecipeType()));
		for (T recipe : recipes)
			System.out.println("[jei]   " + jei.layout(category.getRecipeType(), recipe));
	}
}
