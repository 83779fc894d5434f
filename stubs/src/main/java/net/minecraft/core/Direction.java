// Stand-in for net.minecraft.core.Direction, written for this mod; not the real class.
package net.minecraft.core;

import net.minecraft.util.StringRepresentable;

public enum Direction implements StringRepresentable {
	DOWN("down", Axis.Y, AxisDirection.NEGATIVE),
	UP("up", Axis.Y, AxisDirection.POSITIVE),
	NORTH("north", Axis.Z, AxisDirection.NEGATIVE),
	SOUTH("south", Axis.Z, AxisDirection.POSITIVE),
	WEST("west", Axis.X, AxisDirection.NEGATIVE),
	EAST("east", Axis.X, AxisDirection.POSITIVE);

	private final String name;
	private final Axis axis;
	private final AxisDirection axisDirection;

	Direction(String name, Axis axis, AxisDirection axisDirection) {
		this.name = name;
		this.axis = axis;
		this.axisDirection = axisDirection;
	}

	public Axis m_122434_() {
		return axis;
	}

	public AxisDirection m_122421_() {
		return axisDirection;
	}

	/** getOpposite(). */
	public Direction m_122424_() {
		return m_122387_(axis, axisDirection == AxisDirection.POSITIVE ? AxisDirection.NEGATIVE : AxisDirection.POSITIVE);
	}

	/** fromAxisAndDirection(axis, direction). */
	public static Direction m_122387_(Axis axis, AxisDirection direction) {
		for (Direction d : values())
			if (d.axis == axis && d.axisDirection == direction)
				return d;
		throw new IllegalArgumentException("No direction for " + axis + " " + direction);
	}

	/** fromYRot(yaw): the horizontal direction faced; yaw 0 faces south, 90 west. */
	public static Direction m_122364_(double yRot) {
		int i = (int) Math.floor(yRot / 90.0 + 0.5) & 3;
		return i == 0 ? SOUTH : i == 1 ? WEST : i == 2 ? NORTH : EAST;
	}

	@Override
	public String m_7912_() {
		return name;
	}

	@Override
	public String toString() {
		return name;
	}

	public enum Axis implements StringRepresentable {
		X("x"), Y("y"), Z("z");

		private final String name;

		Axis(String name) {
			this.name = name;
		}

		@Override
		public String m_7912_() {
			return name;
		}

		@Override
		public String toString() {
			return name;
		}
	}

	public enum AxisDirection {
		POSITIVE, NEGATIVE
	}
}
