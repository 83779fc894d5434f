/*
 * Handles a player's right-click on a block and, for seven machine blocks, stores the clicked
 * coordinates in the player's capability field lastBlockInteracted, then calls
 * syncPlayerVariables. The furnace generator also hands its stored "bucketAmount" to the clicker
 * as one item stack, then zeroes the counter in the block entity's persistent data. The public
 * overload lets other code run the same logic with no event. Each block check is separate, and at
 * most one can match a given state.
 */
package net.solrotec.fomekreforged.procedures;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.items.ItemHandlerHelper;
import net.solrotec.fomekreforged.init.FomekreforgedModBlocks;
import net.solrotec.fomekreforged.network.FomekreforgedModVariables;

@Mod.EventBusSubscriber
public class MachineRightclickedProcedure {
	@SubscribeEvent
	public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
		// Skips the event unless its hand equals the one the entity's m_7655_ reports, so the
		// logic runs for just one hand per click.
		if (event.getHand() != event.getEntity().m_7655_())
			return;
		execute(event, event.getLevel(), event.getPos().m_123341_(), event.getPos().m_123342_(), event.getPos().m_123343_(),
				event.getLevel().m_8055_(event.getPos()), event.getEntity());
	}

	/**
	 * Entry for callers without an event; it passes null, which the private overload never reads.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, BlockState blockstate, Entity entity) {
		execute(null, world, x, y, z, blockstate, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, BlockState blockstate, Entity entity) {
		if (entity == null)
			return;
		boolean pickedUp = false;
		// The block of the clicked state is compared by identity with the registered block. If the
		// capability is absent, ifPresent does nothing and no position is recorded.
		if (((blockstate.m_60734_() == FomekreforgedModBlocks.ALLOY_SMELTER.get()) && entity instanceof Player) && entity instanceof Player player) {
			{
				Vec3 _vec = new Vec3((x), (y), (z));
				player.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.lastBlockInteracted = _vec;
					capability.syncPlayerVariables(player);
				});
			}
		}
		if (((blockstate.m_60734_() == FomekreforgedModBlocks.ELECTRIC_FURNACE.get()) && entity instanceof Player) && entity instanceof Player player) {
			{
				Vec3 _vec = new Vec3((x), (y), (z));
				player.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.lastBlockInteracted = _vec;
					capability.syncPlayerVariables(player);
				});
			}
		}
		if (((blockstate.m_60734_() == FomekreforgedModBlocks.SOLAR_PANEL.get()) && entity instanceof Player) && entity instanceof Player player) {
			{
				Vec3 _vec = new Vec3((x), (y), (z));
				player.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.lastBlockInteracted = _vec;
					capability.syncPlayerVariables(player);
				});
			}
		}
		if (((blockstate.m_60734_() == FomekreforgedModBlocks.CLUSTER_CAPACITOR.get()) && entity instanceof Player) && entity instanceof Player player) {
			{
				Vec3 _vec = new Vec3((x), (y), (z));
				player.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.lastBlockInteracted = _vec;
					capability.syncPlayerVariables(player);
				});
			}
		}
		// Only this branch does more than record the position. The bucket hand-out below needs a
		// Player, but the counter reset runs for any entity.
		if (blockstate.m_60734_() == FomekreforgedModBlocks.FURNACE_GENERATOR.get()) {
			if (entity instanceof Player player) {
				{
					Vec3 _vec = new Vec3((x), (y), (z));
					player.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.lastBlockInteracted = _vec;
						capability.syncPlayerVariables(player);
					});
				}
			}
			// Hand out the stored buckets and reset the counter
			if (new Object() {
				// Reads the tag as a double from the block entity at the position. With no block
				// entity it returns -1, so the "> 0" test fails and nothing is handed out.
				public double getValue(LevelAccessor world, BlockPos pos, String tag) {
					BlockEntity blockEntity = world.m_7702_(pos);
					if (blockEntity != null)
						return blockEntity.getPersistentData().m_128459_(tag);
					return -1;
				}
			}.getValue(world, BlockPos.m_274561_(x, y, z), "bucketAmount") > 0) {
				if (entity instanceof Player) {
					// The stack size comes from bucketAmount cast to int, which truncates: 2.7
					// becomes 2, and 0.5 becomes 0.
					ItemStack _setstack = new ItemStack(Items.f_42446_).m_41777_();
					_setstack.m_41764_((int) new Object() {
						public double getValue(LevelAccessor world, BlockPos pos, String tag) {
							BlockEntity blockEntity = world.m_7702_(pos);
							if (blockEntity != null)
								return blockEntity.getPersistentData().m_128459_(tag);
							return -1;
						}
					}.getValue(world, BlockPos.m_274561_(x, y, z), "bucketAmount"));
					// ItemHandlerHelper puts the stack into the player's inventory and drops
					// whatever does not fit near the player.
					ItemHandlerHelper.giveItemToPlayer((entity instanceof Player _player ? _player : null), _setstack);
				}
				// The counter is zeroed only when world.m_5776_() is false. The hand-out above
				// does not check this flag.
				if (!world.m_5776_()) {
					BlockPos _bp = BlockPos.m_274561_(x, y, z);
					BlockEntity _blockEntity = world.m_7702_(_bp);
					BlockState _bs = world.m_8055_(_bp);
					if (_blockEntity != null)
						_blockEntity.getPersistentData().m_128347_("bucketAmount", 0);
					// m_7260_ gets the same state as old and new with flag 3, signalling that the
					// block changed without replacing it.
					if (world instanceof Level _level)
						_level.m_7260_(_bp, _bs, _bs, 3);
				}
			}
		}
		if (((blockstate.m_60734_() == FomekreforgedModBlocks.CRUSHER.get()) && entity instanceof Player) && entity instanceof Player player) {
			{
				Vec3 _vec = new Vec3((x), (y), (z));
				player.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.lastBlockInteracted = _vec;
					capability.syncPlayerVariables(player);
				});
			}
		}
		if (((blockstate.m_60734_() == FomekreforgedModBlocks.PRESS.get()) && entity instanceof Player) && entity instanceof Player player) {
			{
				Vec3 _vec = new Vec3((x), (y), (z));
				player.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.lastBlockInteracted = _vec;
					capability.syncPlayerVariables(player);
				});
			}
		}
	}
}
