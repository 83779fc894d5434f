// Stand-in for net.minecraft.server.packs.resources.ResourceManager, written for this mod; not the real class.
package net.minecraft.server.packs.resources;

/** The resource packs' files; the stand-in reads none. */
public interface ResourceManager {
}
