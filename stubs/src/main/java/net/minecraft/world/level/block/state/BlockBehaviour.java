// Stand-in for net.minecraft.world.level.block.state.BlockBehaviour, written for this mod; not the real class.
package net.minecraft.world.level.block.state;

public abstract class BlockBehaviour {
	protected final BlockBehaviour.Properties f_60439_;

	protected BlockBehaviour(BlockBehaviour.Properties properties) {
		this.f_60439_ = properties;
	}

	public float defaultDestroyTime() {
		return f_60439_.destroyTime;
	}

	public static class Properties {
		float destroyTime;

		public static Properties m_284310_() {
			return new Properties();
		}

		/** strength(destroyTime, explosionResistance) */
		public Properties m_60913_(float destroyTime, float explosionResistance) {
			this.destroyTime = destroyTime;
			return this;
		}

		/** strength(value) */
		public Properties m_60978_(float value) {
			return m_60913_(value, value);
		}
	}
}
