// Stand-in for net.minecraft.core.RegistryAccess, written for this mod; not the real class.
package net.minecraft.core;

/** Access to the game's registries. */
public interface RegistryAccess {
}
