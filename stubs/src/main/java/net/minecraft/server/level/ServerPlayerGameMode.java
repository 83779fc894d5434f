// Stand-in for net.minecraft.server.level.ServerPlayerGameMode, written for this mod; not the real class.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;

/** How a player mines: digging a block takes ticks by its dig speed, then the block breaks. */
public class ServerPlayerGameMode {
	private final ServerPlayer player;
	private BlockPos destroyPos;
	private float destroyProgress;

	ServerPlayerGameMode(ServerPlayer player) {
		this.player = player;
	}

	/** The player starts digging at pos (the host's "hold the attack button on a block"). */
	public void startDestroyBlock(BlockPos pos) {
		destroyPos = pos;
		destroyProgress = 0;
	}

	public boolean isDestroying() {
		return destroyPos != null;
	}

	/** Each tick of digging adds speed / (destroy time * 30); at 1 the block breaks. */
	void tick() {
		if (destroyPos == null)
			return;
		BlockState state = player.m_9236_().m_8055_(destroyPos);
		float time = state.m_60734_().defaultDestroyTime();
		destroyProgress += time <= 0 ? 1 : player.getDigSpeed(state, destroyPos) / time / 30;
		if (state.m_60795_() || destroyProgress >= 1) {
			BlockPos pos = destroyPos;
			destroyPos = null;
			if (!state.m_60795_())
				destroyBlock(pos);
		}
	}

	/** The block breaks unless BlockEvent.BreakEvent is cancelled. */
	public boolean destroyBlock(BlockPos pos) {
		BlockState state = player.m_9236_().m_8055_(pos);
		if (MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(player.m_9236_(), pos, state, player)))
			return false;
		return player.m_9236_().m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
	}
}
