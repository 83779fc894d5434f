// Stand-in for net.minecraft.world.level.block.EntityBlock, written for this mod; not the real class.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/** A block that keeps a block entity; the level makes it when the block is set. */
public interface EntityBlock {
	/** newBlockEntity(pos, state). */
	BlockEntity m_142194_(BlockPos pos, BlockState state);
}
