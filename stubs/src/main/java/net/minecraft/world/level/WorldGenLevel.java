// Stand-in for net.minecraft.world.level.WorldGenLevel, written for this mod; not the real class.
package net.minecraft.world.level;

import net.minecraft.server.level.ServerLevel;

public interface WorldGenLevel extends LevelAccessor {
	/** getLevel(): the level this one generates for. */
	ServerLevel m_6018_();
}
