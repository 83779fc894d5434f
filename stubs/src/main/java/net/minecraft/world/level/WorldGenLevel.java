// Stand-in for net.minecraft.world.level.WorldGenLevel, written for this mod; not the real class.
package net.minecraft.world.level;

public interface WorldGenLevel extends LevelAccessor {
}
