/*
 * Provides a no-argument execute method whose empty body does nothing.
 */
package net.solrotec.fomekreforged.procedures;

public class ApplyAttributesProcedure {
	public static void execute() {
	}
}
