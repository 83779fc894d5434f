/*
 * Shows a target's superpowers to the command sender. After the first lookup succeeds, each later
 * use of the target resolves it again through its own anonymous getter. A test on the target's
 * playerPowers picks the branch: one path sends a header and one line per key, the other says the
 * target has no superpower yet.
 */
package net.solrotec.fomekreforged.procedures;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.solrotec.fomekreforged.network.FomekreforgedModVariables;

public class CmdSuperpowerListProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		// A target that matches no entity gets the argument's own error, as the game shows it.
		try {
			EntityArgument.m_91452_(arguments, "target");
		} catch (CommandSyntaxException e) {
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_(e.getMessage()), false);
			return;
		}
		// A target without the player-variables capability falls back to a new default
		// PlayerVariables, so its playerPowers is read from those defaults.
		if (!(new Object() {
				public Entity getEntity() {
					try {
						return EntityArgument.m_91452_(arguments, "target");
					} catch (CommandSyntaxException e) {
						e.printStackTrace();
						return null;
					}
				}
			}.getEntity().getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FomekreforgedModVariables.PlayerVariables())).playerPowers.m_128456_()) {
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_(("Superpower list of " + new Object() {
						public Entity getEntity() {
							try {
								return EntityArgument.m_91452_(arguments, "target");
							} catch (CommandSyntaxException e) {
								e.printStackTrace();
								return null;
							}
						}
					}.getEntity().m_5446_().getString())), false);
			// Example: a target named N with keys flight and strength yields "Superpower list of
			// N", " * flight" and " * strength", in the key order playerPowers gives.
			for (String keyiterator : (new Object() {
					public Entity getEntity() {
						try {
							return EntityArgument.m_91452_(arguments, "target");
						} catch (CommandSyntaxException e) {
							e.printStackTrace();
							return null;
						}
					}
				}.getEntity().getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FomekreforgedModVariables.PlayerVariables())).playerPowers.m_128431_()) {
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_((" * " + keyiterator)), false);
			}
		} else {
			// The target's name text leads the message, so it reads like "N does not have any
			// superpower yet!".
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_(((new Object() {
						public Entity getEntity() {
							try {
								return EntityArgument.m_91452_(arguments, "target");
							} catch (CommandSyntaxException e) {
								e.printStackTrace();
								return null;
							}
						}
					}.getEntity().m_5446_().getString()) + " does not have any superpower yet!")), false);
		}
	}
}
