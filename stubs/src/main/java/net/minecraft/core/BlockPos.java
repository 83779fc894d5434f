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

	/** relative(direction): the neighbour on that side. */
	public BlockPos m_121945_(Direction direction) {
		int step = direction.m_122421_() == Direction.AxisDirection.POSITIVE ? 1 : -1;
		Direction.Axis axis = direction.m_122434_();
		return new BlockPos(m_123341_() + (axis == Direction.Axis.X ? step : 0), m_123342_() + (axis == Direction.Axis.Y ? step : 0), m_123343_() + (axis == Direction.Axis.Z ? step : 0));
	}

	/** immutable(): a position that stays as it is. */
	public BlockPos m_7949_() {
		return this;
	}
}
