/*
 * A Block whose constructor sets sound SoundType.f_154677_, passes 4 and 3 to m_60913_ and calls
 * m_60999_.
 */
package net.solrotec.fomekreforged.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class DeepslateTinOreBlock extends Block {
	public DeepslateTinOreBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_154677_).m_60913_(4f, 3f).m_60999_());
	}

	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		// The same constant for every state and position; none of the three arguments is read.
		return 15;
	}
}
