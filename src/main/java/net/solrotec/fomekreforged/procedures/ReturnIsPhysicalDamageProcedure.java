package net.solrotec.fomekreforged.procedures;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;

public class ReturnIsPhysicalDamageProcedure {

	public static boolean execute(DamageSource damagesource) {
		// A null source is never physical damage.
		if (damagesource == null)
			return false;
		boolean reutrnBoolean = false;
		reutrnBoolean = false;
		// Physical damage is this key plus the same four keys as the knockback check.
		if (damagesource.m_276093_(DamageTypes.f_268526_)) {
			reutrnBoolean = true;
		}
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
