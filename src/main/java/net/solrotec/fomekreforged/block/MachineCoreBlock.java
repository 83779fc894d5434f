/*
 * A block with a single FACING property. Its default state holds NORTH. When a player places it,
 * m_5573_ swaps in the direction obtained from the placement context's m_8125_ passed through
 * m_122424_.
 */
package net.solrotec.fomekreforged.block;

import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

/**
 * The heart of the rift manipulator. ConstructRiftManipulatorProcedure reads "facing" to pick the
 * structure layout it checks.
 */
public class MachineCoreBlock extends Block {
	/**
	 * Reuses the property object held in HorizontalDirectionalBlock.f_54117_ instead of creating a
	 * new one.
	 */
	public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

	public MachineCoreBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56743_).m_60913_(5f, 6f).m_60999_());
		// Gives the default state a FACING value of NORTH, so a valid state exists before any
		// placement has chosen a direction.
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		// FACING has to be declared here, because both the constructor and m_5573_ set it on
		// states built from this definition.
		builder.m_61104_(FACING);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// Starts from m_49966_ and overwrites only FACING.
		return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
	}
}
