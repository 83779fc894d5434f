// Stand-in for net.minecraft.world.item.context.BlockPlaceContext, written for this mod; not the real class.
package net.minecraft.world.item.context;

import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;

/** A block item placed by a player (only what the mod's blocks read). */
public class BlockPlaceContext {
	private final Player player;

	public BlockPlaceContext(Player player) {
		this.player = player;
	}

	/** getHorizontalDirection(): the way the placing player faces, north without a player. */
	public Direction m_8125_() {
		return player == null ? Direction.NORTH : player.m_6350_();
	}
}
