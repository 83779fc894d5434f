// Stand-in for net.minecraft.world.entity.MobCategory, written for this mod; not the real class.
package net.minecraft.world.entity;

public enum MobCategory {
	MONSTER
}
