package net.solrotec.fomekreforged.procedures;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;

public class ReturnIsFireDamageProcedure {

	public static boolean execute(DamageSource damagesource) {
		// A null source is never fire damage.
		if (damagesource == null)
			return false;
		boolean reutrnBoolean = false;
		reutrnBoolean = false;
		// True if any of the three keys matches. Later checks never reset an earlier true.
		if (damagesource.m_276093_(DamageTypes.f_268631_)) {
			reutrnBoolean = true;
		}
		if (damagesource.m_276093_(DamageTypes.f_268468_)) {
			reutrnBoolean = true;
		}
		if (damagesource.m_276093_(DamageTypes.f_268546_)) {
			reutrnBoolean = true;
		}
		return reutrnBoolean;
	}
}
