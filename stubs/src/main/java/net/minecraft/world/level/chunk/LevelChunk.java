// Stand-in for net.minecraft.world.level.chunk.LevelChunk, written for this mod; not the real class.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.ChunkPos;

/** A chunk loaded in a level; the stand-in keeps the blocks in the level itself. */
public class LevelChunk extends ChunkAccess {
	public LevelChunk(ChunkPos pos) {
		super(pos);
	}
}
