package net.solrotec.fomekreforged;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

/** The demo prints the simulated "last seen" difference of a save 90 seconds ago. */
class TimeDifferenceCalculatorTest {
	@Test
	void mainPrintsTheLastSeenDifference() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			TimeDifferenceCalculator.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		assertTrue(printed.toString().contains("last seen: 1 minute ago..."), printed.toString());
	}
}
