/*
 * True when damagesource passes m_276093_ for any of f_268631_, f_268468_ and f_268546_; later
 * tests never reset an earlier match, and a null source returns false.
 */
package net.solrotec.fomekreforged.procedures;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;

public class ReturnIsFireDamageProcedure {

	public static boolean execute(DamageSource damagesource) {
		if (damagesource == null)
			return false;
		boolean returnBoolean = false;
		returnBoolean = false;
		if (damagesource.m_276093_(DamageTypes.f_268631_)) {
			returnBoolean = true;
		}
		if (damagesource.m_276093_(DamageTypes.f_268468_)) {
			returnBoolean = true;
		}
		if (damagesource.m_276093_(DamageTypes.f_268546_)) {
			returnBoolean = true;
		}
		return returnBoolean;
	}
}
