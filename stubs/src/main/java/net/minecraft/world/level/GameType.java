// Stand-in for net.minecraft.world.level.GameType, written for this mod; not the real class.
package net.minecraft.world.level;

public enum GameType {
	SURVIVAL
}
