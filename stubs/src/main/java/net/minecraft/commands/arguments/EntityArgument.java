// Stand-in for net.minecraft.commands.arguments.EntityArgument, written for this mod; not the real class.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.selector.EntitySelector;
import net.minecraft.world.entity.Entity;

/** A single-player target argument: @s, @p or a player name. */
public class EntityArgument implements ArgumentType<EntitySelector> {
	private EntityArgument() {
	}

	/** player() */
	public static EntityArgument m_91466_() {
		return new EntityArgument();
	}

	/** getEntity(context, name): resolves the parsed target for the command's source. */
	public static Entity m_91452_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
		return context.getArgument(name, EntitySelector.class).findSingleEntity(context.getSource());
	}

	@Override
	public EntitySelector parse(StringReader reader) throws CommandSyntaxException {
		int start = reader.getCursor();
		if (reader.canRead() && reader.peek() == '@') {
			reader.skip();
			String type = reader.readUnquotedString();
			// Only @s and @p are accepted, with no bracketed options. Minecraft's argument also
			// reads @a, @e and @r.
			if (!type.equals("s") && !type.equals("p")) {
				reader.setCursor(start);
				throw new CommandSyntaxException(new LiteralMessage("Unknown selector type '@" + type + "'"));
			}
			return new EntitySelector("@" + type);
		}
		// Any unquoted word is taken as a player name. A UUID is not recognised here, unlike in
		// Minecraft.
		String name = reader.readUnquotedString();
		if (name.isEmpty())
			throw new CommandSyntaxException(new LiteralMessage("Invalid name or UUID"));
		return new EntitySelector(name);
	}
}
