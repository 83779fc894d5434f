// Stand-in for net.minecraft.server.level.ServerPlayerGameMode, written for this mod; not the real class.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;

/** The server's handling of what a player does to blocks: right-clicks, and digging, which takes ticks by the dig speed. */
public class ServerPlayerGameMode {
	protected final ServerPlayer f_9245_;
	private BlockPos destroyPos;
	private float destroyProgress;

	public ServerPlayerGameMode(ServerPlayer player) {
		this.f_9245_ = player;
	}

	/**
	 * useItemOn(player, level, stack, hand, hit): a right-click on a block with one hand. Forge's
	 * RightClickBlock comes first (cancelled: nothing more); then the block's use, unless the player
	 * sneaks with something in hand; if that does not consume the click, a held block item is placed
	 * against the clicked face in the state the block gives for placement.
	 */
	public InteractionResult m_7179_(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hit) {
		BlockPos pos = hit.m_82425_();
		if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, hand, pos, hit)))
			return InteractionResult.PASS;
		BlockState state = level.m_8055_(pos);
		if (!player.m_6144_() || stack.m_41619_()) {
			InteractionResult result = state.m_60734_().m_6227_(state, level, pos, player, hand, hit);
			if (result.m_19077_())
				return result;
		}
		if (stack.m_41720_() instanceof BlockItem blockItem) {
			BlockPos target = pos.m_121945_(hit.m_82434_());
			if (level.m_8055_(target).m_60795_()) {
				level.m_7731_(target, blockItem.m_40614_().m_5573_(new BlockPlaceContext(player)), 3);
				stack.m_41774_(1);
				return InteractionResult.SUCCESS;
			}
		}
		return InteractionResult.PASS;
	}

	/** The player starts digging at pos (the host's "hold the attack button on a block"). */
	public void startDestroyBlock(BlockPos pos) {
		destroyPos = pos;
		destroyProgress = 0;
	}

	/** Each tick of digging adds speed / (destroy time * 30); at 1 the block breaks. */
	void tick() {
		if (destroyPos == null)
			return;
		BlockState state = f_9245_.m_9236_().m_8055_(destroyPos);
		float time = state.m_60734_().defaultDestroyTime();
		destroyProgress += time <= 0 ? 1 : f_9245_.getDigSpeed(state, destroyPos) / time / 30;
		if (state.m_60795_() || destroyProgress >= 1) {
			BlockPos pos = destroyPos;
			destroyPos = null;
			if (!state.m_60795_())
				destroyBlock(pos);
		}
	}

	/** The block breaks unless BlockEvent.BreakEvent is cancelled. */
	public boolean destroyBlock(BlockPos pos) {
		BlockState state = f_9245_.m_9236_().m_8055_(pos);
		if (MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(f_9245_.m_9236_(), pos, state, f_9245_)))
			return false;
		return f_9245_.m_9236_().m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
	}
}
