package net.solrotec.fomekreforged.procedures;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;

public class ReturnIsFallDamageProcedure {

	public static boolean execute(DamageSource damagesource) {
		// A null source is never fall damage.
		if (damagesource == null)
			return false;
		boolean reutrnBoolean = false;
		reutrnBoolean = false;
		// True if either key matches. Both checks always run.
		if (damagesource.m_276093_(DamageTypes.f_268671_)) {
			reutrnBoolean = true;
		}
		if (damagesource.m_276093_(DamageTypes.f_268576_)) {
			reutrnBoolean = true;
		}
		return reutrnBoolean;
	}
}
