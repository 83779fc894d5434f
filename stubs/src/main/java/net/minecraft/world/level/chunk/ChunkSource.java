// Stand-in for net.minecraft.world.level.chunk.ChunkSource, written for this mod; not the real class.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;

/** The level's chunks. The stand-in level holds all its blocks in memory and unloads nothing, so every chunk is loaded. */
public class ChunkSource {
	private final Level level;

	public ChunkSource(Level level) {
		this.level = level;
	}

	/** getChunkNow(x, z): the chunk if it is loaded, else null. */
	public LevelChunk m_7131_(int x, int z) {
		return new LevelChunk(new ChunkPos(x, z));
	}
}
