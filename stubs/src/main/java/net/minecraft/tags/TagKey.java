// Stand-in for net.minecraft.tags.TagKey, written for this mod; not the real class.
package net.minecraft.tags;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** The name of a tag in a registry; equal names are equal keys. */
public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
}
