/*
 * A plain block with no block entity and no overrides; all of its behaviour comes from the
 * property chain in its constructor.
 */
package net.solrotec.fomekreforged.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class SteelScaffoldingBlock extends Block {
	public SteelScaffoldingBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56743_).m_60913_(3f, 6f).m_60999_().m_60955_());
	}
}
