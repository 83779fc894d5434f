/*
 * Declares the mod's single particle type, resin_particle, in a deferred register under the
 * "fomekreforged" id.
 */
package net.solrotec.fomekreforged.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class FomekreforgedModParticleTypes {
	public static final DeferredRegister<ParticleType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "fomekreforged");
	/**
	 * The false argument keeps this type under the client's normal particle limit.
	 */
	public static final RegistryObject<SimpleParticleType> RESIN_PARTICLE = REGISTRY.register("resin_particle", () -> new SimpleParticleType(false));
}
