// Stand-in for net.minecraft.world.entity.MobSpawnType, written for this mod; not the real class.
package net.minecraft.world.entity;

public enum MobSpawnType {
	MOB_SUMMONED
}
