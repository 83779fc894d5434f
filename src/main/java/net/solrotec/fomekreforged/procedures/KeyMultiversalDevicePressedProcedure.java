/*
 * Opens the MultiversalDeviceGui menu for the player when the right-arm or left-arm slot stored in
 * their player-variables capability holds the multiversal device item. It acts only on a
 * ServerPlayer, so on the client side, or for any other entity, nothing happens. The menu is
 * created at a block position built from the given coordinates.
 */
package net.solrotec.fomekreforged.procedures;

import io.netty.buffer.Unpooled;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.network.NetworkHooks;
import net.solrotec.fomekreforged.init.FomekreforgedModItems;
import net.solrotec.fomekreforged.network.FomekreforgedModVariables;
import net.solrotec.fomekreforged.world.inventory.MultiversalDeviceGuiMenu;

public class KeyMultiversalDevicePressedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The capability is read separately for each arm. If it is absent, a fresh PlayerVariables
		// is compared instead, so its default slot contents decide the result. The ServerPlayer
		// test comes last and also binds _ent for the call to openScreen.
		if (((entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new FomekreforgedModVariables.PlayerVariables())).slotRightArm.m_41720_() == FomekreforgedModItems.MULTIVERSAL_DEVICE
						.get()
				|| (entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new FomekreforgedModVariables.PlayerVariables())).slotLeftArm.m_41720_() == FomekreforgedModItems.MULTIVERSAL_DEVICE
								.get())
				&& entity instanceof ServerPlayer _ent) {
			// The position is handed to NetworkHooks.openScreen as extra data for the client, and
			// it is also written into the buffer the server-side menu is built from, so both sides
			// see the same position.
			BlockPos _bpos = BlockPos.m_274561_(x, y, z);
			NetworkHooks.openScreen(_ent, new MenuProvider() {
				@Override
				public Component m_5446_() {
					// The menu title is literal text rather than a translation key.
					return Component.m_237113_("MultiversalDeviceGui");
				}

				@Override
				public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
					return new MultiversalDeviceGuiMenu(id, inventory,
							new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
				}
			}, _bpos);
		}
	}
}
