/*
 * Declares every block the mod adds as an entry in a deferred block registry under the
 * fomekreforged namespace. Each field stores a constructor reference rather than a block. The
 * block objects are created only when the block registry is filled, and before then the
 * RegistryObject fields hold no value. Other registration classes, such as the block entity
 * registry, keep these fields and read them lazily through get().
 */
package net.solrotec.fomekreforged.init;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.solrotec.fomekreforged.block.AdvancedWorkbenchBlock;
import net.solrotec.fomekreforged.block.AlloySmelterBlock;
import net.solrotec.fomekreforged.block.ClusterCapacitorBlock;
import net.solrotec.fomekreforged.block.CrusherBlock;
import net.solrotec.fomekreforged.block.DeepslateLeadOreBlock;
import net.solrotec.fomekreforged.block.DeepslateTinOreBlock;
import net.solrotec.fomekreforged.block.DeepslateTitaniumOreBlock;
import net.solrotec.fomekreforged.block.ElectricFurnaceBlock;
import net.solrotec.fomekreforged.block.FurnaceGeneratorBlock;
import net.solrotec.fomekreforged.block.LeadOreBlock;
import net.solrotec.fomekreforged.block.MachineCoreBlock;
import net.solrotec.fomekreforged.block.MoonlightClusterBlock;
import net.solrotec.fomekreforged.block.PressBlock;
import net.solrotec.fomekreforged.block.ResinBucketBlock;
import net.solrotec.fomekreforged.block.RiftManipulatorDummyBlock;
import net.solrotec.fomekreforged.block.RiftManipulatorMachineBlock;
import net.solrotec.fomekreforged.block.SolarPanelBlock;
import net.solrotec.fomekreforged.block.SteelScaffoldingBlock;
import net.solrotec.fomekreforged.block.StellariteReflectorBlock;
import net.solrotec.fomekreforged.block.TinOreBlock;
import net.solrotec.fomekreforged.block.TitaniumOreBlock;
import net.solrotec.fomekreforged.block.TreeTapBlock;

public class FomekreforgedModBlocks {
	/**
	 * This field must stay above the entries because static initializers run top to bottom and
	 * each register call below uses it.
	 */
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "fomekreforged");
	/**
	 * Registry names must be unique within the namespace and use lowercase letters, digits and
	 * underscores to be valid resource location paths. Each field name mirrors its registry name
	 * in upper case.
	 */
	public static final RegistryObject<Block> TIN_ORE = REGISTRY.register("tin_ore", TinOreBlock::new);
	public static final RegistryObject<Block> LEAD_ORE = REGISTRY.register("lead_ore", LeadOreBlock::new);
	public static final RegistryObject<Block> TITANIUM_ORE = REGISTRY.register("titanium_ore", TitaniumOreBlock::new);
	/**
	 * The deepslate ore variants are separate blocks with their own classes and names, not block
	 * states of the plain ores above.
	 */
	public static final RegistryObject<Block> DEEPSLATE_TIN_ORE = REGISTRY.register("deepslate_tin_ore", DeepslateTinOreBlock::new);
	public static final RegistryObject<Block> DEEPSLATE_LEAD_ORE = REGISTRY.register("deepslate_lead_ore", DeepslateLeadOreBlock::new);
	public static final RegistryObject<Block> DEEPSLATE_TITANIUM_ORE = REGISTRY.register("deepslate_titanium_ore", DeepslateTitaniumOreBlock::new);
	/**
	 * Twelve blocks in this list have a block entity type bound to them by name in
	 * FomekreforgedModBlockEntities. The ores, steel scaffolding, machine core, stellarite
	 * reflector and moonlight cluster have none there.
	 */
	public static final RegistryObject<Block> ALLOY_SMELTER = REGISTRY.register("alloy_smelter", AlloySmelterBlock::new);
	public static final RegistryObject<Block> ELECTRIC_FURNACE = REGISTRY.register("electric_furnace", ElectricFurnaceBlock::new);
	public static final RegistryObject<Block> SOLAR_PANEL = REGISTRY.register("solar_panel", SolarPanelBlock::new);
	public static final RegistryObject<Block> CLUSTER_CAPACITOR = REGISTRY.register("cluster_capacitor", ClusterCapacitorBlock::new);
	public static final RegistryObject<Block> FURNACE_GENERATOR = REGISTRY.register("furnace_generator", FurnaceGeneratorBlock::new);
	public static final RegistryObject<Block> CRUSHER = REGISTRY.register("crusher", CrusherBlock::new);
	public static final RegistryObject<Block> PRESS = REGISTRY.register("press", PressBlock::new);
	public static final RegistryObject<Block> STEEL_SCAFFOLDING = REGISTRY.register("steel_scaffolding", SteelScaffoldingBlock::new);
	public static final RegistryObject<Block> MACHINE_CORE = REGISTRY.register("machine_core", MachineCoreBlock::new);
	public static final RegistryObject<Block> STELLARITE_REFLECTOR = REGISTRY.register("stellarite_reflector", StellariteReflectorBlock::new);
	/**
	 * The machine and the dummy are registered as two blocks, each with its own block class and
	 * its own block entity type.
	 */
	public static final RegistryObject<Block> RIFT_MANIPULATOR_MACHINE = REGISTRY.register("rift_manipulator_machine", RiftManipulatorMachineBlock::new);
	public static final RegistryObject<Block> RIFT_MANIPULATOR_DUMMY = REGISTRY.register("rift_manipulator_dummy", RiftManipulatorDummyBlock::new);
	public static final RegistryObject<Block> MOONLIGHT_CLUSTER = REGISTRY.register("moonlight_cluster", MoonlightClusterBlock::new);
	public static final RegistryObject<Block> ADVANCED_WORKBENCH = REGISTRY.register("advanced_workbench", AdvancedWorkbenchBlock::new);
	public static final RegistryObject<Block> RESIN_BUCKET = REGISTRY.register("resin_bucket", ResinBucketBlock::new);
	/**
	 * Renaming a registry name here changes the identifier saved for that block in worlds, and the
	 * matching name in the block entity registry would no longer line up.
	 */
	public static final RegistryObject<Block> TREE_TAP = REGISTRY.register("tree_tap", TreeTapBlock::new);
}
