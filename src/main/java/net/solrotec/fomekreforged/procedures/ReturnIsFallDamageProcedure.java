/*
 * True when damagesource passes m_276093_ for either f_268671_ or f_268576_ in DamageTypes; a
 * source matching neither, or a null one, returns false.
 */
package net.solrotec.fomekreforged.procedures;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;

public class ReturnIsFallDamageProcedure {

	public static boolean execute(DamageSource damagesource) {
		if (damagesource == null)
			return false;
		boolean returnBoolean = false;
		returnBoolean = false;
		if (damagesource.m_276093_(DamageTypes.f_268671_)) {
			returnBoolean = true;
		}
		if (damagesource.m_276093_(DamageTypes.f_268576_)) {
			returnBoolean = true;
		}
		return returnBoolean;
	}
}
