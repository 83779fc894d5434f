// Stand-in for net.minecraft.util.Mth, written for this mod; not the real class.
package net.minecraft.util;

public class Mth {
	private Mth() {
	}

	/** clamp(value, min, max). */
	public static double m_14008_(double value, double min, double max) {
		return value < min ? min : Math.min(value, max);
	}

	/** lerp(delta, start, end). */
	public static double m_14139_(double delta, double start, double end) {
		return start + delta * (end - start);
	}

	/** nextInt(random, min, max), both ends included. */
	public static int m_216271_(RandomSource random, int min, int max) {
		return min >= max ? min : random.m_188503_(max - min + 1) + min;
	}

	/** nextDouble(random, min, max) in [min, max). */
	public static double m_216263_(RandomSource random, double min, double max) {
		return min >= max ? min : random.m_188500_() * (max - min) + min;
	}
}
