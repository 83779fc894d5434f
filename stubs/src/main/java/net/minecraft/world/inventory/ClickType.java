// Stand-in for net.minecraft.world.inventory.ClickType, written for this mod; not the real class.
package net.minecraft.world.inventory;

/** How a slot was clicked; this stand-in plays PICKUP, the plain click. */
public enum ClickType {
	PICKUP
}
