/*
 * A block entity with no data or behaviour of its own. Its type comes from
 * FomekreforgedModBlockEntities.TREE_TAP whenever one is constructed.
 */
package net.solrotec.fomekreforged.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.solrotec.fomekreforged.init.FomekreforgedModBlockEntities;

public class TreeTapBlockEntity extends BlockEntity {
	public TreeTapBlockEntity(BlockPos position, BlockState state) {
		super(FomekreforgedModBlockEntities.TREE_TAP.get(), position, state);
	}
}
