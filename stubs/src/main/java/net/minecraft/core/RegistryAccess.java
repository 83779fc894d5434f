// Stand-in for net.minecraft.core.RegistryAccess, written for this mod; not the real class.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;

/** The data registries a level sees. */
public interface RegistryAccess {
	/** registryOrThrow(key): the registry under that key; a missing one is an error. */
	<E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key);

	/** The registries every level shares: the damage types. */
	RegistryAccess BUILTIN = new Frozen();

	class Frozen implements RegistryAccess {
		private final Map<ResourceKey<?>, Registry<?>> registries = new HashMap<>();

		Frozen() {
			MappedRegistry<DamageType> damageTypes = new MappedRegistry<>(Registries.f_268580_);
			damageTypes.register(DamageTypes.f_268433_, new DamageType("generic"));
			registries.put(Registries.f_268580_, damageTypes);
		}

		@Override
		@SuppressWarnings("unchecked")
		public <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) {
			Registry<?> registry = registries.get(key);
			if (registry == null)
				throw new IllegalStateException("Missing registry: " + key);
			return (Registry<E>) registry;
		}
	}
}
