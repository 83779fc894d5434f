// Stand-in for net.minecraft.client.particle.SpriteSet, written for this mod; not the real class.
package net.minecraft.client.particle;

import net.minecraft.util.RandomSource;

/** The sprites of one particle type; the stand-in draws nothing, so a sprite is only its index. */
public interface SpriteSet {
	int m_213979_(RandomSource random);
}
