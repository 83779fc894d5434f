// Stand-in for net.minecraft.world.inventory.AbstractContainerMenu, written for this mod; not the real class.
package net.minecraft.world.inventory;

public abstract class AbstractContainerMenu {
}
