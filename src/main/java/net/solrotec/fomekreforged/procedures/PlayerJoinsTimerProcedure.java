/*
 * Puts a joining player into survival mode and, on a client installation, moves them back to a
 * stored position when a cached travel flag is set, then queues follow-up work. The coordinates
 * come from previous_cache.json and the flag from cache.json, both in a fomekreforged folder under
 * the JVM temp directory. The coordinate file must be read first because the move uses its values.
 * Later steps go to FomekreforgedMod.queueServerWork with a delay of 10, so they run after this
 * method returns.
 */
package net.solrotec.fomekreforged.procedures;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.solrotec.fomekreforged.FomekreforgedMod;
import net.solrotec.fomekreforged.network.FomekreforgedModVariables;

public class PlayerJoinsTimerProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		Entity loopEntity = null;
		boolean isHardcore = false;
		boolean gateway = false;
		File cacheFile = new File("");
		File defaultFile = new File("");
		String uuid = "";
		String previousWorldName = "";
		String worldName = "";
		String stringLoop = "";
		String extractWorldName = "";
		JsonObject jsonObject = new JsonObject();
		JsonObject lastJsonObject = new JsonObject();
		double previousWorldID = 0;
		double lastWorldID = 0;
		double lastX = 0;
		double lastY = 0;
		double lastZ = 0;
		double loop = 0;
		// Only a ServerPlayer gets GameType.SURVIVAL; other entities skip this step but still
		// reach the file reads and the queued work.
		if (entity instanceof ServerPlayer _player)
			_player.m_143403_(GameType.SURVIVAL);
		// FMLEnvironment.dist describes the installation, not the logical side, so a dedicated
		// server ignores both cache files and runs only the last queued block.
		if (FMLEnvironment.dist == Dist.CLIENT) {
			cacheFile = new File(System.getProperty("java.io.tmpdir") + "/fomekreforged/", File.separator + "previous_cache.json");
			if (cacheFile.exists()) {
				try {
					BufferedReader bufferedReader = new BufferedReader(new FileReader(cacheFile));
					StringBuilder jsonstringbuilder = new StringBuilder();
					String line;
					while ((line = bufferedReader.readLine()) != null) {
						jsonstringbuilder.append(line);
					}
					bufferedReader.close();
					lastJsonObject = new Gson().fromJson(jsonstringbuilder.toString(), JsonObject.class);
					// Each key is optional: a missing file or key leaves that coordinate at 0, so
					// a set travel flag with no stored data sends the player to 0, 0, 0.
					if (lastJsonObject.has("world_id"))
						lastWorldID = lastJsonObject.get("world_id").getAsDouble();
					if (lastJsonObject.has("last_x"))
						lastX = lastJsonObject.get("last_x").getAsDouble();
					if (lastJsonObject.has("last_y"))
						lastY = lastJsonObject.get("last_y").getAsDouble();
					if (lastJsonObject.has("last_z"))
						lastZ = lastJsonObject.get("last_z").getAsDouble();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			cacheFile = new File(System.getProperty("java.io.tmpdir") + "/fomekreforged/", File.separator + "cache.json");
			if (cacheFile.exists()) {
				try {
					BufferedReader bufferedReader = new BufferedReader(new FileReader(cacheFile));
					StringBuilder jsonstringbuilder = new StringBuilder();
					String line;
					while ((line = bufferedReader.readLine()) != null) {
						jsonstringbuilder.append(line);
					}
					bufferedReader.close();
					// The move runs only when is_traveling is present and true; a missing key or a
					// false value skips both the move and the queued restore steps.
					jsonObject = new Gson().fromJson(jsonstringbuilder.toString(), JsonObject.class);
					// Returning from a multiversal trip: put the player back at the stored position
					if (jsonObject.has("is_traveling") && jsonObject.get("is_traveling").getAsBoolean()) {
						{
							Entity _ent = entity;
							// The stored coordinates go to the entity, and a ServerPlayer also
							// receives them through f_8906_ together with the entity's own
							// m_146908_ and m_146909_ values.
							_ent.m_6021_(lastX, lastY, lastZ);
							if (_ent instanceof ServerPlayer _serverPlayer)
								_serverPlayer.f_8906_.m_9774_(lastX, lastY, lastZ, _ent.m_146908_(), _ent.m_146909_());
						}
						// After the delay, AfterMultiversalTravelProcedure runs before
						// LoadDataProcedure and gets the join position x, y, z, not the stored
						// one.
						FomekreforgedMod.queueServerWork(10, () -> {
							AfterMultiversalTravelProcedure.execute(world, x, y, z, entity);
							LoadDataProcedure.execute(world, entity);
						});
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// Queued for every non-null entity on any dist: cancelOverlay is set to false and synced,
		// and the training files are generated before they are loaded.
		FomekreforgedMod.queueServerWork(10, () -> {
			boolean setval = false;
			entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.cancelOverlay = setval;
				capability.syncPlayerVariables(entity);
			});
			GenerateTrainingFilesProcedure.execute(world);
			LoadTrainingDataProcedure.execute(world, entity);
		});
	}
}
