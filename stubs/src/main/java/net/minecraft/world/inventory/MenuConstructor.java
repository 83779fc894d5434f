// Stand-in for net.minecraft.world.inventory.MenuConstructor, written for this mod; not the real class.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

@FunctionalInterface
public interface MenuConstructor {
	/** createMenu(containerId, inventory, player) */
	AbstractContainerMenu m_7208_(int containerId, Inventory inventory, Player player);
}
