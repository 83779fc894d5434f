// Stand-in for net.minecraft.world.damagesource.DamageSource, written for this mod; not the real class.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;

/** What hurts an entity: a damage type. */
public class DamageSource {
	private final Holder<DamageType> type;

	public DamageSource(Holder<DamageType> type) {
		this.type = type;
	}

	public Holder<DamageType> typeHolder() {
		return type;
	}
}
