/*
 * Handles multiverse travel: reads the earthid argument as a double and, when it differs from the
 * current worldID, saves data for this world and then hands the entity and the id to the
 * multiversal travel procedure.
 */
package net.solrotec.fomekreforged.procedures;

import com.google.gson.JsonObject;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;

import java.io.File;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.solrotec.fomekreforged.ServerConnector;
import net.solrotec.fomekreforged.network.FomekreforgedModVariables;

public class CmdMultiverseTravelProcedure {
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		boolean isHardcore = false;
		Entity loopEntity = null;
		String worldName = "";
		String uuid = "";
		JsonObject rootObject = new JsonObject();
		File worldDirectory = new File("");
		File dataDirectory = new File("");
		File selectedFile = new File("");
		double destinationId = 0;
		double lastWorldId = 0;
		// Asking for the current earth does nothing: with worldID 2, earthid 2.0 is skipped while
		// 5.0 goes on to save and travel.
		if (!(DoubleArgumentType.getDouble(arguments, "earthid") == FomekreforgedModVariables.worldID)) {
			// Saving comes first, so this world's data is written before travel starts.
			SaveDataProcedure.execute(world, entity);
			loopEntity = entity;
			uuid = FomekreforgedModVariables.MapVariables.get(world).worldUUID;
			worldName = ServerConnector.getCurrentWorldName();
			isHardcore = world.m_6106_().m_5466_();
			MultiversalTravelProcedure.execute(world, entity, DoubleArgumentType.getDouble(arguments, "earthid"));
		}
	}
}
