// Stand-in for net.minecraft.world.entity.HumanoidArm, written for this mod; not the real class.
package net.minecraft.world.entity;

public enum HumanoidArm {
	LEFT, RIGHT
}
