package net.solrotec.fomekreforged.procedures;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;

public class ReturnIsProjectileDamageProcedure {

	public static boolean execute(DamageSource damagesource) {
		// A null source is never projectile damage.
		if (damagesource == null)
			return false;
		boolean reutrnBoolean = false;
		reutrnBoolean = false;
		// True if any of the six keys matches. A later check never clears an earlier match.
		if (damagesource.m_276093_(DamageTypes.f_268739_)) {
			reutrnBoolean = true;
		}
		if (damagesource.m_276093_(DamageTypes.f_268684_)) {
			reutrnBoolean = true;
		}
		if (damagesource.m_276093_(DamageTypes.f_268641_)) {
			reutrnBoolean = true;
		}
		if (damagesource.m_276093_(DamageTypes.f_268714_)) {
			reutrnBoolean = true;
		}
		if (damagesource.m_276093_(DamageTypes.f_268440_)) {
			reutrnBoolean = true;
		}
		if (damagesource.m_276093_(DamageTypes.f_268534_)) {
			reutrnBoolean = true;
		}
		return reutrnBoolean;
	}
}
