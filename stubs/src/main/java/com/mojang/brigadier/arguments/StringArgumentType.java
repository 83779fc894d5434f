// Stand-in for com.mojang.brigadier.arguments.StringArgumentType, written for this mod; not the real class.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringArgumentType implements ArgumentType<String> {
	public enum StringType {
		SINGLE_WORD, QUOTABLE_PHRASE, GREEDY_PHRASE
	}

	private final StringType type;

	private StringArgumentType(StringType type) {
		this.type = type;
	}

	public static StringArgumentType word() {
		return new StringArgumentType(StringType.SINGLE_WORD);
	}

	public static String getString(CommandContext<?> context, String name) {
		return context.getArgument(name, String.class);
	}

	@Override
	public String parse(StringReader reader) throws CommandSyntaxException {
		if (type == StringType.GREEDY_PHRASE) {
			String text = reader.getRemaining();
			reader.setCursor(reader.getTotalLength());
			return text;
		}
		if (type == StringType.SINGLE_WORD) {
			String word = reader.readUnquotedString();
			if (word.isEmpty())
				throw new CommandSyntaxException(new LiteralMessage("Expected a word"), reader.getString(), reader.getCursor());
			return word;
		}
		return reader.readString();
	}

	@Override
	public String toString() {
		return "string(" + type + ")";
	}
}
