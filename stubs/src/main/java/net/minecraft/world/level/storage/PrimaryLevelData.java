// Stand-in for net.minecraft.world.level.storage.PrimaryLevelData, written for this mod; not the real class.
package net.minecraft.world.level.storage;

import net.minecraft.nbt.CompoundTag;

/** The Data compound of a save's level.dat. */
public class PrimaryLevelData implements WorldData, LevelData {
	private final CompoundTag data;

	public PrimaryLevelData(CompoundTag data) {
		this.data = data;
	}

	@Override
	public String m_5462_() {
		return data.m_128461_("LevelName");
	}

	@Override
	public boolean m_5466_() {
		return data.m_128471_("hardcore");
	}

	/** The world's seed, from WorldGenSettings as the game reads it. */
	public long getSeed() {
		return data.m_128469_("WorldGenSettings").m_128454_("seed");
	}

	public CompoundTag getData() {
		return data;
	}
}
