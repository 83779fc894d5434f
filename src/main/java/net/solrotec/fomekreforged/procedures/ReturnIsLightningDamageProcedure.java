/*
 * Returns true only when damagesource passes m_276093_ for DamageTypes.f_268450_, and false for
 * any other source or for null.
 */
package net.solrotec.fomekreforged.procedures;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;

public class ReturnIsLightningDamageProcedure {

	public static boolean execute(DamageSource damagesource) {
		if (damagesource == null)
			return false;
		boolean returnBoolean = false;
		returnBoolean = false;
		if (damagesource.m_276093_(DamageTypes.f_268450_)) {
			returnBoolean = true;
		}
		return returnBoolean;
	}
}
