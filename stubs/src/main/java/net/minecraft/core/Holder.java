// Stand-in for net.minecraft.core.Holder, written for this mod; not the real class.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

/** A registry entry: its value, and for a reference, its key. */
public interface Holder<T> {
	T value();

	boolean is(ResourceKey<T> key);

	class Reference<T> implements Holder<T> {
		private final ResourceKey<T> key;
		private final T value;

		public Reference(ResourceKey<T> key, T value) {
			this.key = key;
			this.value = value;
		}

		public ResourceKey<T> key() {
			return key;
		}

		@Override
		public T value() {
			return value;
		}

		@Override
		public boolean is(ResourceKey<T> key) {
			return this.key == key;
		}
	}
}
