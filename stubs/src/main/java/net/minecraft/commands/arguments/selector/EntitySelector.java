// Stand-in for net.minecraft.commands.arguments.selector.EntitySelector, written for this mod; not the real class.
package net.minecraft.commands.arguments.selector;

import java.util.Comparator;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

/** A parsed target: "@s" (the source itself), "@p" (the nearest player) or a player's name; resolved when the command runs. */
public class EntitySelector {
	private final String selector;

	public EntitySelector(String selector) {
		this.selector = selector;
	}

	public Entity findSingleEntity(CommandSourceStack source) throws CommandSyntaxException {
		Entity found;
		if (selector.equals("@s"))
			found = source.m_81373_();
		else if (selector.equals("@p"))
			found = source.m_81372_().m_6907_().stream().min(Comparator.comparingDouble((Player p) -> p.m_20238_(source.m_81371_()))).orElse(null);
		else
			found = source.m_81377_().getPlayerByName(selector);
		if (!(found instanceof Player))
			throw new CommandSyntaxException(new LiteralMessage("No entity was found"));
		return found;
	}
}
