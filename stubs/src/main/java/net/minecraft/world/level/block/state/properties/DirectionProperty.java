// Stand-in for net.minecraft.world.level.block.state.properties.DirectionProperty, written for this mod; not the real class.
package net.minecraft.world.level.block.state.properties;

import java.util.Arrays;

import net.minecraft.core.Direction;

public class DirectionProperty extends EnumProperty<Direction> {
	protected DirectionProperty(String name, Direction... values) {
		super(name, Arrays.asList(values));
	}

	/** create(name, values). */
	public static DirectionProperty m_156021_(String name, Direction... values) {
		return new DirectionProperty(name, values);
	}
}
