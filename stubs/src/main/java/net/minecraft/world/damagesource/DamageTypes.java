// Stand-in for net.minecraft.world.damagesource.DamageTypes, written for this mod; not the real class.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * The damage-type keys the mod tests. Each gets a vanilla id from the group the mod sorts it into
 * (fire, fall, projectile...); which vanilla key each SRG field is cannot be read from the callers.
 */
public interface DamageTypes {
	ResourceKey<DamageType> f_268433_ = key("generic");
	ResourceKey<DamageType> f_268464_ = key("player_attack");
	ResourceKey<DamageType> f_268566_ = key("mob_attack");
	ResourceKey<DamageType> f_268511_ = key("mob_attack_no_aggro");
	ResourceKey<DamageType> f_268526_ = key("sting");
	ResourceKey<DamageType> f_268565_ = key("explosion");
	ResourceKey<DamageType> f_268448_ = key("player_explosion");
	ResourceKey<DamageType> f_268428_ = key("fireworks");
	ResourceKey<DamageType> f_268671_ = key("fall");
	ResourceKey<DamageType> f_268576_ = key("stalagmite");
	ResourceKey<DamageType> f_268631_ = key("in_fire");
	ResourceKey<DamageType> f_268468_ = key("on_fire");
	ResourceKey<DamageType> f_268546_ = key("lava");
	ResourceKey<DamageType> f_268515_ = key("magic");
	ResourceKey<DamageType> f_268530_ = key("indirect_magic");
	ResourceKey<DamageType> f_268493_ = key("wither");
	ResourceKey<DamageType> f_268739_ = key("arrow");
	ResourceKey<DamageType> f_268684_ = key("trident");
	ResourceKey<DamageType> f_268641_ = key("thrown");
	ResourceKey<DamageType> f_268714_ = key("fireball");
	ResourceKey<DamageType> f_268440_ = key("wither_skull");
	ResourceKey<DamageType> f_268534_ = key("mob_projectile");
	ResourceKey<DamageType> f_268444_ = key("freeze");
	ResourceKey<DamageType> f_268450_ = key("lightning_bolt");

	private static ResourceKey<DamageType> key(String name) {
		return ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("minecraft", name));
	}

	/** The registry entry of a damage type (what RegistryAccess hands out in the game). */
	static Holder.Reference<DamageType> holder(ResourceKey<DamageType> key) {
		return new Holder.Reference<>(key, new DamageType(key.m_135782_().m_135815_()));
	}
}
