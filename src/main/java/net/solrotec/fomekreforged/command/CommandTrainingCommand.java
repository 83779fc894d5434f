/*
 * Registers the training command tree with the subcommands max, reset and menu action, combat,
 * defence and movement, each handing the caller's context to one procedure. Every executor
 * resolves that context the same way: the unsided level, the source position as three doubles, and
 * the source entity. When there is no entity and the level is a server level, a fake player is
 * used in its place. The permission check on the root covers every branch, and each executor
 * returns 0.
 */
package net.solrotec.fomekreforged.command;

import net.minecraft.commands.Commands;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.solrotec.fomekreforged.procedures.CmdTrainResetProcedure;
import net.solrotec.fomekreforged.procedures.CmdTrainingMaxProcedure;
import net.solrotec.fomekreforged.procedures.CmdTrainingmenuActionProcedure;
import net.solrotec.fomekreforged.procedures.CmdTrainingmenuCombatProcedure;
import net.solrotec.fomekreforged.procedures.CmdTrainingmenuDefenceProcedure;
import net.solrotec.fomekreforged.procedures.CmdTrainingmenuMovementProcedure;

@Mod.EventBusSubscriber
public class CommandTrainingCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// The requires on the root literal gates every child, so a source below permission level 4
		// can neither see nor run any subcommand.
		event.getDispatcher().register(
				Commands.m_82127_("training").requires(s -> s.m_6761_(4)).then(Commands.m_82127_("max").executes(arguments -> {
					Level world = arguments.getSource().getUnsidedLevel();
					double x = arguments.getSource().m_81371_().m_7096_();
					double y = arguments.getSource().m_81371_().m_7098_();
					double z = arguments.getSource().m_81371_().m_7094_();
					// Null when the command comes from the server console or a command block,
					// since neither is an entity.
					Entity entity = arguments.getSource().m_81373_();
					Direction direction = Direction.DOWN;
					// In that case the procedure gets the server level's fake player and so a
					// non-null entity. On a level that is not a ServerLevel the entity stays null.
					if (entity == null && world instanceof ServerLevel _servLevel)
						entity = FakePlayerFactory.getMinecraft(_servLevel);
					if (entity != null)
						direction = entity.m_6350_();

					// max receives both the position and the entity.
					CmdTrainingMaxProcedure.execute(world, x, y, z, entity);
					// 0 is returned as the command result whatever the procedure did.
					return 0;
				})).then(Commands.m_82127_("reset").executes(arguments -> {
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

					// reset takes only the entity.
					CmdTrainResetProcedure.execute(entity);
					return 0;
				})).then(Commands.m_82127_("menu").then(Commands.m_82127_("action").executes(arguments -> {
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

					CmdTrainingmenuActionProcedure.execute(world, x, y, z, entity);
					return 0;
				})).then(Commands.m_82127_("combat").executes(arguments -> {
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

					// combat, defence and movement repeat the action executor and differ only in
					// the procedure they call.
					CmdTrainingmenuCombatProcedure.execute(world, x, y, z, entity);
					return 0;
				})).then(Commands.m_82127_("defence").executes(arguments -> {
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

					CmdTrainingmenuDefenceProcedure.execute(world, x, y, z, entity);
					return 0;
				})).then(Commands.m_82127_("movement").executes(arguments -> {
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

					CmdTrainingmenuMovementProcedure.execute(world, x, y, z, entity);
					return 0;
				}))));
	}
}
