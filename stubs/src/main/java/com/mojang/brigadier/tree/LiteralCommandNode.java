// Stand-in for com.mojang.brigadier.tree.LiteralCommandNode, written for this mod; not the real class.
package com.mojang.brigadier.tree;

import java.util.Map;
import java.util.function.Predicate;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class LiteralCommandNode<S> extends CommandNode<S> {
	private final String literal;

	public LiteralCommandNode(String literal, Command<S> command, Predicate<S> requirement) {
		super(command, requirement);
		this.literal = literal;
	}

	public String getLiteral() {
		return literal;
	}

	@Override
	public String getName() {
		return literal;
	}

	@Override
	public String getUsageText() {
		return literal;
	}

	// Matches the whole word only: "list" does not match "lists".
	public boolean matches(StringReader reader) {
		int start = reader.getCursor();
		String input = reader.getString();
		int end = start + literal.length();
		return input.startsWith(literal, start) && (end == input.length() || input.charAt(end) == ' ');
	}

	@Override
	public void parse(StringReader reader, Map<String, Object> arguments) throws CommandSyntaxException {
		// The error here carries no input or cursor; Brigadier's literalIncorrect exception also
		// reports the position and nearby input.
		if (!matches(reader))
			throw new CommandSyntaxException(new LiteralMessage("Expected literal " + literal));
		reader.setCursor(reader.getCursor() + literal.length());
	}
}
