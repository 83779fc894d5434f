// Stand-in for net.minecraft.tags.BlockTags, written for this mod; not the real class.
package net.minecraft.tags;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

/**
 * Declares just four mineable tags, far fewer than the game's BlockTags.
 */
public class BlockTags {
	private static final ResourceKey<Registry<Block>> BLOCK = ResourceKey.m_135788_(new ResourceLocation("block"));
	public static final TagKey<Block> MINEABLE_WITH_AXE = create(new ResourceLocation("minecraft:mineable/axe"));
	public static final TagKey<Block> MINEABLE_WITH_HOE = create(new ResourceLocation("minecraft:mineable/hoe"));
	public static final TagKey<Block> MINEABLE_WITH_PICKAXE = create(new ResourceLocation("minecraft:mineable/pickaxe"));
	public static final TagKey<Block> MINEABLE_WITH_SHOVEL = create(new ResourceLocation("minecraft:mineable/shovel"));

	public static TagKey<Block> create(ResourceLocation name) {
		return new TagKey<>(BLOCK, name);
	}
}
