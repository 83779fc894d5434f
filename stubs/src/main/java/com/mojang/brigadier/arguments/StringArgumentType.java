// Stand-in for com.mojang.brigadier.arguments.StringArgumentType, written for this mod; not the real class.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** A single word, the only kind the mod asks for. */
public class StringArgumentType implements ArgumentType<String> {
	private StringArgumentType() {
	}

	public static StringArgumentType word() {
		return new StringArgumentType();
	}

	public static String getString(CommandContext<?> context, String name) {
		return context.getArgument(name, String.class);
	}

	@Override
	public String parse(StringReader reader) throws CommandSyntaxException {
		String word = reader.readUnquotedString();
		if (word.isEmpty())
			throw new CommandSyntaxException(new LiteralMessage("Expected a word"));
		return word;
	}

	@Override
	public String toString() {
		return "string(SINGLE_WORD)";
	}
}
