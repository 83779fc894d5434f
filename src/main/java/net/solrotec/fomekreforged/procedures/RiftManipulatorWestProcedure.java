/*
 * Builds a 27-entry description of a 3×3×3 block arrangement and stores it in the level's map
 * variables under riftManipulator's "west" key. Each entry is its own compound holding a block
 * registry name string plus x, y and z offsets as doubles, keyed by the strings "1" to "27".
 * Offsets run 0 to 2 on x and -1 to 1 on y and z, so the MACHINE_CORE entry at (0,0,0) sits on one
 * face of the cube, not at its centre. Nothing in the world is placed or checked here; the method
 * only builds and stores this data.
 */
package net.solrotec.fomekreforged.procedures;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;
import net.solrotec.fomekreforged.init.FomekreforgedModBlocks;
import net.solrotec.fomekreforged.network.FomekreforgedModVariables;

public class RiftManipulatorWestProcedure {
	/**
	 * Takes only the level, which picks the map variables written at the end; the whole compound
	 * is rebuilt from nothing on every call, so repeated calls store the same pattern again.
	 */
	public static void execute(LevelAccessor world) {
		CompoundTag facing = new CompoundTag();
		CompoundTag structure = new CompoundTag();
		facing = new CompoundTag();
		structure = new CompoundTag();
		// Blocks are recorded by registry name, the namespace:path string of the block's registry
		// key, not as block objects, so any reader must look the name up in the block registry
		// again.
		facing.m_128365_("block", StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STEEL_SCAFFOLDING.get()).toString()));
		// Offsets are stored as DoubleTag although each is a whole number, so readers must read
		// them back as doubles.
		facing.m_128365_("x", DoubleTag.m_128500_(0));
		facing.m_128365_("y", DoubleTag.m_128500_(-1));
		facing.m_128365_("z", DoubleTag.m_128500_(-1));
		// Keys follow y outermost, then x, then z, so key = 9*(y+1) + 3*x + (z+1) + 1; this entry
		// (0,-1,-1) gives 0+0+0+1 = 1, and the core at (0,0,0) gives 9+0+1+1 = 11.
		structure.m_128365_("1", facing);
		// facing gets a fresh CompoundTag before each entry, so every key in structure refers to
		// its own compound rather than all keys sharing one object that later writes would
		// overwrite.
		facing = new CompoundTag();
		facing.m_128365_("block", StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STEEL_SCAFFOLDING.get()).toString()));
		facing.m_128365_("x", DoubleTag.m_128500_(0));
		facing.m_128365_("y", DoubleTag.m_128500_(-1));
		facing.m_128365_("z", DoubleTag.m_128500_(0));
		structure.m_128365_("2", facing);
		facing = new CompoundTag();
		facing.m_128365_("block", StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STEEL_SCAFFOLDING.get()).toString()));
		facing.m_128365_("x", DoubleTag.m_128500_(0));
		facing.m_128365_("y", DoubleTag.m_128500_(-1));
		facing.m_128365_("z", DoubleTag.m_128500_(1));
		structure.m_128365_("3", facing);
		facing = new CompoundTag();
		facing.m_128365_("block", StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STEEL_SCAFFOLDING.get()).toString()));
		facing.m_128365_("x", DoubleTag.m_128500_(1));
		facing.m_128365_("y", DoubleTag.m_128500_(-1));
		facing.m_128365_("z", DoubleTag.m_128500_(-1));
		structure.m_128365_("4", facing);
		facing = new CompoundTag();
		facing.m_128365_("block", StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STEEL_SCAFFOLDING.get()).toString()));
		facing.m_128365_("x", DoubleTag.m_128500_(1));
		facing.m_128365_("y", DoubleTag.m_128500_(-1));
		facing.m_128365_("z", DoubleTag.m_128500_(0));
		structure.m_128365_("5", facing);
		facing = new CompoundTag();
		facing.m_128365_("block", StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STEEL_SCAFFOLDING.get()).toString()));
		facing.m_128365_("x", DoubleTag.m_128500_(1));
		facing.m_128365_("y", DoubleTag.m_128500_(-1));
		facing.m_128365_("z", DoubleTag.m_128500_(1));
		structure.m_128365_("6", facing);
		facing = new CompoundTag();
		facing.m_128365_("block", StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STEEL_SCAFFOLDING.get()).toString()));
		facing.m_128365_("x", DoubleTag.m_128500_(2));
		facing.m_128365_("y", DoubleTag.m_128500_(-1));
		facing.m_128365_("z", DoubleTag.m_128500_(-1));
		structure.m_128365_("7", facing);
		facing = new CompoundTag();
		facing.m_128365_("block", StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STEEL_SCAFFOLDING.get()).toString()));
		facing.m_128365_("x", DoubleTag.m_128500_(2));
		facing.m_128365_("y", DoubleTag.m_128500_(-1));
		facing.m_128365_("z", DoubleTag.m_128500_(0));
		structure.m_128365_("8", facing);
		facing = new CompoundTag();
		facing.m_128365_("block", StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STEEL_SCAFFOLDING.get()).toString()));
		facing.m_128365_("x", DoubleTag.m_128500_(2));
		facing.m_128365_("y", DoubleTag.m_128500_(-1));
		facing.m_128365_("z", DoubleTag.m_128500_(1));
		structure.m_128365_("9", facing);
		// The y=0 layer, keys 10 to 18, is the only one that mixes block types; the y=-1 layer
		// before it and the y=1 layer after it are all STEEL_SCAFFOLDING.
		facing = new CompoundTag();
		facing.m_128365_("block", StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STEEL_SCAFFOLDING.get()).toString()));
		facing.m_128365_("x", DoubleTag.m_128500_(0));
		facing.m_128365_("y", DoubleTag.m_128500_(0));
		facing.m_128365_("z", DoubleTag.m_128500_(-1));
		structure.m_128365_("10", facing);
		facing = new CompoundTag();
		// MACHINE_CORE takes offset (0,0,0), the point every other offset is measured from, which
		// lies on the x=0 face of the grid.
		facing.m_128365_("block", StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.MACHINE_CORE.get()).toString()));
		facing.m_128365_("x", DoubleTag.m_128500_(0));
		facing.m_128365_("y", DoubleTag.m_128500_(0));
		facing.m_128365_("z", DoubleTag.m_128500_(0));
		structure.m_128365_("11", facing);
		facing = new CompoundTag();
		facing.m_128365_("block", StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STEEL_SCAFFOLDING.get()).toString()));
		facing.m_128365_("x", DoubleTag.m_128500_(0));
		facing.m_128365_("y", DoubleTag.m_128500_(0));
		facing.m_128365_("z", DoubleTag.m_128500_(1));
		structure.m_128365_("12", facing);
		facing = new CompoundTag();
		// STELLARITE_REFLECTOR appears three times in this layer, at (1,0,-1), (1,0,1) and
		// (2,0,0), which are keys 13, 15 and 17.
		facing.m_128365_("block", StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STELLARITE_REFLECTOR.get()).toString()));
		facing.m_128365_("x", DoubleTag.m_128500_(1));
		facing.m_128365_("y", DoubleTag.m_128500_(0));
		facing.m_128365_("z", DoubleTag.m_128500_(-1));
		structure.m_128365_("13", facing);
		facing = new CompoundTag();
		// Cell (1,0,0), key 14, names the vanilla block Blocks.f_50016_ instead of a mod block;
		// its four neighbours on x and z are the core at (0,0,0) and the three reflectors.
		facing.m_128365_("block", StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(Blocks.f_50016_).toString()));
		facing.m_128365_("x", DoubleTag.m_128500_(1));
		facing.m_128365_("y", DoubleTag.m_128500_(0));
		facing.m_128365_("z", DoubleTag.m_128500_(0));
		structure.m_128365_("14", facing);
		facing = new CompoundTag();
		facing.m_128365_("block", StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STELLARITE_REFLECTOR.get()).toString()));
		facing.m_128365_("x", DoubleTag.m_128500_(1));
		facing.m_128365_("y", DoubleTag.m_128500_(0));
		facing.m_128365_("z", DoubleTag.m_128500_(1));
		structure.m_128365_("15", facing);
		facing = new CompoundTag();
		facing.m_128365_("block", StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STEEL_SCAFFOLDING.get()).toString()));
		facing.m_128365_("x", DoubleTag.m_128500_(2));
		facing.m_128365_("y", DoubleTag.m_128500_(0));
		facing.m_128365_("z", DoubleTag.m_128500_(-1));
		structure.m_128365_("16", facing);
		facing = new CompoundTag();
		facing.m_128365_("block", StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STELLARITE_REFLECTOR.get()).toString()));
		facing.m_128365_("x", DoubleTag.m_128500_(2));
		facing.m_128365_("y", DoubleTag.m_128500_(0));
		facing.m_128365_("z", DoubleTag.m_128500_(0));
		structure.m_128365_("17", facing);
		facing = new CompoundTag();
		facing.m_128365_("block", StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STEEL_SCAFFOLDING.get()).toString()));
		facing.m_128365_("x", DoubleTag.m_128500_(2));
		facing.m_128365_("y", DoubleTag.m_128500_(0));
		facing.m_128365_("z", DoubleTag.m_128500_(1));
		structure.m_128365_("18", facing);
		facing = new CompoundTag();
		// Keys 19 to 27 form the y=1 layer, all STEEL_SCAFFOLDING in the same x-then-z order as
		// the bottom layer; the last one, (2,1,1), checks out as 18+6+2+1 = 27.
		facing.m_128365_("block", StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STEEL_SCAFFOLDING.get()).toString()));
		facing.m_128365_("x", DoubleTag.m_128500_(0));
		facing.m_128365_("y", DoubleTag.m_128500_(1));
		facing.m_128365_("z", DoubleTag.m_128500_(-1));
		structure.m_128365_("19", facing);
		facing = new CompoundTag();
		facing.m_128365_("block", StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STEEL_SCAFFOLDING.get()).toString()));
		facing.m_128365_("x", DoubleTag.m_128500_(0));
		facing.m_128365_("y", DoubleTag.m_128500_(1));
		facing.m_128365_("z", DoubleTag.m_128500_(0));
		structure.m_128365_("20", facing);
		facing = new CompoundTag();
		facing.m_128365_("block", StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STEEL_SCAFFOLDING.get()).toString()));
		facing.m_128365_("x", DoubleTag.m_128500_(0));
		facing.m_128365_("y", DoubleTag.m_128500_(1));
		facing.m_128365_("z", DoubleTag.m_128500_(1));
		structure.m_128365_("21", facing);
		facing = new CompoundTag();
		facing.m_128365_("block", StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STEEL_SCAFFOLDING.get()).toString()));
		facing.m_128365_("x", DoubleTag.m_128500_(1));
		facing.m_128365_("y", DoubleTag.m_128500_(1));
		facing.m_128365_("z", DoubleTag.m_128500_(-1));
		structure.m_128365_("22", facing);
		facing = new CompoundTag();
		facing.m_128365_("block", StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STEEL_SCAFFOLDING.get()).toString()));
		facing.m_128365_("x", DoubleTag.m_128500_(1));
		facing.m_128365_("y", DoubleTag.m_128500_(1));
		facing.m_128365_("z", DoubleTag.m_128500_(0));
		structure.m_128365_("23", facing);
		facing = new CompoundTag();
		facing.m_128365_("block", StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STEEL_SCAFFOLDING.get()).toString()));
		facing.m_128365_("x", DoubleTag.m_128500_(1));
		facing.m_128365_("y", DoubleTag.m_128500_(1));
		facing.m_128365_("z", DoubleTag.m_128500_(1));
		structure.m_128365_("24", facing);
		facing = new CompoundTag();
		facing.m_128365_("block", StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STEEL_SCAFFOLDING.get()).toString()));
		facing.m_128365_("x", DoubleTag.m_128500_(2));
		facing.m_128365_("y", DoubleTag.m_128500_(1));
		facing.m_128365_("z", DoubleTag.m_128500_(-1));
		structure.m_128365_("25", facing);
		facing = new CompoundTag();
		facing.m_128365_("block", StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STEEL_SCAFFOLDING.get()).toString()));
		facing.m_128365_("x", DoubleTag.m_128500_(2));
		facing.m_128365_("y", DoubleTag.m_128500_(1));
		facing.m_128365_("z", DoubleTag.m_128500_(0));
		structure.m_128365_("26", facing);
		facing = new CompoundTag();
		facing.m_128365_("block", StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STEEL_SCAFFOLDING.get()).toString()));
		facing.m_128365_("x", DoubleTag.m_128500_(2));
		facing.m_128365_("y", DoubleTag.m_128500_(1));
		facing.m_128365_("z", DoubleTag.m_128500_(1));
		structure.m_128365_("27", facing);
		// This last step is the only one that touches shared state: the finished compound goes
		// into the riftManipulator compound of the map variables obtained for this level, under
		// the key "west".
		FomekreforgedModVariables.MapVariables.get(world).riftManipulator.m_128365_("west", structure);
	}
}
