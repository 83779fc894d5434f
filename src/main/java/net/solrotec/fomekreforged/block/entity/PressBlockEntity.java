/*
 * A block entity that holds three item slots behind the Container methods shown. m_183515_ writes
 * them into the compound tag with ContainerHelper, and m_142466_ restores them into a list rebuilt
 * at the same size.
 */
package net.solrotec.fomekreforged.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.solrotec.fomekreforged.init.FomekreforgedModBlockEntities;

public class PressBlockEntity extends BlockEntity implements Container {
	/**
	 * Three slots, each starting as ItemStack.f_41583_. Each load keeps this count through
	 * m_6643_.
	 */
	private NonNullList<ItemStack> stacks = NonNullList.<ItemStack>m_122780_(3, ItemStack.f_41583_);

	public PressBlockEntity(BlockPos position, BlockState state) {
		super(FomekreforgedModBlockEntities.PRESS.get(), position, state);
	}

	@Override
	public void m_142466_(CompoundTag compound) {
		super.m_142466_(compound);
		// Slots that the tag does not mention come back as ItemStack.f_41583_, because the list is
		// replaced before reading.
		this.stacks = NonNullList.<ItemStack>m_122780_(this.m_6643_(), ItemStack.f_41583_);
		ContainerHelper.m_18980_(compound, this.stacks);
	}

	@Override
	public void m_183515_(CompoundTag compound) {
		super.m_183515_(compound);
		ContainerHelper.m_18973_(compound, this.stacks);
	}

	@Override
	public int m_6643_() {
		// Remains 3, since the list is only rebuilt at its current size.
		return stacks.size();
	}

	@Override
	public ItemStack m_8020_(int index) {
		// Indexes 0 to 2 are valid; any other throws from the list.
		return stacks.get(index);
	}

	@Override
	public void m_6836_(int index, ItemStack stack) {
		// Puts the passed stack object into the slot without copying it.
		stacks.set(index, stack);
	}
}
