// Stand-in for net.minecraft.util.FormattedCharSequence, written for this mod; not the real class.
package net.minecraft.util;

/** One piece of laid-out text, as Font.split hands it out (no styles in this stand-in). */
@FunctionalInterface
public interface FormattedCharSequence {
	String text();

	static FormattedCharSequence of(String text) {
		return () -> text;
	}
}
