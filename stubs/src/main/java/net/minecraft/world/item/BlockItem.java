// Stand-in for net.minecraft.world.item.BlockItem, written for this mod; not the real class.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

/** The item form of a block; using it on a block face places the block (see ServerPlayerGameMode). */
public class BlockItem extends Item {
	private final Block block;

	public BlockItem(Block block, Item.Properties properties) {
		super(properties);
		this.block = block;
		f_41373_.put(block, this);
	}

	public Block m_40614_() {
		return block;
	}
}
