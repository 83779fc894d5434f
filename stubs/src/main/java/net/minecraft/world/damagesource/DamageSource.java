// Stand-in for net.minecraft.world.damagesource.DamageSource, written for this mod; not the real class.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;

/** What hurt an entity: the damage type and the entity that caused it, if any. */
public class DamageSource {
	private final Holder<DamageType> type;
	private final Entity causingEntity;

	public DamageSource(Holder<DamageType> type, Entity causingEntity) {
		this.type = type;
		this.causingEntity = causingEntity;
	}

	public DamageSource(Holder<DamageType> type) {
		this(type, null);
	}

	/** is(key): whether this is damage of that type. */
	public boolean m_276093_(ResourceKey<DamageType> key) {
		return type.is(key);
	}

	/** getEntity: the entity that caused the damage. */
	public Entity m_7639_() {
		return causingEntity;
	}
}
