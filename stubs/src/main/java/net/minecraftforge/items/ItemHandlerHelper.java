// Stand-in for net.minecraftforge.items.ItemHandlerHelper, written for this mod; not the real class.
package net.minecraftforge.items;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ItemHandlerHelper {
	/** giveItemToPlayer(player, stack): into the inventory; this stand-in has no dropped-item entities, so what does not fit is lost. */
	public static void giveItemToPlayer(Player player, ItemStack stack) {
		if (player == null || stack.m_41619_())
			return;
		player.m_150109_().m_36054_(stack);
	}
}
