/*
 * For a Player whose m_21255_ check holds, m_36321_ is called first; after that, any non-null
 * entity is passed to PowerHandler.swapGuiPower.
 */
package net.solrotec.fomekreforged.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.solrotec.fomekreforged.PowerHandler;

public class PowerMenuNextProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Player player && player.m_21255_()) {
			player.m_36321_();
		}
		PowerHandler.swapGuiPower(entity);
	}
}
