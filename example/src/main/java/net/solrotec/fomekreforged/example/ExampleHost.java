package net.solrotec.fomekreforged.example;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.forge.JustEnoughItems;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.fml.ModList;
import net.solrotec.fomekreforged.FomekreforgedMod;
import net.solrotec.fomekreforged.network.FomekreforgedModVariables;

/**
 * The host's part, on the stand-in game: start the game in a game folder with the mod, load or
 * create a world, log one player in, then read lines: "/..." runs as that player's chat command,
 * "tick N" runs N ticks, "key N down" / "key N up" presses or releases a key (one tick follows),
 * "scroll 1" turns the mouse wheel, "vars NAME" prints one of the player's variables as the client sees
 * them, "jei" shows JEI's recipe categories, end of input stops the game.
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
			} else if (line.startsWith("key ") && line.split(" ").length == 3) {
				mc.keyPress(line.split(" ")[1].toUpperCase().charAt(0), line.endsWith("down"));
				mc.runTick();
			} else if (line.startsWith("scroll ")) {
				mc.scrollMouse(Double.parseDouble(line.substring(7).trim()));
				mc.runTick();
			} else if (line.startsWith("vars ")) {
				CompoundTag vars = (CompoundTag) mc.f_91074_.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null).writeNBT();
				System.out.println(line.substring(5).trim() + " = " + vars.m_128423_(line.substring(5).trim()));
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
