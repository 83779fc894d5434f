// Stand-in for com.mojang.brigadier.CommandDispatcher, written for this mod; not the real class.
package com.mojang.brigadier;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.StringJoiner;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

public class CommandDispatcher<S> {
	private final RootCommandNode<S> root = new RootCommandNode<>();

	public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
		LiteralCommandNode<S> node = command.build();
		root.addChild(node);
		return node;
	}

	// Walks the words left to right through the tree and runs the command of the node reached last.
	public int execute(String input, S source) throws CommandSyntaxException {
		StringReader reader = new StringReader(input);
		Failure failure = new Failure();
		Match<S> match = find(root, reader, source, new LinkedHashMap<>(), failure);
		if (match == null)
			throw failure.first;
		// Runs only the reached node's command: Brigadier would also follow redirects and forks,
		// which this stub ignores.
		return match.node.getCommand().run(new CommandContext<>(source, input, match.arguments, match.node.getCommand()));
	}

	private Match<S> find(CommandNode<S> node, StringReader reader, S source, Map<String, Object> arguments, Failure failure) {
		if (!reader.canRead()) {
			if (node.getCommand() != null)
				return new Match<>(node, arguments);
			failure.offer(node == root ? "Unknown command" : "Incomplete command, expected: " + options(node, source));
			return null;
		}
		if (node != root)
			reader.skip(); // the space between two words
		int start = reader.getCursor();
		for (CommandNode<S> child : node.getChildren()) {
			if (!child.canUse(source))
				continue;
			reader.setCursor(start);
			if (child instanceof LiteralCommandNode<S> literal) {
				// A literal that matches takes the word; no other sibling is tried.
				if (!literal.matches(reader))
					continue;
				reader.setCursor(start + literal.getLiteral().length());
				return find(child, reader, source, arguments, failure);
			}
			Map<String, Object> childArguments = new LinkedHashMap<>(arguments);
			try {
				child.parse(reader, childArguments);
			} catch (CommandSyntaxException e) {
				failure.offer(e);
				continue;
			}
			if (reader.canRead() && reader.peek() != ' ') {
				failure.offer("Expected whitespace to end one argument, but found trailing data");
				continue;
			}
			Match<S> match = find(child, reader, source, childArguments, failure);
			if (match != null)
				return match;
		}
		if (node == root) {
			String word = reader.getRemaining().split(" ", 2)[0];
			// Brigadier reports a bare "Unknown command" or "Incorrect argument for command" with
			// the input position; this stub words its own messages, naming the word or the
			// expected options, without a position.
			failure.offer("Unknown command '" + word + "'");
		} else {
			String expected = options(node, source);
			failure.offer("Incorrect argument for command" + (expected.isEmpty() ? "" : ", expected: " + expected));
		}
		return null;
	}

	private String options(CommandNode<S> node, S source) {
		StringJoiner joiner = new StringJoiner(" | ");
		for (CommandNode<S> child : node.getChildren())
			if (child.canUse(source))
				joiner.add(child.getUsageText());
		return joiner.toString();
	}

	private record Match<S>(CommandNode<S> node, Map<String, Object> arguments) {
	}

	// Keeps the first error found: the most specific one.
	private static final class Failure {
		CommandSyntaxException first;

		void offer(CommandSyntaxException e) {
			if (first == null)
				first = e;
		}

		void offer(String message) {
			offer(new CommandSyntaxException(new LiteralMessage(message)));
		}
	}
}
