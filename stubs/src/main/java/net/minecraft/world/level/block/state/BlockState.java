// Stand-in for net.minecraft.world.level.block.state.BlockState, written for this mod; not the real class.
package net.minecraft.world.level.block.state;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public class BlockState {
	private final Block block;

	public BlockState(Block block) {
		this.block = block;
	}

	public Block m_60734_() {
		return block;
	}

	/** is(tag): whether the block is in the tag. */
	public boolean m_204336_(TagKey<Block> tag) {
		return block.tags.contains(tag);
	}

	public boolean m_60795_() {
		return block == net.minecraft.world.level.block.Blocks.f_50016_;
	}

	@Override
	public String toString() {
		return "Block{" + block + "}";
	}
}
