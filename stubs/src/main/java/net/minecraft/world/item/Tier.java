// Stand-in for net.minecraft.world.item.Tier, written for this mod; not the real class.
package net.minecraft.world.item;

/** A tool material: durability and mining speed. */
public interface Tier {
	int getUses();

	float getSpeed();
}
