/*
 * Condition that always returns true, so whatever it gates stays enabled.
 */
package net.solrotec.fomekreforged.procedures;

public class PowerMenuNextConditionProcedure {
	public static boolean execute() {
		return true;
	}
}
