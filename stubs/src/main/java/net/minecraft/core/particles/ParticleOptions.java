// Stand-in for net.minecraft.core.particles.ParticleOptions, written for this mod; not the real class.
package net.minecraft.core.particles;

public interface ParticleOptions {
}
