package net.solrotec.fomekreforged.example;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.forge.JustEnoughItems;

import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.storage.PrimaryLevelData;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.fml.ModList;
import net.solrotec.fomekreforged.FomekreforgedMod;
import net.solrotec.fomekreforged.entity.RiftEntity;
import net.solrotec.fomekreforged.init.FomekreforgedModItems;
import net.solrotec.fomekreforged.network.FomekreforgedModVariables;

/**
 * The example host, on the stand-in game: start the game in a game folder with the mod, load or
 * create a world, log one player in, then read lines: "/..." runs as that player's chat command,
 * "tick N" runs N ticks (20 a second), "key N down" / "key N up" presses or releases a key (one tick follows),
 * "scroll 1" turns the mouse wheel, "vars NAME" prints one of the player's variables as the client sees
 * them, "jei" shows JEI's recipe categories, "setblock X Y Z id[prop=value,...]" puts a block there,
 * "hold id [count]" puts a stack in the main hand, "use X Y Z" right-clicks the block there with the
 * main hand (the server's handling), "sprint on|off", "swim on|off", "crouch on|off", "turn YAW", "jump", "glide"
 * (with an elytra), "hit" (a zombie), "mine" (a stone block beside it), "hurt N [damage type]" and
 * "skills" (the player's training, health, armour, XP),
 * "inventory" opens the inventory (key E), "screen" shows the open screen (and the strings it draws), "click N" clicks widget N of it, "slot N"
 * clicks slot N of its menu, "esc" presses Escape, "give ID [count]" puts items in the inventory,
 * "touch X Y [N]" presses the mouse at X, Y of the screen, holds it N ticks and releases it, and
 * "vars" prints the player's variables, "where" (position, main hand, world seed),
 * "charge N" gives the device worn on an arm (the right one if it holds the device) N energy (the mod has no charger for it) and
 * "device" prints the worn device's tag; "chunks N" loads N new chunks far apart and lists the
 * rifts in the world, "rift touch [earthId]" walks into the nearest rift (giving it that earth),
 * "rift click" right-clicks it; "frame [third]" prints what a frame draws (first person, or from
 * behind), "look X Y Z" stands the player above that block looking down at it and prints a frame;
 * end of input stops the game and ends the process.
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
			try {
				if (line.equals("tick") || line.startsWith("tick ")) {
					// at the game's pace, 20 ticks a second: the mod's own threads wait in real time
					for (int i = line.length() > 4 ? Integer.parseInt(line.substring(4).trim()) : 1; i > 0; i--) {
						mc.runTick();
						Thread.sleep(50);
					}
				} else if (mc.f_91074_ == null) {
					System.out.println("No world joined (a trip between earths takes a few seconds): tick on");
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
				} else if (line.startsWith("setblock ") || line.startsWith("hold ") || line.startsWith("use ")) {
					ServerPlayer player = mc.m_91092_().getPlayer(mc.f_91074_.m_20148_());
					String[] a = line.split(" +");
					if (a[0].equals("hold")) {
						player.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(a[1])), a.length > 2 ? Integer.parseInt(a[2]) : 1));
					} else {
						BlockPos pos = new BlockPos(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3]));
						if (a[0].equals("setblock")) {
							player.m_284548_().m_7731_(pos, parseState(a[4]), 3);
						} else {
							player.f_8941_.m_7179_(player, player.m_284548_(), player.m_21205_(), InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.f_82478_, Direction.UP, pos, false));
							System.out.println("Now there: " + player.m_284548_().m_8055_(pos) + "; main hand: " + player.m_21205_() + (player.m_21205_().m_41763_() ? " (damage " + player.m_21205_().m_41773_() + ")" : ""));
						}
					}
					mc.runTick();
					if (a[0].equals("use"))
						showScreen(mc.f_91080_);
				} else if (rifts(mc, line)) {
					continue;
				} else if (play(mc.m_91092_().getPlayer(mc.f_91074_.m_20148_()), line)) {
					mc.runTick();
				} else if (line.startsWith("charge ") || line.equals("device")) {
					FomekreforgedModVariables.PlayerVariables vars = mc.m_91092_().getPlayer(mc.f_91074_.m_20148_()).getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
					ItemStack device = vars.slotRightArm.m_41720_() == FomekreforgedModItems.MULTIVERSAL_DEVICE.get() ? vars.slotRightArm : vars.slotLeftArm;
					if (line.startsWith("charge "))
						device.m_41784_().m_128347_("energy", Double.parseDouble(line.substring(7).trim()));
					System.out.println("device " + device + " " + device.m_41784_());
				} else if (line.equals("inventory") || line.startsWith("click ") || line.startsWith("slot ") || line.equals("esc") || line.equals("screen")) {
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
					String[] a = line.split(" +");
					mc.m_91092_().getPlayer(mc.f_91074_.m_20148_()).m_150109_().m_36054_(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(a[1])), a.length > 2 ? Integer.parseInt(a[2]) : 1));
					mc.runTick();
				} else if (line.startsWith("touch ") && mc.f_91080_ != null) {
					String[] a = line.split(" +");
					int x = Integer.parseInt(a[1]), y = Integer.parseInt(a[2]);
					mc.f_91067_.moveTo(x * mc.m_91268_().m_85449_(), y * mc.m_91268_().m_85449_());
					mc.f_91080_.m_6375_(x, y, 0);
					mc.runTicks(a.length > 3 ? Integer.parseInt(a[3]) : 1);
					mc.f_91080_.m_6348_(x, y, 0);
					mc.runTick();
				} else if (line.equals("vars")) {
					System.out.println(mc.f_91074_.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null).writeNBT());
				} else if (!line.isEmpty()) {
					System.out.println("Unknown input: " + line);
				}
			} catch (RuntimeException e) {
				System.out.println("Could not do '" + line + "': " + e);
			}
		}
		mc.quit();
		System.out.println("Stopped; world saved under " + new File(gameDir, "saves/" + world));
		// the game ends its process when it quits (the training menu's timers would keep this one alive)
		System.exit(0);
	}

	/** "namespace:block[name=value,...]": the block's state with those property values. */
	private static BlockState parseState(String text) {
		int open = text.indexOf('[');
		Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(open < 0 ? text : text.substring(0, open)));
		BlockState state = block.m_49966_();
		if (open >= 0)
			for (String pair : text.substring(open + 1, text.length() - 1).split(","))
				state = withValue(state, block.m_49965_().m_61081_(pair.split("=")[0]), pair.split("=")[1]);
		return state;
	}

	private static <T extends Comparable<T>> BlockState withValue(BlockState state, Property<T> property, String value) {
		return state.m_61124_(property, property.m_6215_(value).orElseThrow());
	}

	/** Rifts and frames: new chunks, the nearest rift touched or right-clicked, what a frame draws. */
	private static boolean rifts(Minecraft mc, String line) {
		String[] w = line.split(" +");
		if (!List.of("chunks", "rift", "frame", "look").contains(w[0]))
			return false;
		ServerPlayer player = mc.m_91092_().getPlayer(mc.f_91074_.m_20148_());
		RiftEntity rift = player.m_284548_().getAllEntities().stream().filter(e -> e instanceof RiftEntity).map(e -> (RiftEntity) e)
				.min(Comparator.comparingDouble(e -> e.m_20238_(player.m_20182_()))).orElse(null);
		switch (w[0]) {
			case "chunks" -> {
				// a row of chunks 1024 blocks apart, somewhere not yet explored
				int row = ThreadLocalRandom.current().nextInt(1, 1 << 20) * 64;
				for (int i = 1; i <= Integer.parseInt(w[1]); i++)
					player.m_284548_().loadChunk(i * 64, row);
				mc.runTicks(6);
				player.m_284548_().getAllEntities().stream().filter(e -> e instanceof RiftEntity)
						.forEach(e -> System.out.println("rift at " + e.m_20185_() + " " + e.m_20186_() + " " + e.m_20189_()));
			}
			case "rift" -> {
				if (rift == null) {
					System.out.println("No rift yet: load chunks first");
				} else if (w[1].equals("click")) {
					player.interactOn(rift, InteractionHand.MAIN_HAND);
				} else {
					if (w.length > 2)
						rift.getPersistentData().m_128347_("earthId", Double.parseDouble(w[2]));
					player.m_6021_(rift.m_20185_(), rift.m_20186_(), rift.m_20189_());
					mc.runTicks(12);
					System.out.println("rift data " + rift.getPersistentData().m_128423_("travelCooldown") + " cooldown, earth " + rift.getPersistentData().m_128423_("earthId"));
				}
			}
			case "frame", "look" -> {
				if (w[0].equals("look")) {
					BlockPos pos = new BlockPos(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]));
					// what the server's chunk data would tell the client
					mc.f_91073_.m_7731_(pos, player.m_284548_().m_8055_(pos), 3);
					mc.f_91074_.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_() + 1, pos.m_123343_() + 0.5);
					mc.f_91074_.m_146926_(90);
				}
				mc.f_91066_.setCameraType(w.length > 1 && w[1].equals("third") ? CameraType.THIRD_PERSON_BACK : CameraType.FIRST_PERSON);
				mc.f_91063_.renderFrame().forEach(drawn -> System.out.println("[frame] " + drawn));
			}
		}
		return true;
	}

	/** What the player does in the server's world: moves, fights and mines through the stand-in's player. */
	private static boolean play(ServerPlayer player, String line) {
		String[] w = line.split(" ");
		BlockPos beside = BlockPos.m_274561_(player.m_20185_() + 2, player.m_20186_(), player.m_20189_());
		switch (w[0]) {
			case "sprint", "swim" -> {
				// swimming is sprinting in water
				player.m_6858_(w.length > 1 && w[1].equals("on"));
				player.m_20282_(player.m_20142_() && w[0].equals("swim"));
				player.zza = player.m_20142_() ? 1 : 0;
			}
			case "crouch" -> player.m_20260_(w.length > 1 && w[1].equals("on"));
			case "jump" -> player.jumpFromGround();
			case "glide" -> {
				player.m_8061_(EquipmentSlot.CHEST, new ItemStack(Items.ELYTRA));
				player.jumpFromGround();
				System.out.println("gliding " + player.tryToStartFallFlying());
			}
			case "hurt" -> {
				player.m_6469_(new DamageSource(DamageTypes.holder(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation(w.length > 2 ? w[2] : "generic")))), Float.parseFloat(w[1]));
				System.out.println("health " + player.m_21223_());
			}
			case "turn" -> player.m_146922_(Float.parseFloat(w[1]));
			case "hit" -> {
				Zombie zombie = player.m_9236_().getAllEntities().stream().filter(e -> e instanceof Zombie).map(e -> (Zombie) e).findFirst().orElse(null);
				if (zombie == null)
					player.m_9236_().m_7967_(zombie = new Zombie(EntityType.ZOMBIE, player.m_9236_()));
				player.attack(zombie);
				System.out.println("zombie health " + zombie.m_21223_());
			}
			case "mine" -> {
				player.m_9236_().m_7731_(beside, Blocks.f_50069_.m_49966_(), 3);
				player.f_8941_.startDestroyBlock(beside);
			}
			case "where" -> System.out.println("at " + player.m_20182_() + " holding " + player.m_21205_() + ", world seed " + ((PrimaryLevelData) player.f_8924_.m_129910_()).getSeed());
			case "skills" -> System.out.println("training " + player.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null).trainingData
					+ "\nmovement speed " + player.getAttributeValue(Attributes.f_22279_) + ", attack damage " + player.getAttributeValue(Attributes.f_22281_)
					+ ", dig speed on stone " + player.getDigSpeed(Blocks.f_50069_.m_49966_(), beside) + "\nhealth " + player.m_21223_() + " of " + player.m_21233_()
					+ ", armour " + player.getAttributeValue(Attributes.f_22284_) + ", XP points " + player.totalExperience);
			default -> {
				return false;
			}
		}
		return true;
	}

	private static <T> void showCategory(JustEnoughItems.Runtime jei, IRecipeCategory<T> category) {
		List<T> recipes = jei.getRecipes(category.getRecipeType());
		System.out.println("[jei] " + category.getTitle().getString() + ": " + recipes.size() + " recipes, made in " + jei.getCatalysts(category.getRecipeType()));
		for (T recipe : recipes)
			System.out.println("[jei]   " + jei.layout(category.getRecipeType(), recipe));
	}

	private static void click(Screen screen, double x, double y) {
		screen.m_6375_(x, y, 0);
		screen.m_6348_(x, y, 0);
	}

	/** The open screen, its widgets by number, the strings it draws (rendered once, the mouse away) and the items in its menu's slots. */
	private static void showScreen(Screen screen) {
		System.out.println("Screen: " + (screen == null ? "none" : screen.getClass().getName()));
		if (screen == null)
			return;
		for (int i = 0; i < screen.m_6702_().size(); i++) {
			GuiEventListener child = screen.m_6702_().get(i);
			if (child instanceof AbstractWidget w)
				System.out.println("  widget " + i + ": " + child.getClass().getSimpleName() + " '" + w.m_6035_().getString() + "' at " + w.m_252754_() + "," + w.m_252907_());
		}
		GuiGraphics graphics = new GuiGraphics();
		screen.m_88315_(graphics, -1, -1, 0);
		graphics.strings.forEach(text -> System.out.println("  text '" + text + "'"));
		if (screen instanceof AbstractContainerScreen<?> menuScreen)
			for (Slot slot : menuScreen.m_6262_().f_38839_)
				if (slot.m_6657_())
					System.out.println("  slot " + slot.f_40219_ + ": " + slot.m_7993_());
	}
}
