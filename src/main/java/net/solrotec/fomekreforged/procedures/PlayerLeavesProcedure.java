/*
 * Saves a player's powers when they log out. The public two-argument execute lets other code start
 * the same save without a logout event.
 */
package net.solrotec.fomekreforged.procedures;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Saves the leaving player's powers, so LoadPowerDataProcedure finds them on the next join.
 */
@Mod.EventBusSubscriber
public class PlayerLeavesProcedure {
	@SubscribeEvent
	public static void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
		// The level passed on is the leaving player's own level, read from the event's entity.
		execute(event, event.getEntity().m_9236_(), event.getEntity());
	}

	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// The save only runs when the entity is not null.
		SavePowerDataProcedure.execute(world, entity);
	}
}
