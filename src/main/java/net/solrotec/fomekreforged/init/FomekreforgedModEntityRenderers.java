/*
 * Binds a renderer constructor to each of the three entity types from FomekreforgedModEntities
 * when the client collects entity renderers.
 */
package net.solrotec.fomekreforged.init;

import net.minecraft.world.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.solrotec.fomekreforged.client.renderer.CrusherBladesRenderer;
import net.solrotec.fomekreforged.client.renderer.RiftManipulatorRenderer;
import net.solrotec.fomekreforged.client.renderer.RiftRenderer;

/**
 * Dist.CLIENT keeps this class from being subscribed on a dedicated server, where client renderer
 * classes are unavailable.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class FomekreforgedModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// Each get() is valid here because the entity types are registered before this event
		// fires.
		event.registerEntityRenderer(FomekreforgedModEntities.RIFT.get(), RiftRenderer::new);
		event.registerEntityRenderer(FomekreforgedModEntities.CRUSHER_BLADES.get(), CrusherBladesRenderer::new);
		event.registerEntityRenderer(FomekreforgedModEntities.RIFT_MANIPULATOR.get(), RiftManipulatorRenderer::new);
	}
}
