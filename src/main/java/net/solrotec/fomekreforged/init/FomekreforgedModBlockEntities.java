/*
 * Declares the mod's block entity types as deferred registry entries. Each entry ties one block
 * from FomekreforgedModBlocks to the constructor that creates its block entity. Every field goes
 * through the private register helper, which wraps construction of the type in a supplier, so
 * nothing is built until the block entity type registry is filled. The block lookup also happens
 * inside that supplier, so the blocks it names must already be registered at that point.
 */
package net.solrotec.fomekreforged.init;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.solrotec.fomekreforged.block.entity.AdvancedWorkbenchBlockEntity;
import net.solrotec.fomekreforged.block.entity.AlloySmelterBlockEntity;
import net.solrotec.fomekreforged.block.entity.ClusterCapacitorBlockEntity;
import net.solrotec.fomekreforged.block.entity.CrusherBlockEntity;
import net.solrotec.fomekreforged.block.entity.ElectricFurnaceBlockEntity;
import net.solrotec.fomekreforged.block.entity.FurnaceGeneratorBlockEntity;
import net.solrotec.fomekreforged.block.entity.PressBlockEntity;
import net.solrotec.fomekreforged.block.entity.ResinBucketBlockEntity;
import net.solrotec.fomekreforged.block.entity.RiftManipulatorDummyBlockEntity;
import net.solrotec.fomekreforged.block.entity.RiftManipulatorMachineBlockEntity;
import net.solrotec.fomekreforged.block.entity.SolarPanelBlockEntity;
import net.solrotec.fomekreforged.block.entity.TreeTapBlockEntity;

public class FomekreforgedModBlockEntities {
	/**
	 * This field must stay above the entries because static fields initialize top to bottom. The
	 * register helper reads it, so if it were declared lower it would still be null when the
	 * entries below are created.
	 */
	public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "fomekreforged");
	/**
	 * Each registry name here matches the name of the block it binds. For example, alloy_smelter
	 * pairs the alloy_smelter block with AlloySmelterBlockEntity::new.
	 */
	public static final RegistryObject<BlockEntityType<?>> ALLOY_SMELTER = register("alloy_smelter", FomekreforgedModBlocks.ALLOY_SMELTER, AlloySmelterBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> ELECTRIC_FURNACE = register("electric_furnace", FomekreforgedModBlocks.ELECTRIC_FURNACE, ElectricFurnaceBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> SOLAR_PANEL = register("solar_panel", FomekreforgedModBlocks.SOLAR_PANEL, SolarPanelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> CLUSTER_CAPACITOR = register("cluster_capacitor", FomekreforgedModBlocks.CLUSTER_CAPACITOR, ClusterCapacitorBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> FURNACE_GENERATOR = register("furnace_generator", FomekreforgedModBlocks.FURNACE_GENERATOR, FurnaceGeneratorBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> CRUSHER = register("crusher", FomekreforgedModBlocks.CRUSHER, CrusherBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> PRESS = register("press", FomekreforgedModBlocks.PRESS, PressBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> RIFT_MANIPULATOR_MACHINE = register("rift_manipulator_machine", FomekreforgedModBlocks.RIFT_MANIPULATOR_MACHINE, RiftManipulatorMachineBlockEntity::new);
	/**
	 * The dummy gets a type of its own, separate from the rift manipulator machine, so the two
	 * blocks can carry different block entity classes.
	 */
	public static final RegistryObject<BlockEntityType<?>> RIFT_MANIPULATOR_DUMMY = register("rift_manipulator_dummy", FomekreforgedModBlocks.RIFT_MANIPULATOR_DUMMY, RiftManipulatorDummyBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> ADVANCED_WORKBENCH = register("advanced_workbench", FomekreforgedModBlocks.ADVANCED_WORKBENCH, AdvancedWorkbenchBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> RESIN_BUCKET = register("resin_bucket", FomekreforgedModBlocks.RESIN_BUCKET, ResinBucketBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> TREE_TAP = register("tree_tap", FomekreforgedModBlocks.TREE_TAP, TreeTapBlockEntity::new);

	private static RegistryObject<BlockEntityType<?>> register(String registryname, RegistryObject<Block> block, BlockEntityType.BlockEntitySupplier<?> supplier) {
		// block.get() sits inside the lambda, so it runs when the deferred register calls the
		// supplier during registration. At class load the block RegistryObject would still be
		// empty. The m_58966_ call is given null as its argument.
		return REGISTRY.register(registryname, () -> BlockEntityType.Builder.m_155273_(supplier, block.get()).m_58966_(null));
	}
}
