// Stand-in for net.minecraft.core.Registry, written for this mod; not the real class.
package net.minecraft.core;

/** Only a type marker here: the registries themselves are ForgeRegistries'. */
public interface Registry<T> {
}
