// Stand-in for net.minecraft.world.level.EntityGetter, written for this mod; not the real class.
package net.minecraft.world.level;

import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;

import net.minecraft.world.entity.player.Player;

public interface EntityGetter {
	List<? extends Player> m_6907_();

	/** getEntitiesOfClass(type, box, filter): the entities of that class standing inside the box that pass the filter. */
	<T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter);

	default Player m_46003_(UUID uuid) {
		for (Player p : m_6907_())
			if (p.m_20148_().equals(uuid))
				return p;
		return null;
	}
}
