// Stand-in for net.minecraft.world.MenuProvider, written for this mod; not the real class.
package net.minecraft.world;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

/** Makes the server's menu when a screen is opened for a player. */
public interface MenuProvider {
	/** getDisplayName() */
	Component m_5446_();

	/** createMenu(containerId, inventory, player) */
	AbstractContainerMenu m_7208_(int containerId, Inventory inventory, Player player);
}
