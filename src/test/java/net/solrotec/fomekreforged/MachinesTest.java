/*
 * Opens each machine and the advanced workbench as a player would and drives their screens with
 * simulated clicks, presses and held touches. placeAndUse puts a block one step east of the player
 * and right-clicks it, so every test reuses that same spot and each new block replaces the last.
 * Slot clicks go through the open container screen by slot index, while the workbench is worked by
 * pressing at screen coordinates and holding for a number of ticks. Results are read back from the
 * server player's inventory, container and player variables.
 */
package net.solrotec.fomekreforged;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Block;
import net.solrotec.fomekreforged.client.gui.AdvancedWorkbenchGuiScreen;
import net.solrotec.fomekreforged.client.gui.AlloySmelterGuiScreen;
import net.solrotec.fomekreforged.client.gui.ClusterCapacitorGuiScreen;
import net.solrotec.fomekreforged.client.gui.CrusherGuiScreen;
import net.solrotec.fomekreforged.client.gui.ElectricFurnaceGuiScreen;
import net.solrotec.fomekreforged.client.gui.FurnaceGeneratorGuiScreen;
import net.solrotec.fomekreforged.client.gui.PressGuiScreen;
import net.solrotec.fomekreforged.client.gui.SolarPanelGuiScreen;
import net.solrotec.fomekreforged.init.FomekreforgedModBlocks;
import net.solrotec.fomekreforged.init.FomekreforgedModItems;
import net.solrotec.fomekreforged.world.inventory.AdvancedWorkbenchGuiMenu;
import net.solrotec.fomekreforged.world.inventory.AlloySmelterGuiMenu;
import net.solrotec.fomekreforged.world.inventory.ClusterCapacitorGuiMenu;
import net.solrotec.fomekreforged.world.inventory.CrusherGuiMenu;
import net.solrotec.fomekreforged.world.inventory.ElectricFurnaceGuiMenu;
import net.solrotec.fomekreforged.world.inventory.FurnaceGeneratorGuiMenu;
import net.solrotec.fomekreforged.world.inventory.PressGuiMenu;
import net.solrotec.fomekreforged.world.inventory.SolarPanelGuiMenu;

/** Machines and the advanced workbench, placed, right-clicked and worked through their screens. */
class MachinesTest {
	/** Puts the block beside the player (a menu stays open only within 8 blocks) and right-clicks it; returns where. */
	private static BlockPos placeAndUse(Minecraft mc, Block block) {
		ServerPlayer player = TestGame.serverPlayer(mc);
		// One block along x from the player keeps the menu within reach while it is open.
		BlockPos pos = BlockPos.m_274561_(player.m_20185_() + 1, player.m_20186_(), player.m_20189_());
		player.m_284548_().m_7731_(pos, block.m_49966_(), 3);
		TestGame.rightClick(player, pos);
		// The tick lets the client open the screen the server's menu asked for.
		mc.runTick();
		return pos;
	}

	private static void clickSlot(Minecraft mc, int index) {
		AbstractContainerScreen<?> screen = (AbstractContainerScreen<?>) mc.f_91080_;
		Slot slot = screen.m_6262_().m_38853_(index);
		// Slot positions are relative to the screen's left and top; adding 8 hits a slot's middle,
		// and the assertion fails if the screen did not take the click.
		assertTrue(screen.m_6375_(screen.getGuiLeft() + slot.f_40220_ + 8, screen.getGuiTop() + slot.f_40221_ + 8, 0));
		mc.runTick();
	}

	@Test
	void rightClickedMachinesOpenTheirScreensAndMenus() {
		Minecraft mc = TestGame.join("machines_open");
		// Iteration order of Map.of is unspecified, which does not matter because each placement
		// replaces the previous machine at the same spot and each is checked on its own.
		Map<Block, List<Class<?>>> machines = Map.of(FomekreforgedModBlocks.ALLOY_SMELTER.get(), List.of(AlloySmelterGuiMenu.class, AlloySmelterGuiScreen.class),
				FomekreforgedModBlocks.ELECTRIC_FURNACE.get(), List.of(ElectricFurnaceGuiMenu.class, ElectricFurnaceGuiScreen.class),
				FomekreforgedModBlocks.SOLAR_PANEL.get(), List.of(SolarPanelGuiMenu.class, SolarPanelGuiScreen.class),
				FomekreforgedModBlocks.CLUSTER_CAPACITOR.get(), List.of(ClusterCapacitorGuiMenu.class, ClusterCapacitorGuiScreen.class),
				FomekreforgedModBlocks.FURNACE_GENERATOR.get(), List.of(FurnaceGeneratorGuiMenu.class, FurnaceGeneratorGuiScreen.class),
				FomekreforgedModBlocks.CRUSHER.get(), List.of(CrusherGuiMenu.class, CrusherGuiScreen.class),
				FomekreforgedModBlocks.PRESS.get(), List.of(PressGuiMenu.class, PressGuiScreen.class));
		for (Map.Entry<Block, List<Class<?>>> machine : machines.entrySet()) {
			placeAndUse(mc, machine.getKey());
			// The server player's open menu and the client's current screen must both be the pair
			// listed for that block.
			assertInstanceOf(machine.getValue().get(0), TestGame.serverPlayer(mc).f_36096_, machine.getKey().toString());
			assertInstanceOf(machine.getValue().get(1), mc.f_91080_, machine.getKey().toString());
		}
	}

	@Test
	void alloySmelterFirstInputTakesIronDustAndRefusesCobblestone() {
		Minecraft mc = TestGame.join("machines_slots");
		mc.runTicks(20);
		ServerPlayer player = TestGame.serverPlayer(mc);
		// Inventory slot 0 holds three iron dust and slot 1 one cobblestone.
		player.m_150109_().f_35974_.set(0, new ItemStack(FomekreforgedModItems.IRON_DUST.get(), 3));
		player.m_150109_().f_35974_.set(1, new ItemStack(Blocks.f_50652_));
		BlockPos pos = placeAndUse(mc, FomekreforgedModBlocks.ALLOY_SMELTER.get());
		Container smelter = (Container) player.m_284548_().m_7702_(pos);
		// With 4 smelter slots before the 27 main inventory slots, index 31 is hotbar slot 1 (the
		// cobblestone) and index 32 is hotbar slot 1's neighbour; clicking it picks the stack up
		// before the smelter's input 0 is tried.
		clickSlot(mc, 4 + 27 + 1);
		clickSlot(mc, 0);
		// The cobblestone is refused, so input 0 stays empty.
		assertTrue(smelter.m_8020_(0).m_41619_());
		// Puts the cobblestone back, then picks up the iron dust from index 31 (hotbar slot 0) and
		// drops all three into input 0.
		clickSlot(mc, 4 + 27 + 1);
		clickSlot(mc, 4 + 27);
		clickSlot(mc, 0);
		assertEquals(FomekreforgedModItems.IRON_DUST.get(), smelter.m_8020_(0).m_41720_());
		assertEquals(3, smelter.m_8020_(0).m_41613_());
	}

	/** A left press at x, y of the workbench screen, held for the given ticks with the cursor there, then released. */
	private static void touch(Minecraft mc, int x, int y, int ticks) {
		// The window cursor is set to three times the screen coordinates so the screen sees the
		// cursor at x, y while the press is held.
		mc.f_91067_.moveTo(x * 3, y * 3);
		mc.f_91080_.m_6375_(x, y, 0);
		mc.runTicks(ticks);
		// Releasing ends the hold; the tick after it lets the server apply what the release sent.
		mc.f_91080_.m_6348_(x, y, 0);
		mc.runTick();
	}

	private static int count(ServerPlayer player, Item item) {
		// A limit of 0 makes the inventory call count matching stacks without removing any.
		return player.m_150109_().m_36022_(stack -> stack.m_41720_() == item, 0, null);
	}

	@Test
	void workbenchCraftsTheRecipeChosenByTouches() {
		Minecraft mc = TestGame.join("machines_workbench");
		mc.runTicks(20);
		ServerPlayer player = TestGame.serverPlayer(mc);
		// The hammer (250 uses) has two left: the first craft wears it, the second breaks it.
		ItemStack hammer = new ItemStack(FomekreforgedModItems.HAMMER.get());
		// Damage 248 of 250 uses leaves two uses.
		hammer.m_41721_(248);
		player.m_150109_().m_36054_(hammer);
		player.m_150109_().m_36054_(new ItemStack(FomekreforgedModItems.STEEL_PLATE.get(), 8));
		player.m_150109_().m_36054_(new ItemStack(FomekreforgedModItems.STEEL_ROD.get(), 8));
		placeAndUse(mc, FomekreforgedModBlocks.ADVANCED_WORKBENCH.get());
		assertInstanceOf(AdvancedWorkbenchGuiMenu.class, player.f_36096_);
		assertInstanceOf(AdvancedWorkbenchGuiScreen.class, mc.f_91080_);

		// The screen is 427 by 240, so its centre is 213, 120: the "blocks" category box is at 22..42, 73..93.
		touch(mc, 32, 83, 1);
		CompoundTag workbench = TestGame.vars(player).lastUsedAdvancedWorkbench;
		// The category touch is stored in the player's lastUsedAdvancedWorkbench compound.
		assertEquals("blocks", workbench.m_128461_("category"));
		// The recipes come in the compound's (hash) order: steel scaffolding is the first "blocks" cell, 47..65, 42..60.
		touch(mc, 56, 51, 1);
		workbench = TestGame.vars(player).lastUsedAdvancedWorkbench;
		assertEquals("steel_scaffolding", workbench.m_128461_("selectedRecipe"));

		// Held in the craft area (182..244, 137..151) for the 40 ticks of its craft time and one more.
		touch(mc, 213, 144, 50);
		// One craft takes 4 plates and 4 rods and gives 2 scaffolding: 8 becomes 4, 8 becomes 4
		// and 0 becomes 2.
		assertEquals(List.of(4, 4, 2), List.of(count(player, FomekreforgedModItems.STEEL_PLATE.get()), count(player, FomekreforgedModItems.STEEL_ROD.get()),
				count(player, FomekreforgedModItems.STEEL_SCAFFOLDING.get())));
		// The hammer's damage goes from 248 to 249.
		assertEquals(249, player.m_150109_().f_35974_.stream().filter(stack -> stack.m_41720_() == FomekreforgedModItems.HAMMER.get()).findFirst().orElseThrow().m_41773_());
		assertEquals(1, player.totalExperience);
		// The second craft uses the rest of the plates and rods and the hammer's last use, after
		// which no hammer is left.
		touch(mc, 213, 144, 50);
		assertEquals(List.of(0, 0, 4), List.of(count(player, FomekreforgedModItems.STEEL_PLATE.get()), count(player, FomekreforgedModItems.STEEL_ROD.get()),
				count(player, FomekreforgedModItems.STEEL_SCAFFOLDING.get())));
		assertEquals(0, count(player, FomekreforgedModItems.HAMMER.get()));
	}

	@Test
	void workbenchNeedsEveryRequiredToolAndNoneWhereTheRecipeNamesNone() throws Exception {
		Minecraft mc = TestGame.join("machines_workbench_tools");
		// The steel rod's file, written at the join, is rewritten without its hammer before the recipes load.
		Files.writeString(TestGame.ROOT.resolve("tmp/fomekreforged/data/recipes/advanced_workbench/steel_rod.json"),
				"{\"output\": [\"fomekreforged:steel_rod\", 1, 20, 1], \"recipe\": [[\"fomekreforged:steel_ingot\", 1]], \"required_tools\": [], \"category\": \"materials\"}");
		// The ticks after the rewrite let the loader read the hammerless steel rod file.
		mc.runTicks(20);
		ServerPlayer player = TestGame.serverPlayer(mc);
		// The player gets shears and the ingredients, but no hammer.
		player.m_150109_().m_36054_(new ItemStack(Items.f_42574_));
		player.m_150109_().m_36054_(new ItemStack(FomekreforgedModItems.STEEL_INGOT.get()));
		player.m_150109_().m_36054_(new ItemStack(FomekreforgedModItems.CLUSTER_CAPACITOR.get()));
		player.m_150109_().m_36054_(new ItemStack(FomekreforgedModItems.COPPER_WIRE.get(), 4));
		player.m_150109_().m_36054_(new ItemStack(FomekreforgedModItems.CIRCUIT.get(), 2));
		player.m_150109_().m_36054_(new ItemStack(FomekreforgedModItems.STEEL_PLATE.get(), 4));
		player.m_150109_().m_36054_(new ItemStack(FomekreforgedModItems.IRON_PLATE.get(), 4));
		placeAndUse(mc, FomekreforgedModBlocks.ADVANCED_WORKBENCH.get());

		// The "materials" box is at 22..42, 44..64 and the steel rod is its first cell.
		touch(mc, 32, 54, 1);
		touch(mc, 56, 51, 1);
		// The rewritten steel rod output gives 20 ticks of craft time, so a 30-tick hold is
		// enough.
		touch(mc, 213, 144, 30);
		// With an empty required_tools list the rod is made without any tool.
		assertEquals(1, count(player, FomekreforgedModItems.STEEL_ROD.get()));
		// The machine core, the third "blocks" cell (83..101, 42..60), needs the hammer as well as the shears.
		touch(mc, 32, 83, 1);
		touch(mc, 92, 51, 1);
		// Even a 90-tick hold yields nothing, since the machine core also needs the absent hammer.
		touch(mc, 213, 144, 90);
		assertEquals(0, count(player, FomekreforgedModItems.MACHINE_CORE.get()));
	}

	@Test
	void workbenchCraftsNothingWhenTheIngredientsLeaveDuringTheHold() {
		Minecraft mc = TestGame.join("machines_workbench_drop");
		mc.runTicks(20);
		ServerPlayer player = TestGame.serverPlayer(mc);
		player.m_150109_().m_36054_(new ItemStack(FomekreforgedModItems.HAMMER.get()));
		player.m_150109_().m_36054_(new ItemStack(FomekreforgedModItems.STEEL_PLATE.get(), 4));
		player.m_150109_().m_36054_(new ItemStack(FomekreforgedModItems.STEEL_ROD.get(), 4));
		placeAndUse(mc, FomekreforgedModBlocks.ADVANCED_WORKBENCH.get());
		touch(mc, 32, 83, 1);
		touch(mc, 56, 51, 1);

		mc.f_91067_.moveTo(213 * 3, 144 * 3);
		mc.f_91080_.m_6375_(213, 144, 0);
		// Twenty ticks into the hold, half of the 40-tick craft time.
		mc.runTicks(20);
		// The plates leave the inventory halfway through the steel scaffolding's 40 ticks; the hold goes on.
		player.m_150109_().m_36022_(stack -> stack.m_41720_() == FomekreforgedModItems.STEEL_PLATE.get(), 4, null);
		// The hold reaches 50 ticks in all, past the craft time.
		mc.runTicks(30);
		mc.f_91080_.m_6348_(213, 144, 0);
		// The rods are untouched and no scaffolding appears, so a craft whose ingredients are
		// short when it finishes takes nothing.
		assertEquals(List.of(4, 0), List.of(count(player, FomekreforgedModItems.STEEL_ROD.get()), count(player, FomekreforgedModItems.STEEL_SCAFFOLDING.get())));
	}
}
