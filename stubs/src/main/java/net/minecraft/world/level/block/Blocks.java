// Stand-in for net.minecraft.world.level.block.Blocks, written for this mod; not the real class.
package net.minecraft.world.level.block;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.ForgeRegistries;

/** The vanilla blocks the mod names, registered under their vanilla ids. */
public class Blocks {
	public static final Block f_50016_ = register("air", new Block(BlockBehaviour.Properties.m_284310_()));
	/**
	 * Vanilla stone also requires the correct tool for drops; this stub leaves that flag unset.
	 */
	public static final Block f_50069_ = register("stone", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5F, 6.0F)), BlockTags.MINEABLE_WITH_PICKAXE);
	public static final Block f_49995_ = register("gold_ore", new Block(BlockBehaviour.Properties.m_284310_()));
	public static final Block f_49996_ = register("iron_ore", new Block(BlockBehaviour.Properties.m_284310_()));
	public static final Block f_49997_ = register("coal_ore", new Block(BlockBehaviour.Properties.m_284310_()));
	public static final Block f_152467_ = register("deepslate_gold_ore", new Block(BlockBehaviour.Properties.m_284310_()));
	public static final Block f_152468_ = register("deepslate_iron_ore", new Block(BlockBehaviour.Properties.m_284310_()));
	public static final Block f_152469_ = register("deepslate_coal_ore", new Block(BlockBehaviour.Properties.m_284310_()));
	public static final Block f_152505_ = register("copper_ore", new Block(BlockBehaviour.Properties.m_284310_()));
	public static final Block f_152506_ = register("deepslate_copper_ore", new Block(BlockBehaviour.Properties.m_284310_()));
	public static final Block f_50652_ = register("cobblestone", new Block(BlockBehaviour.Properties.m_284310_()));
	public static final Block f_152551_ = register("cobbled_deepslate", new Block(BlockBehaviour.Properties.m_284310_()));
	/**
	 * Glass occludes fully here, unlike vanilla glass.
	 */
	public static final Block f_50058_ = register("glass", new Block(BlockBehaviour.Properties.m_284310_()));
	public static final Block f_152498_ = register("tinted_glass", new Block(BlockBehaviour.Properties.m_284310_()));
	/**
	 * These are plain blocks without properties here, while vanilla ones carry facing or other
	 * states.
	 */
	public static final Block f_50094_ = register("furnace", new Block(BlockBehaviour.Properties.m_284310_()));
	public static final Block f_50620_ = register("blast_furnace", new Block(BlockBehaviour.Properties.m_284310_()));
	public static final Block f_50322_ = register("anvil", new Block(BlockBehaviour.Properties.m_284310_()));
	public static final Block f_50329_ = register("daylight_detector", new Block(BlockBehaviour.Properties.m_284310_()));
	public static final Block f_50679_ = register("stonecutter", new Block(BlockBehaviour.Properties.m_284310_()));

	@SafeVarargs
	static Block register(String name, Block block, TagKey<Block>... tags) {
		block.tags.addAll(List.of(tags));
		ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", name), block);
		return block;
	}
}
