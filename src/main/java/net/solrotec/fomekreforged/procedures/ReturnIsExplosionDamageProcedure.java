package net.solrotec.fomekreforged.procedures;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;

public class ReturnIsExplosionDamageProcedure {

	public static boolean execute(DamageSource damagesource) {
		// A null source is never explosion damage.
		if (damagesource == null)
			return false;
		boolean reutrnBoolean = false;
		reutrnBoolean = false;
		// True if any of the three keys matches. The checks don't short-circuit, so their order is
		// irrelevant.
		if (damagesource.m_276093_(DamageTypes.f_268565_)) {
			reutrnBoolean = true;
		}
		if (damagesource.m_276093_(DamageTypes.f_268448_)) {
			reutrnBoolean = true;
		}
		if (damagesource.m_276093_(DamageTypes.f_268428_)) {
			reutrnBoolean = true;
		}
		return reutrnBoolean;
	}
}
