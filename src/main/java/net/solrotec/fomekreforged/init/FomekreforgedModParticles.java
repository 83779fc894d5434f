/*
 * On the client, links the resin particle type to ResinParticleParticle::provider, which is given
 * the sprite set loaded for that type.
 */
package net.solrotec.fomekreforged.init;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.solrotec.fomekreforged.client.particle.ResinParticleParticle;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class FomekreforgedModParticles {
	@SubscribeEvent
	public static void registerParticles(RegisterParticleProvidersEvent event) {
		// get() needs the type to be in the registry already, which holds by the time particle
		// providers are registered.
		event.registerSpriteSet(FomekreforgedModParticleTypes.RESIN_PARTICLE.get(), ResinParticleParticle::provider);
	}
}
