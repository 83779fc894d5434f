package net.solrotec.fomekreforged.procedures;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;

public class ReturnIsColdDamageProcedure {

	public static boolean execute(DamageSource damagesource) {
		// A null source counts as not cold damage.
		if (damagesource == null)
			return false;
		boolean reutrnBoolean = false;
		reutrnBoolean = false;
		// True only when the source matches this single DamageTypes key.
		if (damagesource.m_276093_(DamageTypes.f_268444_)) {
			reutrnBoolean = true;
		}
		return reutrnBoolean;
	}
}
