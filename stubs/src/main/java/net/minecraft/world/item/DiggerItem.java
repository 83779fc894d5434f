// Stand-in for net.minecraft.world.item.DiggerItem, written for this mod; not the real class.
package net.minecraft.world.item;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/** A tool that mines the blocks of its tag at its tier's speed. */
public class DiggerItem extends TieredItem {
	private final TagKey<Block> blocks;

	public DiggerItem(Tier tier, TagKey<Block> blocks, Item.Properties properties) {
		super(tier, properties);
		this.blocks = blocks;
	}

	@Override
	public float getDestroySpeed(ItemStack stack, BlockState state) {
		return state.m_204336_(blocks) ? getTier().getSpeed() : 1.0F;
	}
}
