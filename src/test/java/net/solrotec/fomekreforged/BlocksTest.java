/*
 * Joins a fresh test world per test through TestGame and checks the mod's blocks and the world
 * data they fill. Recipe files written at the join are read into per-machine recipe compounds
 * after a few ticks, and a malformed file is dropped without blocking its neighbours. The hammer
 * turns a complete core-and-scaffolding cube into a rift manipulator, and leaves an incomplete one
 * alone. The build and offset helpers lay that cube out around a core position, with dz choosing
 * the north or south layout. Rejoining a world by the same name reloads it, which lets the rift
 * test check what was saved.
 */
package net.solrotec.fomekreforged;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.solrotec.fomekreforged.block.MachineCoreBlock;
import net.solrotec.fomekreforged.init.FomekreforgedModBlocks;
import net.solrotec.fomekreforged.init.FomekreforgedModItems;
import net.solrotec.fomekreforged.init.FomekreforgedModTabs;
import net.solrotec.fomekreforged.network.FomekreforgedModVariables;

class BlocksTest {
	/**
	 * Counts every entry in one machine's recipe folder under the system temp directory. The
	 * folder must exist, since the entry count is read straight off the listing.
	 */
	private static int files(String machine) {
		return new File(System.getProperty("java.io.tmpdir"), "fomekreforged/data/recipes/" + machine).list().length;
	}

	@Test
	void joiningWritesRecipeFilesAndFillsTables() {
		Minecraft mc = TestGame.join("blocks_recipes");
		// Twenty ticks give the files written at the join time to be read into the map variables
		// before anything is compared.
		mc.runTicks(20);
		// Expected file counts per folder: 3 alloy smelter, 26 crusher, 9 press and 16 advanced
		// workbench recipes.
		assertEquals(List.of(3, 26, 9, 16), List.of(files("alloy_smelter"), files("crusher"), files("press"), files("advanced_workbench")));
		FomekreforgedModVariables.MapVariables vars = FomekreforgedModVariables.MapVariables.get(TestGame.serverPlayer(mc).m_284548_());
		// Each recipe compound is expected to hold one entry per file, so its size equals its
		// folder's count; the rift manipulator compound is expected to hold 4 entries, which no
		// folder supplies.
		assertEquals(List.of(files("alloy_smelter"), files("crusher"), files("press"), files("advanced_workbench"), 4), List.of(vars.alloySmelterRecipes.m_128440_(), vars.crusherRecipes.m_128440_(), vars.pressRecipes.m_128440_(), vars.advancedWorkbenchRecipes.m_128440_(), vars.riftManipulator.m_128440_()));
		// Recipes are keyed by file name without extension, so the steel_ingot file's input1 is
		// read back under "steel_ingot".
		assertEquals("fomekreforged:iron_dust", vars.alloySmelterRecipes.m_128469_("steel_ingot").m_128461_("input1"));
	}

	@Test
	void aBadRecipeFileIsSkippedAndItsNeighboursLoad() throws Exception {
		Minecraft mc = TestGame.join("blocks_bad_recipes");
		// Beside the files written at the join, before they load: broken JSON, crusher and press recipes
		// without their outputs, a workbench recipe whose output lacks craft time and xp.
		String[][] bad = {{"alloy_smelter", "{\"output\": \"fomekreforged:steel_ingot\","}, {"crusher", "{\"input\": \"minecraft:cobblestone\"}"},
				{"press", "{\"input\": \"minecraft:iron_ingot\", \"workTime\": 100, \"energy\": 10, \"xp\": 1}"},
				{"advanced_workbench", "{\"category\": \"items\", \"output\": [\"minecraft:stick\", 1], \"recipe\": [], \"required_tools\": []}"}};
		// Each bad.json lands in its folder before the ticks below, so the loader sees it in the
		// same pass as the good files and each folder grows by one.
		for (String[] file : bad)
			Files.writeString(new File(System.getProperty("java.io.tmpdir"), "fomekreforged/data/recipes/" + file[0] + "/bad.json").toPath(), file[1]);
		mc.runTicks(20);
		FomekreforgedModVariables.MapVariables vars = FomekreforgedModVariables.MapVariables.get(TestGame.serverPlayer(mc).m_284548_());
		// One fewer recipe than files in every folder means exactly the bad file was dropped and
		// every other file in the folder still loaded.
		assertEquals(List.of(files("alloy_smelter") - 1, files("crusher") - 1, files("press") - 1, files("advanced_workbench") - 1),
				List.of(vars.alloySmelterRecipes.m_128440_(), vars.crusherRecipes.m_128440_(), vars.pressRecipes.m_128440_(), vars.advancedWorkbenchRecipes.m_128440_()));
	}

	@Test
	void creativeTabsListTheirEntries() {
		TestGame.join("blocks_tabs");
		// Reduces each tab's displayed stacks to their items, kept in display order so first and
		// last entries can be checked.
		List<Item> main = FomekreforgedModTabs.CREATIVE_TAB_FOMEK_REFORGED.get().m_261235_().stream().map(ItemStack::m_41720_).toList();
		List<Item> materials = FomekreforgedModTabs.CREATIVE_TAB_FOMEK_REFORGED_MATERIALS.get().m_261235_().stream().map(ItemStack::m_41720_).toList();
		assertEquals(23, main.size());
		assertEquals(FomekreforgedModItems.ADVANCED_WORKBENCH.get(), main.get(0));
		assertEquals(FomekreforgedModItems.TREE_TAP.get(), main.get(22));
		assertEquals(41, materials.size());
		assertEquals(FomekreforgedModItems.TIN_ORE.get(), materials.get(0));
		assertEquals(FomekreforgedModItems.STELLARITE_DUST.get(), materials.get(40));
	}

	/** The north layout (dz 1): a 3x3x3 of scaffolding with the core in the middle of its north face, air behind the core, three reflectors round the air; dz -1 mirrors it to the south one. */
	private static void build(ServerLevel level, BlockPos core, int dz) {
		// x and y run from -1 to 1 and z from 0 to 2 times dz, so with core z 0 the cube covers z
		// 0..2 for dz 1 and z -2..0 for dz -1.
		for (int x = -1; x <= 1; x++)
			for (int y = -1; y <= 1; y++)
				for (int z = 0; z <= 2; z++)
					level.m_7731_(new BlockPos(core.m_123341_() + x, core.m_123342_() + y, core.m_123343_() + z * dz), FomekreforgedModBlocks.STEEL_SCAFFOLDING.get().m_49966_(), 3);
		// The core and the air are placed after the fill, overwriting two of its 27 scaffolding
		// blocks.
		level.m_7731_(core, FomekreforgedModBlocks.MACHINE_CORE.get().m_49966_(), 3);
		level.m_7731_(offset(core, 0, 0, dz), Blocks.f_50016_.m_49966_(), 3);
		// For core (0,64,0) and dz 1 the reflectors go to (1,64,1), (-1,64,1) and (0,64,2), around
		// the air at (0,64,1).
		for (BlockPos reflector : new BlockPos[]{offset(core, 1, 0, dz), offset(core, -1, 0, dz), offset(core, 0, 0, 2 * dz)})
			level.m_7731_(reflector, FomekreforgedModBlocks.STELLARITE_REFLECTOR.get().m_49966_(), 3);
	}

	private static BlockPos offset(BlockPos pos, int x, int y, int z) {
		return new BlockPos(pos.m_123341_() + x, pos.m_123342_() + y, pos.m_123343_() + z);
	}

	@Test
	void hammerOnCompleteStructureBuildsRiftManipulator() {
		Minecraft mc = TestGame.join("blocks_rift");
		ServerPlayer player = TestGame.serverPlayer(mc);
		ServerLevel level = player.m_284548_();
		ItemStack hammer = new ItemStack(FomekreforgedModItems.HAMMER.get());
		// The stack reference is kept so the hammer's damage can be read after each click.
		player.m_8061_(EquipmentSlot.MAINHAND, hammer);

		BlockPos broken = new BlockPos(20, 64, 0);
		build(level, broken, 1);
		// Clears the top corner (21,65,2) of the cube, making this structure incomplete.
		level.m_7731_(offset(broken, 1, 1, 2), Blocks.f_50016_.m_49966_(), 3);
		TestGame.rightClick(player, broken);
		// Right-clicking an incomplete structure changes nothing: core and scaffolding stay and
		// the hammer takes no damage.
		assertSame(FomekreforgedModBlocks.MACHINE_CORE.get(), level.m_8055_(broken).m_60734_());
		assertSame(FomekreforgedModBlocks.STEEL_SCAFFOLDING.get(), level.m_8055_(offset(broken, 0, -1, 1)).m_60734_());
		assertEquals(0, hammer.m_41773_());

		BlockPos core = new BlockPos(0, 64, 0);
		build(level, core, 1);
		TestGame.rightClick(player, core);
		// For core (0,64,0) the machine sits at (0,63,1), the centre of the cube's bottom layer.
		BlockPos machine = offset(core, 0, -1, 1);
		// Every other one of the 27 cube positions, the core's own included, must become a dummy
		// block.
		for (int x = -1; x <= 1; x++)
			for (int y = -1; y <= 1; y++)
				for (int z = 0; z <= 2; z++) {
					BlockPos pos = offset(core, x, y, z);
					Block expected = pos.equals(machine) ? FomekreforgedModBlocks.RIFT_MANIPULATOR_MACHINE.get() : FomekreforgedModBlocks.RIFT_MANIPULATOR_DUMMY.get();
					assertSame(expected, level.m_8055_(pos).m_60734_(), pos.toString());
				}
		// One successful build costs the hammer one point of durability.
		assertEquals(1, hammer.m_41773_());
		// The top-corner dummy stores midY 63, the machine's y.
		assertEquals(63, level.m_7702_(offset(core, 1, 1, 2)).getPersistentData().m_128459_("midY"));

		// Joining the same world name again reloads the saved world, so these reads show the dummy
		// and machine data were written to disk.
		mc = TestGame.join("blocks_rift");
		level = TestGame.serverPlayer(mc).m_284548_();
		CompoundTag dummyData = level.m_7702_(offset(core, 1, 1, 2)).getPersistentData();
		// The dummy's stored mid point is the machine position (0,63,1).
		assertEquals(List.of(0.0, 63.0, 1.0), List.of(dummyData.m_128459_("midX"), dummyData.m_128459_("midY"), dummyData.m_128459_("midZ")));
		// The machine stores y 64, the core's height.
		assertEquals(64, level.m_7702_(machine).getPersistentData().m_128459_("y"));
	}

	@Test
	void coreFacesAwayFromItsPlacerAndHammeredBuildsThatLayout() {
		Minecraft mc = TestGame.join("blocks_rift_south");
		ServerPlayer player = TestGame.serverPlayer(mc);
		ServerLevel level = player.m_284548_();
		BlockPos core = new BlockPos(0, 64, 0);
		// Builds the south layout, then removes the core so it is placed by hand and takes its
		// facing from the placer.
		build(level, core, -1);
		level.m_7731_(core, Blocks.f_50016_.m_49966_(), 3);
		player.m_146922_(180);
		player.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(FomekreforgedModItems.MACHINE_CORE.get()));
		// Clicking the scaffolding one below the core's spot places the held core there while the
		// player is turned to yaw 180.
		TestGame.rightClick(player, offset(core, 0, -1, 0));
		assertEquals(Direction.SOUTH, level.m_8055_(core).m_61143_(MachineCoreBlock.FACING));
		player.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(FomekreforgedModItems.HAMMER.get()));
		TestGame.rightClick(player, core);
		assertSame(FomekreforgedModBlocks.RIFT_MANIPULATOR_DUMMY.get(), level.m_8055_(core).m_60734_());
		// In the south layout the machine is at (0,63,-1), the mirror of the north layout's
		// (0,63,1).
		assertSame(FomekreforgedModBlocks.RIFT_MANIPULATOR_MACHINE.get(), level.m_8055_(offset(core, 0, -1, -1)).m_60734_());
	}

	@Test
	void rightClickedFurnaceGeneratorHandsBackBuckets() {
		Minecraft mc = TestGame.join("blocks_machines");
		// The ticks let the queued join work run before the generator is placed.
		mc.runTicks(20);
		ServerPlayer player = TestGame.serverPlayer(mc);
		ServerLevel level = player.m_284548_();
		BlockPos generator = new BlockPos(3, 70, 3);
		level.m_7731_(generator, FomekreforgedModBlocks.FURNACE_GENERATOR.get().m_49966_(), 3);
		// Stores three buckets in the generator's persistent data for the click to hand back.
		level.m_7702_(generator).getPersistentData().m_128347_("bucketAmount", 3);
		TestGame.rightClick(player, generator);
		// With a limit of 0 the inventory call only counts matching stacks, here the three
		// returned buckets.
		assertEquals(3, player.m_150109_().m_36022_(stack -> stack.m_41720_() == Items.f_42446_, 0, null));
		assertEquals(0, level.m_7702_(generator).getPersistentData().m_128459_("bucketAmount"));
		// The click also records the generator's position as the player's last interacted block.
		assertEquals(new Vec3(3, 70, 3), TestGame.vars(player).lastBlockInteracted);
	}
}
