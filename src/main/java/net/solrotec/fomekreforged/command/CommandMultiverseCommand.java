/*
 * Registers the multiverse command tree with Brigadier when commands are built for the integrated
 * server. Each executor reads the source's level, position and entity. When there is no entity and
 * the level is a ServerLevel, it uses that level's FakePlayer in its place. It then hands off to
 * one of three procedures: help, travel or list. Help receives only the entity, list receives the
 * level and entity, and travel also receives the command context so it can see the parsed earthid.
 */
package net.solrotec.fomekreforged.command;

import com.mojang.brigadier.arguments.DoubleArgumentType;

import net.minecraft.commands.Commands;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.solrotec.fomekreforged.procedures.CmdMultiverseHelpProcedure;
import net.solrotec.fomekreforged.procedures.CmdMultiverseListProcedure;
import net.solrotec.fomekreforged.procedures.CmdMultiverseTravelProcedure;

@Mod.EventBusSubscriber
public class CommandMultiverseCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// Registration happens only for the INTEGRATED selection; for any other selection the
		// handler returns without adding multiverse.
		if (event.getCommandSelection() == Commands.CommandSelection.INTEGRATED) {
			// The root "multiverse" node is gated by m_6761_(4) on the source, and its children
			// are reached only through it. Typing bare "multiverse" runs the help procedure.
			event.getDispatcher().register(Commands.m_82127_("multiverse").requires(s -> s.m_6761_(4)).executes(arguments -> {
				Level world = arguments.getSource().getUnsidedLevel();
				double x = arguments.getSource().m_81371_().m_7096_();
				double y = arguments.getSource().m_81371_().m_7098_();
				double z = arguments.getSource().m_81371_().m_7094_();
				Entity entity = arguments.getSource().m_81373_();
				Direction direction = Direction.DOWN;
				// When the source has no entity, a ServerLevel supplies its FakePlayer. On any
				// other level the entity stays null, and the procedure is called with null.
				if (entity == null && world instanceof ServerLevel _servLevel)
					entity = FakePlayerFactory.getMinecraft(_servLevel);
				if (entity != null)
					direction = entity.m_6350_();

				CmdMultiverseHelpProcedure.execute(entity);
				// Returns 0 regardless of what the procedure did, and every other executor here
				// does the same.
				return 0;
			}).then(Commands.m_82127_("travel").then(Commands.m_82129_("earthid", DoubleArgumentType.doubleArg()).executes(arguments -> {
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

				CmdMultiverseTravelProcedure.execute(world, arguments, entity);
				return 0;
			})).executes(arguments -> {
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

				CmdMultiverseHelpProcedure.execute(entity);
				return 0;
			})).then(Commands.m_82127_("list").executes(arguments -> {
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

				CmdMultiverseListProcedure.execute(world, entity);
				return 0;
			})).then(Commands.m_82127_("help").executes(arguments -> {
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

				CmdMultiverseHelpProcedure.execute(entity);
				return 0;
			})));
		}
	}
}
