// Stand-in for net.minecraft.world.level.LevelAccessor, written for this mod; not the real class.
package net.minecraft.world.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.chunk.ChunkSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.storage.LevelData;

public interface LevelAccessor extends LevelReader, EntityGetter, LevelWriter {
	MinecraftServer m_7654_();

	/** getLevelData() */
	LevelData m_6106_();

	/** getChunkSource() */
	ChunkSource m_7726_();
	/** getRandom() */
	RandomSource m_213780_();
}
