// Stand-in for net.minecraft.world.level.EntityGetter, written for this mod; not the real class.
package net.minecraft.world.level;

import java.util.List;
import java.util.UUID;

import net.minecraft.world.entity.player.Player;

public interface EntityGetter {
	List<? extends Player> m_6907_();

	default Player m_46003_(UUID uuid) {
		for (Player p : m_6907_())
			if (p.m_20148_().equals(uuid))
				return p;
		return null;
	}
}
