// Stand-in for net.minecraft.world.level.levelgen.Heightmap, written for this mod; not the real class.
package net.minecraft.world.level.levelgen;

public class Heightmap {
	public enum Types {
		/** The highest block that stops movement. */
		MOTION_BLOCKING
	}
}
