// Stand-in for net.minecraft.core.Registry, written for this mod; not the real class.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

/** A data registry (the game's own registries are ForgeRegistries'). */
public interface Registry<T> {
	/** getHolderOrThrow(key): the entry under that key; a missing one is an error. */
	Holder.Reference<T> m_246971_(ResourceKey<T> key);
}
