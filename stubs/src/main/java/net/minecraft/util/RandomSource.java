// Stand-in for net.minecraft.util.RandomSource, written for this mod; not the real class.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
	/** create(): a randomly seeded source. */
	static RandomSource m_216327_() {
		return new JavaRandom(new Random());
	}

	/** nextInt(bound) in [0, bound). */
	int m_188503_(int bound);

	double m_188500_();

	float m_188501_();

	boolean m_188499_();

	/** The stand-in's only implementation, backed by java.util.Random. */
	final class JavaRandom implements RandomSource {
		private final Random random;

		JavaRandom(Random random) {
			this.random = random;
		}

		@Override
		public int m_188503_(int bound) {
			return random.nextInt(bound);
		}

		@Override
		public double m_188500_() {
			return random.nextDouble();
		}

		@Override
		public float m_188501_() {
			return random.nextFloat();
		}

		@Override
		public boolean m_188499_() {
			return random.nextBoolean();
		}
	}
}
