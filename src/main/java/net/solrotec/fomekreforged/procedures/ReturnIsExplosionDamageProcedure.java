/*
 * True when damagesource passes m_276093_ for f_268565_, f_268448_ or f_268428_; the three tests
 * run in turn and can only set the result, so one match suffices, and null gives false.
 */
package net.solrotec.fomekreforged.procedures;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;

public class ReturnIsExplosionDamageProcedure {

	public static boolean execute(DamageSource damagesource) {
		if (damagesource == null)
			return false;
		boolean returnBoolean = false;
		returnBoolean = false;
		if (damagesource.m_276093_(DamageTypes.f_268565_)) {
			returnBoolean = true;
		}
		if (damagesource.m_276093_(DamageTypes.f_268448_)) {
			returnBoolean = true;
		}
		if (damagesource.m_276093_(DamageTypes.f_268428_)) {
			returnBoolean = true;
		}
		return returnBoolean;
	}
}
