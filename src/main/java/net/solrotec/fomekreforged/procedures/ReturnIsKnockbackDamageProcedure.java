/*
 * True when damagesource passes m_276093_ for any of four DamageTypes constants, f_268433_,
 * f_268566_, f_268511_ and f_268464_; matches only set the flag and never clear it, and null
 * returns false.
 */
package net.solrotec.fomekreforged.procedures;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;

public class ReturnIsKnockbackDamageProcedure {

	public static boolean execute(DamageSource damagesource) {
		if (damagesource == null)
			return false;
		boolean returnBoolean = false;
		returnBoolean = false;
		if (damagesource.m_276093_(DamageTypes.f_268433_)) {
			returnBoolean = true;
		}
		if (damagesource.m_276093_(DamageTypes.f_268566_)) {
			returnBoolean = true;
		}
		if (damagesource.m_276093_(DamageTypes.f_268511_)) {
			returnBoolean = true;
		}
		if (damagesource.m_276093_(DamageTypes.f_268464_)) {
			returnBoolean = true;
		}
		return returnBoolean;
	}
}
