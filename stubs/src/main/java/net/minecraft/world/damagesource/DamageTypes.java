// Stand-in for net.minecraft.world.damagesource.DamageTypes, written for this mod; not the real class.
package net.minecraft.world.damagesource;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** Keys of the damage types in the damage type registry. */
public interface DamageTypes {
	/** Damage with no particular cause. */
	ResourceKey<DamageType> f_268433_ = ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("generic"));
}
