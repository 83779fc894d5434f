/*
 * Turns a number into a single lowercase letter, where 1 gives "a" and 26 gives "z". The input
 * first passes through Mth.m_14008_ with bounds 1 and 26, and the result is compared against each
 * whole number in turn.
 */
package net.solrotec.fomekreforged.procedures;

import net.minecraft.util.Mth;

public class TranslateAlphabetProcedure {
	public static String execute(double input) {
		double initPos = 0;
		String returnString = "";
		initPos = Mth.m_14008_(input, 1, 26);
		// This default covers any initPos that is not exactly a whole number from 1 to 26. For
		// example, 2.5 yields "a", not "b".
		returnString = "a";
		// All 26 tests run with no early exit. Since == on a double can match at most one whole
		// number, at most one assignment takes effect.
		if (initPos == 1) {
			returnString = "a";
		}
		if (initPos == 2) {
			returnString = "b";
		}
		if (initPos == 3) {
			returnString = "c";
		}
		if (initPos == 4) {
			returnString = "d";
		}
		if (initPos == 5) {
			returnString = "e";
		}
		if (initPos == 6) {
			returnString = "f";
		}
		if (initPos == 7) {
			returnString = "g";
		}
		if (initPos == 8) {
			returnString = "h";
		}
		if (initPos == 9) {
			returnString = "i";
		}
		if (initPos == 10) {
			returnString = "j";
		}
		if (initPos == 11) {
			returnString = "k";
		}
		if (initPos == 12) {
			returnString = "l";
		}
		if (initPos == 13) {
			returnString = "m";
		}
		if (initPos == 14) {
			returnString = "n";
		}
		if (initPos == 15) {
			returnString = "o";
		}
		if (initPos == 16) {
			returnString = "p";
		}
		if (initPos == 17) {
			returnString = "q";
		}
		if (initPos == 18) {
			returnString = "r";
		}
		if (initPos == 19) {
			returnString = "s";
		}
		if (initPos == 20) {
			returnString = "t";
		}
		if (initPos == 21) {
			returnString = "u";
		}
		if (initPos == 22) {
			returnString = "v";
		}
		if (initPos == 23) {
			returnString = "w";
		}
		if (initPos == 24) {
			returnString = "x";
		}
		if (initPos == 25) {
			returnString = "y";
		}
		if (initPos == 26) {
			returnString = "z";
		}
		return returnString;
	}
}
