// Stand-in for net.minecraft.world.phys.BlockHitResult, written for this mod; not the real class.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BlockHitResult extends HitResult {
	private final Direction direction;
	private final BlockPos blockPos;
	/**
	 * Kept, but unlike vanilla's isInside() it has no getter here.
	 */
	private final boolean inside;

	public BlockHitResult(Vec3 location, Direction direction, BlockPos blockPos, boolean inside) {
		super(location);
		this.direction = direction;
		this.blockPos = blockPos;
		this.inside = inside;
	}

	public Direction m_82434_() {
		return direction;
	}

	public BlockPos m_82425_() {
		return blockPos;
	}

	@Override
	public String toString() {
		return "BlockHitResult{" + blockPos + ", " + direction + (inside ? ", inside" : "") + " at " + location + "}";
	}
}
