/*
 * True when damagesource passes m_276093_ for any of f_268515_, f_268530_ and f_268493_ from
 * DamageTypes; each test only sets the result to true, and null yields false.
 */
package net.solrotec.fomekreforged.procedures;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;

public class ReturnIsMagicDamageProcedure {

	public static boolean execute(DamageSource damagesource) {
		if (damagesource == null)
			return false;
		boolean returnBoolean = false;
		returnBoolean = false;
		if (damagesource.m_276093_(DamageTypes.f_268515_)) {
			returnBoolean = true;
		}
		if (damagesource.m_276093_(DamageTypes.f_268530_)) {
			returnBoolean = true;
		}
		if (damagesource.m_276093_(DamageTypes.f_268493_)) {
			returnBoolean = true;
		}
		return returnBoolean;
	}
}
