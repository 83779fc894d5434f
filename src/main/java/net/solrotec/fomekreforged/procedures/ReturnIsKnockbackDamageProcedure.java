package net.solrotec.fomekreforged.procedures;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;

public class ReturnIsKnockbackDamageProcedure {

	public static boolean execute(DamageSource damagesource) {
		// A null source is never knockback damage.
		if (damagesource == null)
			return false;
		boolean reutrnBoolean = false;
		reutrnBoolean = false;
		// These four keys also appear in the physical-damage check, so editing them here may need
		// a matching change there.
		if (damagesource.m_276093_(DamageTypes.f_268433_)) {
			reutrnBoolean = true;
		}
		if (damagesource.m_276093_(DamageTypes.f_268566_)) {
			reutrnBoolean = true;
		}
		if (damagesource.m_276093_(DamageTypes.f_268511_)) {
			reutrnBoolean = true;
		}
		if (damagesource.m_276093_(DamageTypes.f_268464_)) {
			reutrnBoolean = true;
		}
		return reutrnBoolean;
	}
}
