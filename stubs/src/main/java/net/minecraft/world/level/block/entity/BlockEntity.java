// Stand-in for net.minecraft.world.level.block.entity.BlockEntity, written for this mod; not the real class.
package net.minecraft.world.level.block.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockEntity {
	private final CompoundTag persistentData = new CompoundTag();
	protected BlockState blockState;

	public CompoundTag getPersistentData() {
		return persistentData;
	}

	/** getBlockState() */
	public BlockState m_58900_() {
		return blockState;
	}
}
