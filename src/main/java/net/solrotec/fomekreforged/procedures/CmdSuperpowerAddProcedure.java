/*
 * Handles the superpower add command: resolves the target entity, lowercases the power argument
 * and passes both, with the sender, to the superpower add procedure.
 */
package net.solrotec.fomekreforged.procedures;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.File;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class CmdSuperpowerAddProcedure {
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		Entity targetPlayer = null;
		JsonObject rootObject = new JsonObject();
		File selectedFile = new File("");
		File dataDirectory = new File("");
		String powerID = "";
		String branchUUID = "";
		String loopSelectedPower = "";
		boolean applyCurrentPower = false;
		double loop = 0;
		double abilitiesAmount = 0;
		JsonArray powers = new JsonArray();
		JsonArray sources = new JsonArray();
		JsonArray abilities = new JsonArray();
		JsonArray selectedAbilities = new JsonArray();
		JsonArray selectedFiles = new JsonArray();
		// The anonymous object lets the checked CommandSyntaxException be caught inside an
		// expression; on failure the trace is printed and targetPlayer is null, which is still
		// passed on.
		targetPlayer = new Object() {
			public Entity getEntity() {
				try {
					return EntityArgument.m_91452_(arguments, "target");
				} catch (CommandSyntaxException e) {
					e.printStackTrace();
					return null;
				}
			}
		}.getEntity();
		powerID = StringArgumentType.getString(arguments, "power");
		// Lowercasing makes "Flight" and "FLIGHT" reach the add procedure as the same id "flight".
		powerID = powerID.toLowerCase();
		// The true argument matches the one the remove command passes.
		SuperpowerAddProcedure.execute(world, entity, targetPlayer, true, powerID);
	}
}
