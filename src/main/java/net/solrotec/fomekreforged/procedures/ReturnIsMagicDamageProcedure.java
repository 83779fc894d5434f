package net.solrotec.fomekreforged.procedures;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;

public class ReturnIsMagicDamageProcedure {

	public static boolean execute(DamageSource damagesource) {
		// A null source is never magic damage.
		if (damagesource == null)
			return false;
		boolean reutrnBoolean = false;
		reutrnBoolean = false;
		// True if any of the three keys matches. All checks always run.
		if (damagesource.m_276093_(DamageTypes.f_268515_)) {
			reutrnBoolean = true;
		}
		if (damagesource.m_276093_(DamageTypes.f_268530_)) {
			reutrnBoolean = true;
		}
		if (damagesource.m_276093_(DamageTypes.f_268493_)) {
			reutrnBoolean = true;
		}
		return reutrnBoolean;
	}
}
