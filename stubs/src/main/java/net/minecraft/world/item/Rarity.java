// Stand-in for net.minecraft.world.item.Rarity, written for this mod; not the real class.
package net.minecraft.world.item;

public enum Rarity {
	COMMON, UNCOMMON, RARE, EPIC
}
