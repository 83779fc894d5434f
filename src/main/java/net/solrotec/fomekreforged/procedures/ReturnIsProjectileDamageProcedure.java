/*
 * Tells whether damagesource passes m_276093_ for any of six DamageTypes constants, f_268739_,
 * f_268684_, f_268641_, f_268714_, f_268440_ and f_268534_; each test only sets the result to
 * true, so one match is enough, and a null source returns false.
 */
package net.solrotec.fomekreforged.procedures;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;

public class ReturnIsProjectileDamageProcedure {

	public static boolean execute(DamageSource damagesource) {
		if (damagesource == null)
			return false;
		boolean returnBoolean = false;
		returnBoolean = false;
		if (damagesource.m_276093_(DamageTypes.f_268739_)) {
			returnBoolean = true;
		}
		if (damagesource.m_276093_(DamageTypes.f_268684_)) {
			returnBoolean = true;
		}
		if (damagesource.m_276093_(DamageTypes.f_268641_)) {
			returnBoolean = true;
		}
		if (damagesource.m_276093_(DamageTypes.f_268714_)) {
			returnBoolean = true;
		}
		if (damagesource.m_276093_(DamageTypes.f_268440_)) {
			returnBoolean = true;
		}
		if (damagesource.m_276093_(DamageTypes.f_268534_)) {
			returnBoolean = true;
		}
		return returnBoolean;
	}
}
