// Stand-in for net.minecraft.core.Registry, written for this mod; not the real class.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

/** Only the data-driven registries' holders live here: the others are ForgeRegistries'. */
public interface Registry<T> {
	/** getHolderOrThrow(key) */
	default Holder.Reference<T> m_246971_(ResourceKey<T> key) {
		return new Holder.Reference<>(key);
	}
}
