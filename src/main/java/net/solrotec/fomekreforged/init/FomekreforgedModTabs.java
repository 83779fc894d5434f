/*
 * Declares a deferred register for creative-mode tabs in the fomekreforged namespace, with two
 * tabs on it: a main tab for machines, tools and crafting parts, and a materials tab for ores, raw
 * metals, ingots, plates and dusts. Each tab is built lazily inside a supplier with a translated
 * title, an icon stack and a callback that adds entries one by one, so the order of the calls is
 * the order shown in the tab. The materials tab is placed after the main tab by its id.
 */
package net.solrotec.fomekreforged.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class FomekreforgedModTabs {
	/**
	 * Entries get ids in the fomekreforged namespace, so the first tab becomes
	 * fomekreforged:creative_tab_fomek_reforged. Nothing is created until this register is
	 * attached to an event bus.
	 */
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_,
			"fomekreforged");
	/**
	 * The builder runs inside the supplier because the blocks and items it refers to must exist
	 * first. The icon lambda builds a fresh multiversal device stack each time it is called.
	 */
	public static final RegistryObject<CreativeModeTab> CREATIVE_TAB_FOMEK_REFORGED = REGISTRY
			.register(
					"creative_tab_fomek_reforged", () -> CreativeModeTab.builder()
							.m_257941_(Component
									.m_237115_("item_group.fomekreforged.creative_tab_fomek_reforged"))
							.m_257737_(() -> new ItemStack(FomekreforgedModItems.MULTIVERSAL_DEVICE.get()))
							.m_257501_((parameters, tabData) -> {
								// Blocks are added through m_5456_ on each block, while plain
								// items are passed as they are. Every get() needs its registry
								// entry to be present when the tab's contents are filled.
								tabData.m_246326_(FomekreforgedModBlocks.ADVANCED_WORKBENCH.get().m_5456_());
								tabData.m_246326_(FomekreforgedModBlocks.CLUSTER_CAPACITOR.get().m_5456_());
								tabData.m_246326_(FomekreforgedModBlocks.FURNACE_GENERATOR.get().m_5456_());
								tabData.m_246326_(FomekreforgedModBlocks.ELECTRIC_FURNACE.get().m_5456_());
								tabData.m_246326_(FomekreforgedModBlocks.ALLOY_SMELTER.get().m_5456_());
								tabData.m_246326_(FomekreforgedModBlocks.CRUSHER.get().m_5456_());
								tabData.m_246326_(FomekreforgedModBlocks.PRESS.get().m_5456_());
								tabData.m_246326_(FomekreforgedModBlocks.SOLAR_PANEL.get().m_5456_());
								tabData.m_246326_(FomekreforgedModBlocks.MACHINE_CORE.get().m_5456_());
								tabData.m_246326_(FomekreforgedModBlocks.STELLARITE_REFLECTOR.get().m_5456_());
								tabData.m_246326_(FomekreforgedModBlocks.STEEL_SCAFFOLDING.get().m_5456_());
								// The device used as the icon heads the item part of the list,
								// after the eleven block entries above.
								tabData.m_246326_(FomekreforgedModItems.MULTIVERSAL_DEVICE.get());
								tabData.m_246326_(FomekreforgedModItems.HAMMER.get());
								tabData.m_246326_(FomekreforgedModItems.RESIN_BOTTLE.get());
								tabData.m_246326_(FomekreforgedModItems.HARDENED_RESIN.get());
								tabData.m_246326_(FomekreforgedModItems.RUBBER.get());
								tabData.m_246326_(FomekreforgedModItems.STEEL_ROD.get());
								tabData.m_246326_(FomekreforgedModItems.COPPER_WIRE.get());
								tabData.m_246326_(FomekreforgedModItems.CIRCUIT.get());
								tabData.m_246326_(FomekreforgedModItems.ELECTRIC_MOTOR.get());
								tabData.m_246326_(FomekreforgedModItems.CAPACITOR.get());
								// The resin bucket and tree tap are blocks, so they go through
								// m_5456_ like the entries at the top, even though they come last.
								tabData.m_246326_(FomekreforgedModBlocks.RESIN_BUCKET.get().m_5456_());
								tabData.m_246326_(FomekreforgedModBlocks.TREE_TAP.get().m_5456_());
							}).m_257652_());
	/**
	 * Built like the main tab, with the stellarite ingot as its icon. withTabsBefore at the end
	 * names the main tab's id, so this tab is ordered after it.
	 */
	public static final RegistryObject<CreativeModeTab> CREATIVE_TAB_FOMEK_REFORGED_MATERIALS = REGISTRY
			.register(
					"creative_tab_fomek_reforged_materials",
					() -> CreativeModeTab.builder()
							.m_257941_(Component
									.m_237115_("item_group.fomekreforged.creative_tab_fomek_reforged_materials"))
							.m_257737_(() -> new ItemStack(FomekreforgedModItems.STELLARITE_INGOT.get()))
							.m_257501_((parameters, tabData) -> {
								// Ore blocks come first, stone variants before their deepslate
								// forms, followed by the moonlight cluster block.
								tabData.m_246326_(FomekreforgedModBlocks.TIN_ORE.get().m_5456_());
								tabData.m_246326_(FomekreforgedModBlocks.LEAD_ORE.get().m_5456_());
								tabData.m_246326_(FomekreforgedModBlocks.TITANIUM_ORE.get().m_5456_());
								tabData.m_246326_(FomekreforgedModBlocks.DEEPSLATE_TIN_ORE.get().m_5456_());
								tabData.m_246326_(FomekreforgedModBlocks.DEEPSLATE_LEAD_ORE.get().m_5456_());
								tabData.m_246326_(FomekreforgedModBlocks.DEEPSLATE_TITANIUM_ORE.get().m_5456_());
								tabData.m_246326_(FomekreforgedModBlocks.MOONLIGHT_CLUSTER.get().m_5456_());
								// From here on the entries are items, grouped as the crystal, then
								// raw metals, then ingots.
								tabData.m_246326_(FomekreforgedModItems.MOONLIGHT_CRYSTAL.get());
								tabData.m_246326_(FomekreforgedModItems.RAW_TIN.get());
								tabData.m_246326_(FomekreforgedModItems.RAW_LEAD.get());
								tabData.m_246326_(FomekreforgedModItems.RAW_TITANIUM.get());
								tabData.m_246326_(FomekreforgedModItems.TIN_INGOT.get());
								tabData.m_246326_(FomekreforgedModItems.LEAD_INGOT.get());
								tabData.m_246326_(FomekreforgedModItems.STEEL_INGOT.get());
								tabData.m_246326_(FomekreforgedModItems.TITANIUM_INGOT.get());
								tabData.m_246326_(FomekreforgedModItems.STELLARITE_INGOT.get());
								// The plates cover vanilla copper, gold, iron and netherite
								// alongside tin, lead, steel, titanium and stellarite.
								tabData.m_246326_(FomekreforgedModItems.COPPER_PLATE.get());
								tabData.m_246326_(FomekreforgedModItems.GOLD_PLATE.get());
								tabData.m_246326_(FomekreforgedModItems.IRON_PLATE.get());
								tabData.m_246326_(FomekreforgedModItems.TIN_PLATE.get());
								tabData.m_246326_(FomekreforgedModItems.LEAD_PLATE.get());
								tabData.m_246326_(FomekreforgedModItems.STEEL_PLATE.get());
								tabData.m_246326_(FomekreforgedModItems.TITANIUM_PLATE.get());
								tabData.m_246326_(FomekreforgedModItems.NETHERITE_PLATE.get());
								tabData.m_246326_(FomekreforgedModItems.STELLARITE_PLATE.get());
								// Dust entries close the list, ending with stellarite dust as the
								// last item in the tab.
								tabData.m_246326_(FomekreforgedModItems.COAL_DUST.get());
								tabData.m_246326_(FomekreforgedModItems.COPPER_DUST.get());
								tabData.m_246326_(FomekreforgedModItems.GOLD_DUST.get());
								tabData.m_246326_(FomekreforgedModItems.IRON_DUST.get());
								tabData.m_246326_(FomekreforgedModItems.QUARTZ_DUST.get());
								tabData.m_246326_(FomekreforgedModItems.TIN_DUST.get());
								tabData.m_246326_(FomekreforgedModItems.LEAD_DUST.get());
								tabData.m_246326_(FomekreforgedModItems.STEEL_DUST.get());
								tabData.m_246326_(FomekreforgedModItems.AMETHYST_DUST.get());
								tabData.m_246326_(FomekreforgedModItems.EMERALD_DUST.get());
								tabData.m_246326_(FomekreforgedModItems.ECHO_DUST.get());
								tabData.m_246326_(FomekreforgedModItems.TITANIUM_DUST.get());
								tabData.m_246326_(FomekreforgedModItems.NETHERITE_DUST.get());
								tabData.m_246326_(FomekreforgedModItems.NETHER_STAR_DUST.get());
								tabData.m_246326_(FomekreforgedModItems.MOONLIGHT_DUST.get());
								tabData.m_246326_(FomekreforgedModItems.STELLARITE_DUST.get());
							}).withTabsBefore(CREATIVE_TAB_FOMEK_REFORGED.getId()).m_257652_());
}
