// Stand-in for net.minecraft.world.level.chunk.ChunkAccess, written for this mod; not the real class.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.ChunkPos;

/** A 16x16 column of the world. */
public abstract class ChunkAccess {
	private final ChunkPos pos;

	protected ChunkAccess(ChunkPos pos) {
		this.pos = pos;
	}

	/** getPos() */
	public ChunkPos m_7697_() {
		return pos;
	}
}
