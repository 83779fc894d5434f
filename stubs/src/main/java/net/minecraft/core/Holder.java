// Stand-in for net.minecraft.core.Holder, written for this mod; not the real class.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

/** A registry entry named by its key. */
public interface Holder<T> {
	/** is(key) */
	boolean m_203565_(ResourceKey<T> key);

	class Reference<T> implements Holder<T> {
		private final ResourceKey<T> key;

		public Reference(ResourceKey<T> key) {
			this.key = key;
		}

		@Override
		public boolean m_203565_(ResourceKey<T> key) {
			return this.key == key;
		}
	}
}
