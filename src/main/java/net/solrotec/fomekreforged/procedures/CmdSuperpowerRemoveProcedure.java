/*
 * Handles the superpower remove command the same way as the add command: resolves the target,
 * lowercases the power id and passes them to the superpower remove procedure with the sender.
 */
package net.solrotec.fomekreforged.procedures;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class CmdSuperpowerRemoveProcedure {
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		String powerID = "";
		Entity targetPlayer = null;
		// If the target cannot be resolved, the stack trace is printed and null goes on to the
		// remove procedure.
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
		powerID = powerID.toLowerCase();
		SuperpowerRemoveProcedure.execute(world, entity, targetPlayer, true, powerID);
	}
}
