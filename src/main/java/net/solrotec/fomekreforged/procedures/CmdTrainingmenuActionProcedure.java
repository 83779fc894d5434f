/*
 * Sets the training screen's category to Action for an entity and then opens the TrainingMenu
 * screen for it. The category string is stored in the entity's player-variables capability and
 * synced, and UpdateTrainingGuiStateProcedure gets the lowercase key. Only after those steps is
 * the screen opening handed to queueServerWork, so the menu is built once the new category is in
 * place.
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
import net.solrotec.fomekreforged.FomekreforgedMod;
import net.solrotec.fomekreforged.network.FomekreforgedModVariables;
import net.solrotec.fomekreforged.world.inventory.TrainingMenuMenu;

public class CmdTrainingmenuActionProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		String category = "";
		category = "Action";
		{
			String _setval = category;
			// If the entity has no such capability, ifPresent skips the write and sync, but the
			// state update and screen opening below still run.
			entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.trainingGuiCategory = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		UpdateTrainingGuiStateProcedure.execute(world, "action");
		FomekreforgedMod.queueServerWork(5, () -> {
			{
				Entity _ent = entity;
				// Only a server-side player gets a screen; any other entity stops here.
				if (_ent instanceof ServerPlayer _serverPlayer) {
					BlockPos _bpos = BlockPos.m_274561_(x, y, z);
					NetworkHooks.openScreen(_serverPlayer, new MenuProvider() {
						@Override
						public Component m_5446_() {
							return Component.m_237113_("TrainingMenu");
						}

						@Override
						public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
							// The same block position that NetworkHooks sends to the client is
							// written into the buffer handed to TrainingMenuMenu.
							return new TrainingMenuMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
						}
					}, _bpos);
				}
			}
		});
	}
}
