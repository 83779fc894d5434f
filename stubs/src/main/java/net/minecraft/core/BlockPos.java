// Stand-in for net.minecraft.core.BlockPos, written for this mod; not the real class.
package net.minecraft.core;

public class BlockPos extends Vec3i {
	public BlockPos(int x, int y, int z) {
		super(x, y, z);
	}

	/** containing(x, y, z): the block that holds the point. */
	public static BlockPos m_274561_(double x, double y, double z) {
		return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	/** immutable(): a position that stays as it is. */
	public BlockPos m_7949_() {
		return this;
	}
}
