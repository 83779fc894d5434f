// Stand-in for net.minecraft.world.inventory.MenuType, written for this mod; not the real class.
package net.minecraft.world.inventory;

public class MenuType<T extends AbstractContainerMenu> {
}
