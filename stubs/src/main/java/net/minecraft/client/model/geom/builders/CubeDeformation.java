// Stand-in for net.minecraft.client.model.geom.builders.CubeDeformation, written for this mod; not the real class.
package net.minecraft.client.model.geom.builders;

/** How much a box grows (or, negative, shrinks) on every side. */
public class CubeDeformation {
	public CubeDeformation(float grow) {
	}
}
