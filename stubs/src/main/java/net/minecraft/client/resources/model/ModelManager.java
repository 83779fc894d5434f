// Stand-in for net.minecraft.client.resources.model.ModelManager, written for this mod; not the real class.
package net.minecraft.client.resources.model;

/** The baked block and item models; the stand-in has none. */
public class ModelManager {
}
