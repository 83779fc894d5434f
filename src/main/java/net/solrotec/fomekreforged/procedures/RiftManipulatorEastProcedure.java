/*
 * Builds a 27-block pattern for a 3x3x3 structure and stores it in the world's map variables under
 * the key "east". Each numbered entry is a CompoundTag holding a block registry id string plus x,
 * y and z offsets as doubles. The entries are gathered into one parent tag, and only that finished
 * parent is handed to MapVariables. Offsets span x 0 to -2, y -1 to 1 and z 1 to -1, with a
 * MACHINE_CORE at the origin. Each call rebuilds the whole pattern from scratch, so the stored
 * content is the same on every call.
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

public class RiftManipulatorEastProcedure {
	public static void execute(LevelAccessor world) {
		// direction is the parent tag that ends up in the map variables, and block holds one entry
		// at a time while it is filled in.
		CompoundTag direction = new CompoundTag();
		CompoundTag block = new CompoundTag();
		block = new CompoundTag();
		direction = new CompoundTag();
		block = new CompoundTag();
		// Block ids are stored as text taken from the Forge block registry (the namespace:path
		// form of ResourceLocation.toString) rather than as block objects, so anything reading the
		// pattern has to resolve the block from that string.
		block.m_128365_("block", StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STEEL_SCAFFOLDING.get()).toString()));
		// Offsets are relative positions measured from the MACHINE_CORE entry at 0,0,0, not world
		// coordinates; this first layer sits at y -1, one step below the core.
		block.m_128365_("x", DoubleTag.m_128500_(0));
		block.m_128365_("y", DoubleTag.m_128500_((-1)));
		block.m_128365_("z", DoubleTag.m_128500_(1));
		// Keys run "1" to "27" as strings in a fixed order: y outermost (-1, 0, 1), then x (0, -1,
		// -2), then z (1, 0, -1). That gives key = 9*(y+1) + 3*(-x) + (1-z) + 1; for entry "1" at
		// 0,-1,1 this is 0 + 0 + 0 + 1 = 1.
		direction.m_128365_("1", block);
		block = new CompoundTag();
		block.m_128365_("block", StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STEEL_SCAFFOLDING.get()).toString()));
		block.m_128365_("x", DoubleTag.m_128500_(0));
		block.m_128365_("y", DoubleTag.m_128500_((-1)));
		block.m_128365_("z", DoubleTag.m_128500_(0));
		direction.m_128365_("2", block);
		block = new CompoundTag();
		block.m_128365_("block", StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STEEL_SCAFFOLDING.get()).toString()));
		block.m_128365_("x", DoubleTag.m_128500_(0));
		block.m_128365_("y", DoubleTag.m_128500_((-1)));
		block.m_128365_("z", DoubleTag.m_128500_((-1)));
		direction.m_128365_("3", block);
		block = new CompoundTag();
		block.m_128365_("block", StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STEEL_SCAFFOLDING.get()).toString()));
		// The bottom layer's second column moves one step to x -1 and repeats the same z sweep of
		// 1, 0, -1 used by entries 1 to 3.
		block.m_128365_("x", DoubleTag.m_128500_((-1)));
		block.m_128365_("y", DoubleTag.m_128500_((-1)));
		block.m_128365_("z", DoubleTag.m_128500_(1));
		direction.m_128365_("4", block);
		block = new CompoundTag();
		block.m_128365_("block", StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STEEL_SCAFFOLDING.get()).toString()));
		block.m_128365_("x", DoubleTag.m_128500_((-1)));
		block.m_128365_("y", DoubleTag.m_128500_((-1)));
		block.m_128365_("z", DoubleTag.m_128500_(0));
		direction.m_128365_("5", block);
		block = new CompoundTag();
		block.m_128365_("block", StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STEEL_SCAFFOLDING.get()).toString()));
		block.m_128365_("x", DoubleTag.m_128500_((-1)));
		block.m_128365_("y", DoubleTag.m_128500_((-1)));
		block.m_128365_("z", DoubleTag.m_128500_((-1)));
		direction.m_128365_("6", block);
		block = new CompoundTag();
		block.m_128365_("block", StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STEEL_SCAFFOLDING.get()).toString()));
		// Entries 7 to 9 finish the bottom layer at x -2, so that layer is nine steel scaffolding
		// blocks covering the full 3x3 footprint.
		block.m_128365_("x", DoubleTag.m_128500_((-2)));
		block.m_128365_("y", DoubleTag.m_128500_((-1)));
		block.m_128365_("z", DoubleTag.m_128500_(1));
		direction.m_128365_("7", block);
		block = new CompoundTag();
		block.m_128365_("block", StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STEEL_SCAFFOLDING.get()).toString()));
		block.m_128365_("x", DoubleTag.m_128500_((-2)));
		block.m_128365_("y", DoubleTag.m_128500_((-1)));
		block.m_128365_("z", DoubleTag.m_128500_(0));
		direction.m_128365_("8", block);
		block = new CompoundTag();
		block.m_128365_("block", StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STEEL_SCAFFOLDING.get()).toString()));
		block.m_128365_("x", DoubleTag.m_128500_((-2)));
		block.m_128365_("y", DoubleTag.m_128500_((-1)));
		block.m_128365_("z", DoubleTag.m_128500_((-1)));
		direction.m_128365_("9", block);
		block = new CompoundTag();
		block.m_128365_("block", StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STEEL_SCAFFOLDING.get()).toString()));
		// Entries 10 to 18 form the middle layer at y 0, the only layer that holds blocks other
		// than steel scaffolding.
		block.m_128365_("x", DoubleTag.m_128500_(0));
		block.m_128365_("y", DoubleTag.m_128500_(0));
		block.m_128365_("z", DoubleTag.m_128500_(1));
		direction.m_128365_("10", block);
		block = new CompoundTag();
		// Entry 11 is the MACHINE_CORE at offset 0,0,0. By the key formula, 9*(0+1) + 3*0 + (1-0)
		// + 1 = 11, which puts the core at the centre of the x 0 row of the middle layer.
		block.m_128365_("block", StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.MACHINE_CORE.get()).toString()));
		block.m_128365_("x", DoubleTag.m_128500_(0));
		block.m_128365_("y", DoubleTag.m_128500_(0));
		block.m_128365_("z", DoubleTag.m_128500_(0));
		direction.m_128365_("11", block);
		block = new CompoundTag();
		block.m_128365_("block", StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STEEL_SCAFFOLDING.get()).toString()));
		block.m_128365_("x", DoubleTag.m_128500_(0));
		block.m_128365_("y", DoubleTag.m_128500_(0));
		block.m_128365_("z", DoubleTag.m_128500_((-1)));
		direction.m_128365_("12", block);
		block = new CompoundTag();
		// Entry 13 at -1,0,1 is the first of three STELLARITE_REFLECTOR blocks; the other two are
		// entry 15 at -1,0,-1 and entry 17 at -2,0,0.
		block.m_128365_("block", StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STELLARITE_REFLECTOR.get()).toString()));
		block.m_128365_("x", DoubleTag.m_128500_((-1)));
		block.m_128365_("y", DoubleTag.m_128500_(0));
		block.m_128365_("z", DoubleTag.m_128500_(1));
		direction.m_128365_("13", block);
		block = new CompoundTag();
		// Entry 14 at -1,0,0 is bordered on its four horizontal sides by the core and the three
		// reflectors. It names Blocks.f_50016_ through the same registry lookup that the mod
		// blocks use.
		block.m_128365_("block", StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(Blocks.f_50016_).toString()));
		block.m_128365_("x", DoubleTag.m_128500_((-1)));
		block.m_128365_("y", DoubleTag.m_128500_(0));
		block.m_128365_("z", DoubleTag.m_128500_(0));
		direction.m_128365_("14", block);
		block = new CompoundTag();
		block.m_128365_("block", StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STELLARITE_REFLECTOR.get()).toString()));
		block.m_128365_("x", DoubleTag.m_128500_((-1)));
		block.m_128365_("y", DoubleTag.m_128500_(0));
		block.m_128365_("z", DoubleTag.m_128500_((-1)));
		direction.m_128365_("15", block);
		block = new CompoundTag();
		// Corner entries 16 and 18 at x -2 stay steel scaffolding, so the middle layer's x -2 row
		// reads scaffolding, reflector, scaffolding.
		block.m_128365_("block", StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STEEL_SCAFFOLDING.get()).toString()));
		block.m_128365_("x", DoubleTag.m_128500_((-2)));
		block.m_128365_("y", DoubleTag.m_128500_(0));
		block.m_128365_("z", DoubleTag.m_128500_(1));
		direction.m_128365_("16", block);
		block = new CompoundTag();
		block.m_128365_("block", StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STELLARITE_REFLECTOR.get()).toString()));
		block.m_128365_("x", DoubleTag.m_128500_((-2)));
		block.m_128365_("y", DoubleTag.m_128500_(0));
		block.m_128365_("z", DoubleTag.m_128500_(0));
		direction.m_128365_("17", block);
		block = new CompoundTag();
		block.m_128365_("block", StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STEEL_SCAFFOLDING.get()).toString()));
		block.m_128365_("x", DoubleTag.m_128500_((-2)));
		block.m_128365_("y", DoubleTag.m_128500_(0));
		block.m_128365_("z", DoubleTag.m_128500_((-1)));
		direction.m_128365_("18", block);
		block = new CompoundTag();
		// Entries 19 to 27 form the top layer at y 1, again nine steel scaffolding blocks in the
		// same x and z order as the bottom layer.
		block.m_128365_("block", StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STEEL_SCAFFOLDING.get()).toString()));
		block.m_128365_("x", DoubleTag.m_128500_(0));
		block.m_128365_("y", DoubleTag.m_128500_(1));
		block.m_128365_("z", DoubleTag.m_128500_(1));
		direction.m_128365_("19", block);
		block = new CompoundTag();
		block.m_128365_("block", StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STEEL_SCAFFOLDING.get()).toString()));
		block.m_128365_("x", DoubleTag.m_128500_(0));
		block.m_128365_("y", DoubleTag.m_128500_(1));
		block.m_128365_("z", DoubleTag.m_128500_(0));
		direction.m_128365_("20", block);
		block = new CompoundTag();
		block.m_128365_("block", StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STEEL_SCAFFOLDING.get()).toString()));
		block.m_128365_("x", DoubleTag.m_128500_(0));
		block.m_128365_("y", DoubleTag.m_128500_(1));
		block.m_128365_("z", DoubleTag.m_128500_((-1)));
		direction.m_128365_("21", block);
		block = new CompoundTag();
		block.m_128365_("block", StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STEEL_SCAFFOLDING.get()).toString()));
		block.m_128365_("x", DoubleTag.m_128500_((-1)));
		block.m_128365_("y", DoubleTag.m_128500_(1));
		block.m_128365_("z", DoubleTag.m_128500_(1));
		direction.m_128365_("22", block);
		block = new CompoundTag();
		block.m_128365_("block", StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STEEL_SCAFFOLDING.get()).toString()));
		block.m_128365_("x", DoubleTag.m_128500_((-1)));
		block.m_128365_("y", DoubleTag.m_128500_(1));
		block.m_128365_("z", DoubleTag.m_128500_(0));
		direction.m_128365_("23", block);
		block = new CompoundTag();
		block.m_128365_("block", StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STEEL_SCAFFOLDING.get()).toString()));
		block.m_128365_("x", DoubleTag.m_128500_((-1)));
		block.m_128365_("y", DoubleTag.m_128500_(1));
		block.m_128365_("z", DoubleTag.m_128500_((-1)));
		direction.m_128365_("24", block);
		block = new CompoundTag();
		block.m_128365_("block", StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STEEL_SCAFFOLDING.get()).toString()));
		block.m_128365_("x", DoubleTag.m_128500_((-2)));
		block.m_128365_("y", DoubleTag.m_128500_(1));
		block.m_128365_("z", DoubleTag.m_128500_(1));
		direction.m_128365_("25", block);
		block = new CompoundTag();
		block.m_128365_("block", StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STEEL_SCAFFOLDING.get()).toString()));
		block.m_128365_("x", DoubleTag.m_128500_((-2)));
		block.m_128365_("y", DoubleTag.m_128500_(1));
		block.m_128365_("z", DoubleTag.m_128500_(0));
		direction.m_128365_("26", block);
		block = new CompoundTag();
		block.m_128365_("block", StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STEEL_SCAFFOLDING.get()).toString()));
		block.m_128365_("x", DoubleTag.m_128500_((-2)));
		block.m_128365_("y", DoubleTag.m_128500_(1));
		block.m_128365_("z", DoubleTag.m_128500_((-1)));
		direction.m_128365_("27", block);
		// Only this line touches shared state. It places the whole 27-entry tag under "east" in
		// the riftManipulator tag of the world's MapVariables, replacing any earlier "east" value
		// and leaving other keys in riftManipulator as they are.
		FomekreforgedModVariables.MapVariables.get(world).riftManipulator.m_128365_("east", direction);
	}
}
