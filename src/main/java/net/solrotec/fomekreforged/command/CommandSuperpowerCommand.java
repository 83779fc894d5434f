/*
 * Registers the superpower command tree with Brigadier for every command selection, gated by the
 * source check m_6761_(4). "list" on its own calls one procedure with the level and entity. Under
 * a "target" entity argument, "list", "add <power>" and "remove <power>" each pass the whole
 * command context to their procedure, so target and power can be read from it by name. Each
 * executor first resolves the caller, using the level's FakePlayer when the source has no entity
 * and the level is a ServerLevel.
 */
package net.solrotec.fomekreforged.command;

import com.mojang.brigadier.arguments.StringArgumentType;

import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.solrotec.fomekreforged.procedures.CmdSuperpowerAddProcedure;
import net.solrotec.fomekreforged.procedures.CmdSuperpowerListLiteralProcedure;
import net.solrotec.fomekreforged.procedures.CmdSuperpowerListProcedure;
import net.solrotec.fomekreforged.procedures.CmdSuperpowerRemoveProcedure;

@Mod.EventBusSubscriber
public class CommandSuperpowerCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// No command-selection check wraps this registration. Neither "superpower" nor "superpower
		// <target>" has an executes of its own, so only the four full paths run anything.
		event.getDispatcher().register(
				Commands.m_82127_("superpower").requires(s -> s.m_6761_(4)).then(Commands.m_82127_("list").executes(arguments -> {
					Level world = arguments.getSource().getUnsidedLevel();
					double x = arguments.getSource().m_81371_().m_7096_();
					double y = arguments.getSource().m_81371_().m_7098_();
					double z = arguments.getSource().m_81371_().m_7094_();
					Entity entity = arguments.getSource().m_81373_();
					Direction direction = Direction.DOWN;
					// With no entity on a non-server level, the entity stays null and is passed to
					// the procedure as null.
					if (entity == null && world instanceof ServerLevel _servLevel)
						entity = FakePlayerFactory.getMinecraft(_servLevel);
					if (entity != null)
						direction = entity.m_6350_();

					// Root-level list receives the level and caller but no command context, so no
					// target is involved.
					CmdSuperpowerListLiteralProcedure.execute(world, entity);
					return 0;
				})).then(Commands.m_82129_("target", EntityArgument.m_91466_()).then(Commands.m_82127_("list").executes(arguments -> {
					Level world = arguments.getSource().getUnsidedLevel();
					double x = arguments.getSource().m_81371_().m_7096_();
					double y = arguments.getSource().m_81371_().m_7098_();
					double z = arguments.getSource().m_81371_().m_7094_();
					Entity entity = arguments.getSource().m_81373_();
					Direction direction = Direction.DOWN;
					if (entity == null && world instanceof ServerLevel _servLevel)
						entity = FakePlayerFactory.getMinecraft(_servLevel);
					if (entity != null)
						direction = entity.m_6350_();

					CmdSuperpowerListProcedure.execute(arguments, entity);
					return 0;
				})).then(Commands.m_82127_("add").then(Commands.m_82129_("power", StringArgumentType.word()).executes(arguments -> {
					Level world = arguments.getSource().getUnsidedLevel();
					double x = arguments.getSource().m_81371_().m_7096_();
					double y = arguments.getSource().m_81371_().m_7098_();
					double z = arguments.getSource().m_81371_().m_7094_();
					Entity entity = arguments.getSource().m_81373_();
					Direction direction = Direction.DOWN;
					if (entity == null && world instanceof ServerLevel _servLevel)
						entity = FakePlayerFactory.getMinecraft(_servLevel);
					if (entity != null)
						direction = entity.m_6350_();

					CmdSuperpowerAddProcedure.execute(world, arguments, entity);
					return 0;
				}))).then(Commands.m_82127_("remove").then(Commands.m_82129_("power", StringArgumentType.word()).executes(arguments -> {
					Level world = arguments.getSource().getUnsidedLevel();
					double x = arguments.getSource().m_81371_().m_7096_();
					double y = arguments.getSource().m_81371_().m_7098_();
					double z = arguments.getSource().m_81371_().m_7094_();
					Entity entity = arguments.getSource().m_81373_();
					Direction direction = Direction.DOWN;
					if (entity == null && world instanceof ServerLevel _servLevel)
						entity = FakePlayerFactory.getMinecraft(_servLevel);
					if (entity != null)
						direction = entity.m_6350_();

					CmdSuperpowerRemoveProcedure.execute(world, arguments, entity);
					return 0;
				})))));
	}
}
