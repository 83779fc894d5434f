/*
 * A plain block with no block entity or overrides, configured only by the property chain passed to
 * Block's constructor.
 */
package net.solrotec.fomekreforged.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class StellariteReflectorBlock extends Block {
	public StellariteReflectorBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56744_).m_60913_(3f, 6f).m_60999_());
	}
}
