/*
 * A block entity with no data or behaviour of its own. Its type comes from
 * FomekreforgedModBlockEntities.RESIN_BUCKET at construction.
 */
package net.solrotec.fomekreforged.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.solrotec.fomekreforged.init.FomekreforgedModBlockEntities;

public class ResinBucketBlockEntity extends BlockEntity {
	public ResinBucketBlockEntity(BlockPos position, BlockState state) {
		super(FomekreforgedModBlockEntities.RESIN_BUCKET.get(), position, state);
	}
}
