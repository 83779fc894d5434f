/*
 * Returns true when damagesource passes m_276093_ for f_268526_ or for any of the four constants
 * that ReturnIsKnockbackDamageProcedure also tests, so every source that procedure accepts is
 * accepted here too; null gives false.
 */
package net.solrotec.fomekreforged.procedures;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;

public class ReturnIsPhysicalDamageProcedure {

	public static boolean execute(DamageSource damagesource) {
		if (damagesource == null)
			return false;
		boolean returnBoolean = false;
		returnBoolean = false;
		if (damagesource.m_276093_(DamageTypes.f_268526_)) {
			returnBoolean = true;
		}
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
