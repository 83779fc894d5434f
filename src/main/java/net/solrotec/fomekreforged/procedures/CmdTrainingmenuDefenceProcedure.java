/*
 * Sets the training screen's category to Defence for an entity and then opens the TrainingMenu
 * screen for it. The category string is stored in the player-variables capability and synced, and
 * UpdateTrainingGuiStateProcedure is called with the lowercase key. The screen opening is queued
 * through queueServerWork only after those steps, so the menu is created once the Defence category
 * is stored.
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

public class CmdTrainingmenuDefenceProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		String category = "";
		category = "Defence";
		{
			String _setval = category;
			// An entity lacking the capability skips only this write and sync; the rest of the
			// method still runs.
			entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.trainingGuiCategory = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		UpdateTrainingGuiStateProcedure.execute(world, "defence");
		FomekreforgedMod.queueServerWork(5, () -> {
			{
				Entity _ent = entity;
				// Only a ServerPlayer gets a screen; for any other entity nothing further happens.
				if (_ent instanceof ServerPlayer _serverPlayer) {
					BlockPos _bpos = BlockPos.m_274561_(x, y, z);
					NetworkHooks.openScreen(_serverPlayer, new MenuProvider() {
						@Override
						public Component m_5446_() {
							return Component.m_237113_("TrainingMenu");
						}

						@Override
						public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
							// The extra buffer carries the same position that NetworkHooks passes
							// along, giving TrainingMenuMenu the same block position on both
							// sides.
							return new TrainingMenuMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
						}
					}, _bpos);
				}
			}
		});
	}
}
