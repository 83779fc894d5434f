// Stand-in for net.minecraft.world.level.block.state.properties.Property, written for this mod; not the real class.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;
import java.util.Optional;

public abstract class Property<T extends Comparable<T>> {
	private final String name;

	protected Property(String name) {
		this.name = name;
	}

	public String m_61708_() {
		return name;
	}

	/** getPossibleValues(). */
	public abstract Collection<T> m_6908_();

	/** getName(value): the value as written in a saved state. */
	public abstract String m_6940_(T value);

	/** getValue(name): the value a saved name stands for, if any. */
	public Optional<T> m_6215_(String valueName) {
		for (T value : m_6908_())
			if (m_6940_(value).equals(valueName))
				return Optional.of(value);
		return Optional.empty();
	}

	@Override
	public String toString() {
		return name;
	}
}
