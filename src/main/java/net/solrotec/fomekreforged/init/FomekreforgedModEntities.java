/*
 * Registers three entity types in a deferred registry and handles two mod-bus events. Common setup
 * runs each entity class's static init on the main thread, and attribute creation gives each type
 * its attribute map. Both handlers call get() on the registry entries, which works because both
 * events fire after registration.
 */
package net.solrotec.fomekreforged.init;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.solrotec.fomekreforged.entity.CrusherBladesEntity;
import net.solrotec.fomekreforged.entity.RiftEntity;
import net.solrotec.fomekreforged.entity.RiftManipulatorEntity;

/**
 * Subscribed on the mod bus because common setup and attribute creation are both mod lifecycle
 * events.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class FomekreforgedModEntities {
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "fomekreforged");
	/**
	 * The rift is tracked out to 128, double the other two types. All three send velocity updates
	 * every 3 ticks.
	 */
	public static final RegistryObject<EntityType<RiftEntity>> RIFT = register("rift",
			EntityType.Builder.<RiftEntity>m_20704_(RiftEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(128).setUpdateInterval(3)
					.setCustomClientFactory(RiftEntity::new).m_20699_(1f, 1f));
	public static final RegistryObject<EntityType<CrusherBladesEntity>> CRUSHER_BLADES = register("crusher_blades",
			EntityType.Builder.<CrusherBladesEntity>m_20704_(CrusherBladesEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(CrusherBladesEntity::new).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<RiftManipulatorEntity>> RIFT_MANIPULATOR = register("rift_manipulator",
			EntityType.Builder.<RiftManipulatorEntity>m_20704_(RiftManipulatorEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(RiftManipulatorEntity::new).m_20699_(0.1f, 0.1f));

	private static <T extends Entity> RegistryObject<EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		// The builder is created when this class loads, but its final call with the registry name
		// runs only inside the supplier, at registration.
		return REGISTRY.register(registryname, () -> entityTypeBuilder.m_20712_(registryname));
	}

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// enqueueWork defers these calls to the main thread after the parallel setup phase, so
		// they do not run at the same time as other mods' setup.
		event.enqueueWork(() -> {
			RiftEntity.init();
			CrusherBladesEntity.init();
			RiftManipulatorEntity.init();
		});
	}

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		event.put(RIFT.get(), RiftEntity.createAttributes().m_22265_());
		event.put(CRUSHER_BLADES.get(), CrusherBladesEntity.createAttributes().m_22265_());
		event.put(RIFT_MANIPULATOR.get(), RiftManipulatorEntity.createAttributes().m_22265_());
	}
}
