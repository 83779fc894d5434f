// Stand-in for net.minecraft.world.level.block.state.StateDefinition, written for this mod; not the real class.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.world.level.block.state.properties.Property;

/** The properties a block's states carry; any() is the state with every property at its first value. */
public class StateDefinition<O, S> {
	private final Map<String, Property<?>> properties;
	private final S any;

	StateDefinition(O owner, Map<String, Property<?>> properties, Function<Map<Property<?>, Comparable<?>>, S> factory) {
		this.properties = properties;
		Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
		for (Property<?> p : properties.values())
			values.put(p, p.m_6908_().iterator().next());
		this.any = factory.apply(values);
	}

	/** any(). */
	public S m_61090_() {
		return any;
	}

	/** getProperty(name): null when the block has none by that name. */
	public Property<?> m_61081_(String name) {
		return properties.get(name);
	}

	public static class Builder<O, S> {
		private final O owner;
		private final Map<String, Property<?>> properties = new LinkedHashMap<>();

		public Builder(O owner) {
			this.owner = owner;
		}

		/** add(properties). */
		public Builder<O, S> m_61104_(Property<?>... added) {
			for (Property<?> p : added)
				if (properties.putIfAbsent(p.m_61708_(), p) != null)
					throw new IllegalArgumentException("Duplicate property " + p.m_61708_() + " on " + owner);
			return this;
		}

		/** create(factory). */
		public StateDefinition<O, S> m_61101_(Function<Map<Property<?>, Comparable<?>>, S> factory) {
			return new StateDefinition<>(owner, properties, factory);
		}
	}
}
