/*
 * A block entity with no data or behaviour of its own. Its type is fetched from
 * FomekreforgedModBlockEntities.RIFT_MANIPULATOR_MACHINE each time one is constructed.
 */
package net.solrotec.fomekreforged.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.solrotec.fomekreforged.init.FomekreforgedModBlockEntities;

public class RiftManipulatorMachineBlockEntity extends BlockEntity {
	public RiftManipulatorMachineBlockEntity(BlockPos position, BlockState state) {
		super(FomekreforgedModBlockEntities.RIFT_MANIPULATOR_MACHINE.get(), position, state);
	}
}
