package net.solrotec.fomekreforged.procedures;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Sets the world up when a player joins. The world handler comes first because it loads
 * worldUUID, which every later path is built from; the power files are then rebuilt before the
 * player's saved powers are loaded.
 */
@Mod.EventBusSubscriber
public class PlayerJoinsProcedure {
	@SubscribeEvent
	public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
		execute(event, event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), event.getEntity());
	}

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		GenerateFomekHandlerProcedure.execute(world);
		InitPowersystemFilesProcedure.execute(world);
		GenerateSuperpowerDataProcedure.execute(world);
		GenerateAbilitiesDataProcedure.execute(world);
		GeneratePowerProvidersProcedure.execute(world);
		LoadPowerDataProcedure.execute(world, entity);
		PlayerJoinsTimerProcedure.execute(world, x, y, z, entity);
	}
}
