// Stand-in for net.minecraft.world.item.Items, written for this mod; not the real class.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

/** The vanilla items the mod names, registered under their vanilla ids. */
public class Items {
	public static final Item f_41852_ = register("air", new Item(new Item.Properties()));
	/**
	 * A plain item here, unlike vanilla's bottle item, which fills with water when used.
	 */
	public static final Item f_42590_ = register("glass_bottle", new Item(new Item.Properties()));
	public static final Item IRON_PICKAXE = register("iron_pickaxe", new PickaxeItem(Tiers.IRON, new Item.Properties()));
	/**
	 * Stays COMMON here, unlike vanilla elytra, which is UNCOMMON.
	 */
	public static final Item ELYTRA = register("elytra", new ElytraItem(new Item.Properties().m_41499_(432)));
	public static final Item f_42413_ = register("coal", new Item(new Item.Properties()));
	public static final Item f_42403_ = register("gunpowder", new Item(new Item.Properties()));
	public static final Item f_42416_ = register("iron_ingot", new Item(new Item.Properties()));
	public static final Item f_42417_ = register("gold_ingot", new Item(new Item.Properties()));
	public static final Item f_42418_ = register("netherite_ingot", new Item(new Item.Properties()));
	public static final Item f_42446_ = register("bucket", new Item(new Item.Properties().m_41487_(16)));
	public static final Item f_42451_ = register("redstone", new Item(new Item.Properties()));
	public static final Item f_42574_ = register("shears", new Item(new Item.Properties().m_41499_(238)));
	public static final Item f_42616_ = register("emerald", new Item(new Item.Properties()));
	/**
	 * A plain item here, unlike vanilla, where the nether star is UNCOMMON and always has the
	 * enchanted glint.
	 */
	public static final Item f_42686_ = register("nether_star", new Item(new Item.Properties()));
	public static final Item f_42692_ = register("quartz", new Item(new Item.Properties()));
	public static final Item f_42749_ = register("iron_nugget", new Item(new Item.Properties()));
	public static final Item f_151049_ = register("amethyst_shard", new Item(new Item.Properties()));
	public static final Item f_151050_ = register("raw_iron", new Item(new Item.Properties()));
	public static final Item f_151051_ = register("raw_copper", new Item(new Item.Properties()));
	public static final Item f_151052_ = register("copper_ingot", new Item(new Item.Properties()));
	public static final Item f_151053_ = register("raw_gold", new Item(new Item.Properties()));
	public static final Item f_220224_ = register("echo_shard", new Item(new Item.Properties()));

	static {
		// The block items of the vanilla blocks named by the mod, under the blocks' ids.
		for (Block block : new Block[]{Blocks.f_49995_, Blocks.f_49996_, Blocks.f_49997_, Blocks.f_152467_, Blocks.f_152468_, Blocks.f_152469_, Blocks.f_152505_, Blocks.f_152506_, Blocks.f_50652_, Blocks.f_152551_, Blocks.f_50058_, Blocks.f_152498_, Blocks.f_50094_, Blocks.f_50620_, Blocks.f_50322_, Blocks.f_50329_, Blocks.f_50679_})
			ForgeRegistries.ITEMS.register(ForgeRegistries.BLOCKS.getKey(block), new BlockItem(block, new Item.Properties()));
	}

	static Item register(String name, Item item) {
		ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", name), item);
		return item;
	}
}
