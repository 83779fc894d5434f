// Stand-in for net.minecraft.world.entity.EquipmentSlot, written for this mod; not the real class.
package net.minecraft.world.entity;

public enum EquipmentSlot {
	MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD
}
