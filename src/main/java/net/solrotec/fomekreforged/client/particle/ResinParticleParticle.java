/*
 * Creates client-side textured particles. A provider keeps one SpriteSet and builds a new
 * ResinParticleParticle for each spawn request, passing it the position, the speeds and that set.
 * The constructor then sets the particle's numeric fields and takes its sprite from the set.
 */
package net.solrotec.fomekreforged.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * The OnlyIn marker limits this particle class and its nested provider to the client distribution.
 */
@OnlyIn(Dist.CLIENT)
public class ResinParticleParticle extends TextureSheetParticle {
	public static ResinParticleParticleProvider provider(SpriteSet spriteSet) {
		return new ResinParticleParticleProvider(spriteSet);
	}

	public static class ResinParticleParticleProvider implements ParticleProvider<SimpleParticleType> {
		private final SpriteSet spriteSet;

		public ResinParticleParticleProvider(SpriteSet spriteSet) {
			this.spriteSet = spriteSet;
		}

		/**
		 * The particle type argument is ignored, and every call returns a fresh particle that
		 * shares this provider's SpriteSet.
		 */
		@Override
		public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
			return new ResinParticleParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
		}
	}

	private final SpriteSet spriteSet;

	protected ResinParticleParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
		// Only the position goes to super. The speeds are applied to fields further down, after
		// the other fields are set.
		super(world, x, y, z);
		this.spriteSet = spriteSet;
		this.m_107250_(0.1f, 0.1f);
		this.f_107663_ *= 0.1f;
		this.f_107225_ = 60;
		this.f_107226_ = 0.025f;
		this.f_107219_ = true;
		// Each speed is multiplied by 0.0, so for any finite input these three fields end at 0;
		// for example, vx = 0.5 gives 0.0.
		f_107215_ = vx * 0.0;
		f_107216_ = vy * 0.0;
		f_107217_ = vz * 0.0;
		// Runs last, after spriteSet is stored and the fields are set, and takes the sprite from
		// the given set.
		this.m_108335_(spriteSet);
	}

	public ParticleRenderType m_7556_() {
		return ParticleRenderType.f_107430_;
	}

	@Override
	public void m_5989_() {
		super.m_5989_();
	}
}
