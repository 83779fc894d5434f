package net.solrotec.fomekreforged.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.solrotec.fomekreforged.block.entity.AdvancedWorkbenchBlockEntity;

public class AdvancedWorkbenchBlock extends Block implements EntityBlock {
	public AdvancedWorkbenchBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56743_).m_60913_(2.5f, 6f));
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new AdvancedWorkbenchBlockEntity(pos, state);
	}
}
