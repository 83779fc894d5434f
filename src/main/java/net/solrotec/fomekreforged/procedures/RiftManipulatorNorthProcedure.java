/*
 * Records a fixed 3×3×3 block layout as NBT and stores it under "north" in a world-wide compound.
 * Each of the 27 positions becomes a small compound holding a block registry id and an x/y/z
 * offset. All of them are gathered into one compound keyed by the strings "1" to "27". Offsets
 * span -1 to 1 on x and y and 0 to 2 on z, with the machine core at 0,0,0. The only shared state
 * touched is the riftManipulator compound reached through the world's map variables, and it is
 * written once at the end.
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

/**
 * Holds a single static entry point and keeps no fields, so each call rebuilds the whole layout
 * from scratch.
 */
public class RiftManipulatorNorthProcedure {
	/**
	 * The world is used only to reach its map variables; the layout itself does not depend on
	 * where or when this is called. Calling it again replaces the stored "north" layout with an
	 * identical one.
	 */
	public static void execute(LevelAccessor world) {
		// direction collects every entry, while block is reused as a scratch variable. Each entry
		// gets a freshly created compound, so writing the next entry never alters one already put
		// into direction.
		CompoundTag direction = new CompoundTag();
		CompoundTag block = new CompoundTag();
		block = new CompoundTag();
		direction = new CompoundTag();
		// Structure layout for the north facing: each entry holds a block id and its x/y/z offset
		block = new CompoundTag();
		// Blocks are stored as registry id strings in namespace:path form, taken from each block's
		// registry key, rather than as block references.
		block.m_128365_("block",
				StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STEEL_SCAFFOLDING.get()).toString()));
		// Offsets are stored as doubles even though every value here is a whole number from -1 to
		// 2, so code reading them gets DoubleTag values. Entries run with y as the outer step (-1,
		// 0, 1), z in the middle (0, 1, 2) and x innermost from 1 down to -1. For example, entry
		// "1" is 1,-1,0, entry "4" is 1,-1,1 and entry "10" starts the y = 0 layer.
		block.m_128365_("x", DoubleTag.m_128500_(1));
		block.m_128365_("y", DoubleTag.m_128500_(-1));
		block.m_128365_("z", DoubleTag.m_128500_(0));
		// Keys are decimal strings counting up from "1" with no gaps. The first nine entries, up
		// to "9", fill the y = -1 layer entirely with steel scaffolding.
		direction.m_128365_("1", block);
		block = new CompoundTag();
		block.m_128365_("block",
				StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STEEL_SCAFFOLDING.get()).toString()));
		block.m_128365_("x", DoubleTag.m_128500_(0));
		block.m_128365_("y", DoubleTag.m_128500_(-1));
		block.m_128365_("z", DoubleTag.m_128500_(0));
		direction.m_128365_("2", block);
		block = new CompoundTag();
		block.m_128365_("block",
				StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STEEL_SCAFFOLDING.get()).toString()));
		block.m_128365_("x", DoubleTag.m_128500_(-1));
		block.m_128365_("y", DoubleTag.m_128500_(-1));
		block.m_128365_("z", DoubleTag.m_128500_(0));
		direction.m_128365_("3", block);
		block = new CompoundTag();
		block.m_128365_("block",
				StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STEEL_SCAFFOLDING.get()).toString()));
		block.m_128365_("x", DoubleTag.m_128500_(1));
		block.m_128365_("y", DoubleTag.m_128500_(-1));
		block.m_128365_("z", DoubleTag.m_128500_(1));
		direction.m_128365_("4", block);
		block = new CompoundTag();
		block.m_128365_("block",
				StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STEEL_SCAFFOLDING.get()).toString()));
		block.m_128365_("x", DoubleTag.m_128500_(0));
		block.m_128365_("y", DoubleTag.m_128500_(-1));
		block.m_128365_("z", DoubleTag.m_128500_(1));
		direction.m_128365_("5", block);
		block = new CompoundTag();
		block.m_128365_("block",
				StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STEEL_SCAFFOLDING.get()).toString()));
		block.m_128365_("x", DoubleTag.m_128500_(-1));
		block.m_128365_("y", DoubleTag.m_128500_(-1));
		block.m_128365_("z", DoubleTag.m_128500_(1));
		direction.m_128365_("6", block);
		block = new CompoundTag();
		block.m_128365_("block",
				StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STEEL_SCAFFOLDING.get()).toString()));
		block.m_128365_("x", DoubleTag.m_128500_(1));
		block.m_128365_("y", DoubleTag.m_128500_(-1));
		block.m_128365_("z", DoubleTag.m_128500_(2));
		direction.m_128365_("7", block);
		block = new CompoundTag();
		block.m_128365_("block",
				StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STEEL_SCAFFOLDING.get()).toString()));
		block.m_128365_("x", DoubleTag.m_128500_(0));
		block.m_128365_("y", DoubleTag.m_128500_(-1));
		block.m_128365_("z", DoubleTag.m_128500_(2));
		direction.m_128365_("8", block);
		block = new CompoundTag();
		block.m_128365_("block",
				StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STEEL_SCAFFOLDING.get()).toString()));
		block.m_128365_("x", DoubleTag.m_128500_(-1));
		block.m_128365_("y", DoubleTag.m_128500_(-1));
		block.m_128365_("z", DoubleTag.m_128500_(2));
		direction.m_128365_("9", block);
		block = new CompoundTag();
		block.m_128365_("block",
				StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STEEL_SCAFFOLDING.get()).toString()));
		// Entries "10" to "18" form the y = 0 layer. Unlike the layers below and above, it mixes
		// steel scaffolding, the machine core, stellarite reflectors and one block from the
		// vanilla Blocks class.
		block.m_128365_("x", DoubleTag.m_128500_(1));
		block.m_128365_("y", DoubleTag.m_128500_(0));
		block.m_128365_("z", DoubleTag.m_128500_(0));
		direction.m_128365_("10", block);
		block = new CompoundTag();
		block.m_128365_("block",
				StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.MACHINE_CORE.get()).toString()));
		// The machine core sits at offset 0,0,0, so every other offset is measured from it. For
		// example, entry "1" at 1,-1,0 lies one step along +x and one step below the core.
		block.m_128365_("x", DoubleTag.m_128500_(0));
		block.m_128365_("y", DoubleTag.m_128500_(0));
		block.m_128365_("z", DoubleTag.m_128500_(0));
		direction.m_128365_("11", block);
		block = new CompoundTag();
		block.m_128365_("block",
				StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STEEL_SCAFFOLDING.get()).toString()));
		block.m_128365_("x", DoubleTag.m_128500_(-1));
		block.m_128365_("y", DoubleTag.m_128500_(0));
		block.m_128365_("z", DoubleTag.m_128500_(0));
		direction.m_128365_("12", block);
		block = new CompoundTag();
		// Stellarite reflectors fill three positions in this layer: 1,0,1 and -1,0,1 on either
		// side of the middle column, and 0,0,2 at its far end.
		block.m_128365_("block",
				StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STELLARITE_REFLECTOR.get()).toString()));
		block.m_128365_("x", DoubleTag.m_128500_(1));
		block.m_128365_("y", DoubleTag.m_128500_(0));
		block.m_128365_("z", DoubleTag.m_128500_(1));
		direction.m_128365_("13", block);
		block = new CompoundTag();
		// The block at 0,0,1 sits directly beside the core along z and is surrounded on three
		// sides by the reflectors. It is the only entry taken from the vanilla Blocks class rather
		// than the mod's own block list.
		block.m_128365_("block", StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(Blocks.f_50016_).toString()));
		block.m_128365_("x", DoubleTag.m_128500_(0));
		block.m_128365_("y", DoubleTag.m_128500_(0));
		block.m_128365_("z", DoubleTag.m_128500_(1));
		direction.m_128365_("14", block);
		block = new CompoundTag();
		block.m_128365_("block",
				StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STELLARITE_REFLECTOR.get()).toString()));
		block.m_128365_("x", DoubleTag.m_128500_(-1));
		block.m_128365_("y", DoubleTag.m_128500_(0));
		block.m_128365_("z", DoubleTag.m_128500_(1));
		direction.m_128365_("15", block);
		block = new CompoundTag();
		block.m_128365_("block",
				StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STEEL_SCAFFOLDING.get()).toString()));
		block.m_128365_("x", DoubleTag.m_128500_(1));
		block.m_128365_("y", DoubleTag.m_128500_(0));
		block.m_128365_("z", DoubleTag.m_128500_(2));
		direction.m_128365_("16", block);
		block = new CompoundTag();
		block.m_128365_("block",
				StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STELLARITE_REFLECTOR.get()).toString()));
		block.m_128365_("x", DoubleTag.m_128500_(0));
		block.m_128365_("y", DoubleTag.m_128500_(0));
		block.m_128365_("z", DoubleTag.m_128500_(2));
		direction.m_128365_("17", block);
		block = new CompoundTag();
		block.m_128365_("block",
				StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STEEL_SCAFFOLDING.get()).toString()));
		block.m_128365_("x", DoubleTag.m_128500_(-1));
		block.m_128365_("y", DoubleTag.m_128500_(0));
		block.m_128365_("z", DoubleTag.m_128500_(2));
		direction.m_128365_("18", block);
		block = new CompoundTag();
		block.m_128365_("block",
				StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STEEL_SCAFFOLDING.get()).toString()));
		// Entries "19" to "27" form the y = 1 layer, which is all steel scaffolding like the
		// bottom layer. Every x/z position therefore has scaffolding both below and above its
		// middle-layer block.
		block.m_128365_("x", DoubleTag.m_128500_(1));
		block.m_128365_("y", DoubleTag.m_128500_(1));
		block.m_128365_("z", DoubleTag.m_128500_(0));
		direction.m_128365_("19", block);
		block = new CompoundTag();
		block.m_128365_("block",
				StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STEEL_SCAFFOLDING.get()).toString()));
		block.m_128365_("x", DoubleTag.m_128500_(0));
		block.m_128365_("y", DoubleTag.m_128500_(1));
		block.m_128365_("z", DoubleTag.m_128500_(0));
		direction.m_128365_("20", block);
		block = new CompoundTag();
		block.m_128365_("block",
				StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STEEL_SCAFFOLDING.get()).toString()));
		block.m_128365_("x", DoubleTag.m_128500_(-1));
		block.m_128365_("y", DoubleTag.m_128500_(1));
		block.m_128365_("z", DoubleTag.m_128500_(0));
		direction.m_128365_("21", block);
		block = new CompoundTag();
		block.m_128365_("block",
				StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STEEL_SCAFFOLDING.get()).toString()));
		block.m_128365_("x", DoubleTag.m_128500_(1));
		block.m_128365_("y", DoubleTag.m_128500_(1));
		block.m_128365_("z", DoubleTag.m_128500_(1));
		direction.m_128365_("22", block);
		block = new CompoundTag();
		block.m_128365_("block",
				StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STEEL_SCAFFOLDING.get()).toString()));
		block.m_128365_("x", DoubleTag.m_128500_(0));
		block.m_128365_("y", DoubleTag.m_128500_(1));
		block.m_128365_("z", DoubleTag.m_128500_(1));
		direction.m_128365_("23", block);
		block = new CompoundTag();
		block.m_128365_("block",
				StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STEEL_SCAFFOLDING.get()).toString()));
		block.m_128365_("x", DoubleTag.m_128500_(-1));
		block.m_128365_("y", DoubleTag.m_128500_(1));
		block.m_128365_("z", DoubleTag.m_128500_(1));
		direction.m_128365_("24", block);
		block = new CompoundTag();
		block.m_128365_("block",
				StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STEEL_SCAFFOLDING.get()).toString()));
		block.m_128365_("x", DoubleTag.m_128500_(1));
		block.m_128365_("y", DoubleTag.m_128500_(1));
		block.m_128365_("z", DoubleTag.m_128500_(2));
		direction.m_128365_("25", block);
		block = new CompoundTag();
		block.m_128365_("block",
				StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STEEL_SCAFFOLDING.get()).toString()));
		block.m_128365_("x", DoubleTag.m_128500_(0));
		block.m_128365_("y", DoubleTag.m_128500_(1));
		block.m_128365_("z", DoubleTag.m_128500_(2));
		direction.m_128365_("26", block);
		block = new CompoundTag();
		block.m_128365_("block",
				StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STEEL_SCAFFOLDING.get()).toString()));
		block.m_128365_("x", DoubleTag.m_128500_(-1));
		block.m_128365_("y", DoubleTag.m_128500_(1));
		block.m_128365_("z", DoubleTag.m_128500_(2));
		direction.m_128365_("27", block);
		// Puts the finished compound into riftManipulator under the key "north", replacing any
		// compound already stored under that key.
		FomekreforgedModVariables.MapVariables.get(world).riftManipulator.m_128365_("north", direction);
	}
}
