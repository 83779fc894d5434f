package net.solrotec.fomekreforged.example;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.fml.ModList;
import net.solrotec.fomekreforged.FomekreforgedMod;
import net.solrotec.fomekreforged.network.FomekreforgedModVariables;

/**
 * The host's part, on the stand-in game: start the game in a game folder with the mod, load or
 * create a world, log one player in, then read lines: "/..." runs as that player's chat command,
 * "tick N" runs N ticks, end of input stops the game. The player's hands: "inventory" opens the
 * inventory (key E), "click N" clicks widget N of the open screen, "slot N" clicks slot N of its
 * menu, "esc" presses Escape; "give ID" puts an item in the inventory and "vars" prints the
 * player's variables.
 * Arguments: [game folder] [world name]; the folder defaults to the fomekreforged.gamedir setting or ".".
 */
public class ExampleHost {
	public static void main(String[] args) throws Exception {
		File gameDir = new File(args.length > 0 ? args[0] : System.getProperty("fomekreforged.gamedir", "."));
		String world = args.length > 1 ? args[1] : "New World";
		Minecraft mc = Minecraft.boot(gameDir, "Dev", FomekreforgedMod.class);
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
			} else if (line.equals("inventory") || line.startsWith("click ") || line.startsWith("slot ") || line.equals("esc")) {
				Screen screen = mc.f_91080_;
				if (line.equals("inventory"))
					mc.m_91152_(new InventoryScreen(mc.f_91074_));
				else if (screen == null)
					System.out.println("No screen is open");
				else if (line.equals("esc"))
					screen.m_7933_(256, 0, 0);
				else if (line.startsWith("click ") && screen.m_6702_().get(Integer.parseInt(line.substring(6).trim())) instanceof AbstractWidget w)
					click(screen, w.m_252754_() + w.m_5711_() / 2.0, w.m_252907_() + w.m_93694_() / 2.0);
				else if (line.startsWith("slot ") && screen instanceof AbstractContainerScreen<?> menuScreen) {
					Slot slot = menuScreen.m_6262_().m_38853_(Integer.parseInt(line.substring(5).trim()));
					click(screen, menuScreen.getGuiLeft() + slot.f_40220_ + 8, menuScreen.getGuiTop() + slot.f_40221_ + 8);
				}
				mc.runTick();
				showScreen(mc.f_91080_);
			} else if (line.startsWith("give ")) {
				mc.m_91092_().getPlayer(mc.f_91074_.m_20148_()).m_150109_().m_36054_(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(line.substring(5).trim()))));
				mc.runTick();
			} else if (line.equals("vars")) {
				System.out.println(mc.f_91074_.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null).writeNBT());
			} else if (!line.isEmpty()) {
				System.out.println("Unknown input: " + line);
			}
		}
		mc.quit();
		System.out.println("Stopped; world saved under " + new File(gameDir, "saves/" + world));
	}

	private static void click(Screen screen, double x, double y) {
		screen.m_6375_(x, y, 0);
		screen.m_6348_(x, y, 0);
	}

	/** The open screen, its widgets by number and the items in its menu's slots. */
	private static void showScreen(Screen screen) {
		System.out.println("Screen: " + (screen == null ? "none" : screen.getClass().getName()));
		if (screen == null)
			return;
		for (int i = 0; i < screen.m_6702_().size(); i++) {
			GuiEventListener child = screen.m_6702_().get(i);
			if (child instanceof AbstractWidget w)
				System.out.println("  widget " + i + ": " + child.getClass().getSimpleName() + " '" + w.m_6035_().getString() + "' at " + w.m_252754_() + "," + w.m_252907_());
		}
		if (screen instanceof AbstractContainerScreen<?> menuScreen)
			for (Slot slot : menuScreen.m_6262_().f_38839_)
				if (slot.m_6657_())
					System.out.println("  slot " + slot.f_40219_ + ": " + slot.m_7993_());
	}
}
