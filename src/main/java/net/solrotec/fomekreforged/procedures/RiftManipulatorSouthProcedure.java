/*
 * Builds a fixed 3x3x3 block pattern and saves it as the "south" entry of the world's shared
 * riftManipulator tag. Each of the 27 cells is a compound holding a block registry name under
 * "block" and whole-number x, y and z values stored as doubles. The cells are keyed "1" to "27" in
 * a fixed order: x runs fastest, then z, then y. The only input is the world, which is used just
 * to find the saved map variables, so calling this again rebuilds the same pattern and writes it
 * under the same key.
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
 * Holds a single static procedure and no fields or state of its own, so it is called without
 * creating an instance.
 */
public class RiftManipulatorSouthProcedure {
	/**
	 * Builds the whole pattern inside the method and writes it to the world's map variables only
	 * at the end, so readers of "south" see the finished set of 27 cells.
	 */
	public static void execute(LevelAccessor world) {
		// The outer tag that collects every cell under a string number key and is stored as
		// "south" once all 27 are added.
		CompoundTag direction = new CompoundTag();
		// Scratch tag for one cell; it is replaced by a new tag before each later cell is filled.
		CompoundTag block = new CompoundTag();
		direction = new CompoundTag();
		block = new CompoundTag();
		// Saves the block as its registry-name string rather than the block object, so any code
		// reading the pattern back must look the block up by that name.
		block.m_128365_("block", StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STEEL_SCAFFOLDING.get()).toString()));
		// The coordinates take only -1, 0 and 1 for x and y, and 0, -1 and -2 for z. Cell n
		// therefore sits at index n-1 = 9*(y+1) + 3*(-z) + (x+1); for example, cell 14 gives 13 =
		// 9*1 + 3*1 + 1, which is x 0, y 0, z -1.
		block.m_128365_("x", DoubleTag.m_128500_(-1));
		block.m_128365_("y", DoubleTag.m_128500_(-1));
		block.m_128365_("z", DoubleTag.m_128500_(0));
		// Cells 1 to 9 make up the whole y -1 layer, and every one of them is STEEL_SCAFFOLDING.
		direction.m_128365_("1", block);
		// A new tag is made here so that cell 2's fields are set on a separate tag, not on the one
		// already added as cell 1.
		block = new CompoundTag();
		block.m_128365_("block", StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STEEL_SCAFFOLDING.get()).toString()));
		block.m_128365_("x", DoubleTag.m_128500_(0));
		block.m_128365_("y", DoubleTag.m_128500_(-1));
		block.m_128365_("z", DoubleTag.m_128500_(0));
		direction.m_128365_("2", block);
		block = new CompoundTag();
		block.m_128365_("block", StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STEEL_SCAFFOLDING.get()).toString()));
		block.m_128365_("x", DoubleTag.m_128500_(1));
		block.m_128365_("y", DoubleTag.m_128500_(-1));
		block.m_128365_("z", DoubleTag.m_128500_(0));
		direction.m_128365_("3", block);
		block = new CompoundTag();
		block.m_128365_("block", StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STEEL_SCAFFOLDING.get()).toString()));
		block.m_128365_("x", DoubleTag.m_128500_(-1));
		block.m_128365_("y", DoubleTag.m_128500_(-1));
		block.m_128365_("z", DoubleTag.m_128500_(-1));
		direction.m_128365_("4", block);
		block = new CompoundTag();
		block.m_128365_("block", StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STEEL_SCAFFOLDING.get()).toString()));
		block.m_128365_("x", DoubleTag.m_128500_(0));
		block.m_128365_("y", DoubleTag.m_128500_(-1));
		block.m_128365_("z", DoubleTag.m_128500_(-1));
		direction.m_128365_("5", block);
		block = new CompoundTag();
		block.m_128365_("block", StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STEEL_SCAFFOLDING.get()).toString()));
		block.m_128365_("x", DoubleTag.m_128500_(1));
		block.m_128365_("y", DoubleTag.m_128500_(-1));
		block.m_128365_("z", DoubleTag.m_128500_(-1));
		direction.m_128365_("6", block);
		block = new CompoundTag();
		block.m_128365_("block", StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STEEL_SCAFFOLDING.get()).toString()));
		block.m_128365_("x", DoubleTag.m_128500_(-1));
		block.m_128365_("y", DoubleTag.m_128500_(-1));
		block.m_128365_("z", DoubleTag.m_128500_(-2));
		direction.m_128365_("7", block);
		block = new CompoundTag();
		block.m_128365_("block", StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STEEL_SCAFFOLDING.get()).toString()));
		block.m_128365_("x", DoubleTag.m_128500_(0));
		block.m_128365_("y", DoubleTag.m_128500_(-1));
		block.m_128365_("z", DoubleTag.m_128500_(-2));
		direction.m_128365_("8", block);
		block = new CompoundTag();
		block.m_128365_("block", StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STEEL_SCAFFOLDING.get()).toString()));
		block.m_128365_("x", DoubleTag.m_128500_(1));
		block.m_128365_("y", DoubleTag.m_128500_(-1));
		block.m_128365_("z", DoubleTag.m_128500_(-2));
		direction.m_128365_("9", block);
		block = new CompoundTag();
		// Cells 10 to 18 make up the y 0 layer, which is the only layer that mixes block types;
		// its z 0 row has scaffolding on both sides of the core.
		block.m_128365_("block", StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STEEL_SCAFFOLDING.get()).toString()));
		block.m_128365_("x", DoubleTag.m_128500_(-1));
		block.m_128365_("y", DoubleTag.m_128500_(0));
		block.m_128365_("z", DoubleTag.m_128500_(0));
		direction.m_128365_("10", block);
		block = new CompoundTag();
		// The only MACHINE_CORE cell, at 0,0,0; every other cell lies within one step of it in x
		// and y and up to two steps toward negative z.
		block.m_128365_("block", StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.MACHINE_CORE.get()).toString()));
		block.m_128365_("x", DoubleTag.m_128500_(0));
		block.m_128365_("y", DoubleTag.m_128500_(0));
		block.m_128365_("z", DoubleTag.m_128500_(0));
		direction.m_128365_("11", block);
		block = new CompoundTag();
		block.m_128365_("block", StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STEEL_SCAFFOLDING.get()).toString()));
		block.m_128365_("x", DoubleTag.m_128500_(1));
		block.m_128365_("y", DoubleTag.m_128500_(0));
		block.m_128365_("z", DoubleTag.m_128500_(0));
		direction.m_128365_("12", block);
		block = new CompoundTag();
		// On the y 0 layer, STELLARITE_REFLECTOR fills the two x ±1 cells of the z -1 row and the
		// centre cell of the z -2 row, so the three reflectors sit around cell 14.
		block.m_128365_("block", StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STELLARITE_REFLECTOR.get()).toString()));
		block.m_128365_("x", DoubleTag.m_128500_(-1));
		block.m_128365_("y", DoubleTag.m_128500_(0));
		block.m_128365_("z", DoubleTag.m_128500_(-1));
		direction.m_128365_("13", block);
		block = new CompoundTag();
		// Cell 14, at 0,0,-1, is the only cell that uses a vanilla block, Blocks.f_50016_, instead
		// of a mod block, and it is fully enclosed by the other cells of the pattern.
		block.m_128365_("block", StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(Blocks.f_50016_).toString()));
		block.m_128365_("x", DoubleTag.m_128500_(0));
		block.m_128365_("y", DoubleTag.m_128500_(0));
		block.m_128365_("z", DoubleTag.m_128500_(-1));
		direction.m_128365_("14", block);
		block = new CompoundTag();
		block.m_128365_("block", StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STELLARITE_REFLECTOR.get()).toString()));
		block.m_128365_("x", DoubleTag.m_128500_(1));
		block.m_128365_("y", DoubleTag.m_128500_(0));
		block.m_128365_("z", DoubleTag.m_128500_(-1));
		direction.m_128365_("15", block);
		block = new CompoundTag();
		block.m_128365_("block", StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STEEL_SCAFFOLDING.get()).toString()));
		block.m_128365_("x", DoubleTag.m_128500_(-1));
		block.m_128365_("y", DoubleTag.m_128500_(0));
		block.m_128365_("z", DoubleTag.m_128500_(-2));
		direction.m_128365_("16", block);
		block = new CompoundTag();
		block.m_128365_("block", StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STELLARITE_REFLECTOR.get()).toString()));
		block.m_128365_("x", DoubleTag.m_128500_(0));
		block.m_128365_("y", DoubleTag.m_128500_(0));
		block.m_128365_("z", DoubleTag.m_128500_(-2));
		direction.m_128365_("17", block);
		block = new CompoundTag();
		block.m_128365_("block", StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STEEL_SCAFFOLDING.get()).toString()));
		block.m_128365_("x", DoubleTag.m_128500_(1));
		block.m_128365_("y", DoubleTag.m_128500_(0));
		block.m_128365_("z", DoubleTag.m_128500_(-2));
		direction.m_128365_("18", block);
		block = new CompoundTag();
		// Cells 19 to 27 make up the y 1 layer, and every one of them is STEEL_SCAFFOLDING, the
		// same as the y -1 layer.
		block.m_128365_("block", StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STEEL_SCAFFOLDING.get()).toString()));
		block.m_128365_("x", DoubleTag.m_128500_(-1));
		block.m_128365_("y", DoubleTag.m_128500_(1));
		block.m_128365_("z", DoubleTag.m_128500_(0));
		direction.m_128365_("19", block);
		block = new CompoundTag();
		block.m_128365_("block", StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STEEL_SCAFFOLDING.get()).toString()));
		block.m_128365_("x", DoubleTag.m_128500_(0));
		block.m_128365_("y", DoubleTag.m_128500_(1));
		block.m_128365_("z", DoubleTag.m_128500_(0));
		direction.m_128365_("20", block);
		block = new CompoundTag();
		block.m_128365_("block", StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STEEL_SCAFFOLDING.get()).toString()));
		block.m_128365_("x", DoubleTag.m_128500_(1));
		block.m_128365_("y", DoubleTag.m_128500_(1));
		block.m_128365_("z", DoubleTag.m_128500_(0));
		direction.m_128365_("21", block);
		block = new CompoundTag();
		block.m_128365_("block", StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STEEL_SCAFFOLDING.get()).toString()));
		block.m_128365_("x", DoubleTag.m_128500_(-1));
		block.m_128365_("y", DoubleTag.m_128500_(1));
		block.m_128365_("z", DoubleTag.m_128500_(-1));
		direction.m_128365_("22", block);
		block = new CompoundTag();
		block.m_128365_("block", StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STEEL_SCAFFOLDING.get()).toString()));
		block.m_128365_("x", DoubleTag.m_128500_(0));
		block.m_128365_("y", DoubleTag.m_128500_(1));
		block.m_128365_("z", DoubleTag.m_128500_(-1));
		direction.m_128365_("23", block);
		block = new CompoundTag();
		block.m_128365_("block", StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STEEL_SCAFFOLDING.get()).toString()));
		block.m_128365_("x", DoubleTag.m_128500_(1));
		block.m_128365_("y", DoubleTag.m_128500_(1));
		block.m_128365_("z", DoubleTag.m_128500_(-1));
		direction.m_128365_("24", block);
		block = new CompoundTag();
		block.m_128365_("block", StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STEEL_SCAFFOLDING.get()).toString()));
		block.m_128365_("x", DoubleTag.m_128500_(-1));
		block.m_128365_("y", DoubleTag.m_128500_(1));
		block.m_128365_("z", DoubleTag.m_128500_(-2));
		direction.m_128365_("25", block);
		block = new CompoundTag();
		block.m_128365_("block", StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STEEL_SCAFFOLDING.get()).toString()));
		block.m_128365_("x", DoubleTag.m_128500_(0));
		block.m_128365_("y", DoubleTag.m_128500_(1));
		block.m_128365_("z", DoubleTag.m_128500_(-2));
		direction.m_128365_("26", block);
		block = new CompoundTag();
		block.m_128365_("block", StringTag.m_129297_(ForgeRegistries.BLOCKS.getKey(FomekreforgedModBlocks.STEEL_SCAFFOLDING.get()).toString()));
		block.m_128365_("x", DoubleTag.m_128500_(1));
		block.m_128365_("y", DoubleTag.m_128500_(1));
		block.m_128365_("z", DoubleTag.m_128500_(-2));
		direction.m_128365_("27", block);
		// Writes the finished pattern under the key "south" in the riftManipulator tag taken from
		// the world's saved map variables; each call rebuilds the same 27 cells and writes them
		// under that same key.
		FomekreforgedModVariables.MapVariables.get(world).riftManipulator.m_128365_("south", direction);
	}
}
