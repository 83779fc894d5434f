// Stand-in for net.minecraft.core.RegistryAccess, written for this mod; not the real class.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

/** A level's data-driven registries (damage types). */
public class RegistryAccess {
	/** registryOrThrow(key) */
	public <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) {
		return new Registry<E>() {
		};
	}
}
