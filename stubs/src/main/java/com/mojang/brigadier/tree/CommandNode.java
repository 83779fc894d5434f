// Stand-in for com.mojang.brigadier.tree.CommandNode, written for this mod; not the real class.
package com.mojang.brigadier.tree;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public abstract class CommandNode<S> {
	private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();
	private final Predicate<S> requirement;
	private Command<S> command;

	protected CommandNode(Command<S> command, Predicate<S> requirement) {
		this.command = command;
		this.requirement = requirement == null ? s -> true : requirement;
	}

	public abstract String getName();

	// Text shown for this node in usage and error messages: the literal itself or <name>.
	public abstract String getUsageText();

	// Reads this node's token at the reader's cursor; an argument node stores its value in arguments.
	public abstract void parse(StringReader reader, Map<String, Object> arguments) throws CommandSyntaxException;

	public Command<S> getCommand() {
		return command;
	}

	public boolean canUse(S source) {
		return requirement.test(source);
	}

	// Literals first, then arguments, each in the order they were added.
	public Collection<CommandNode<S>> getChildren() {
		List<CommandNode<S>> ordered = new ArrayList<>();
		for (CommandNode<S> child : children.values())
			if (child instanceof LiteralCommandNode)
				ordered.add(child);
		for (CommandNode<S> child : children.values())
			if (!(child instanceof LiteralCommandNode))
				ordered.add(child);
		return ordered;
	}

	// A child with a name already present is merged into the existing one.
	public void addChild(CommandNode<S> node) {
		CommandNode<S> existing = children.get(node.getName());
		if (existing == null) {
			children.put(node.getName(), node);
			return;
		}
		if (node.getCommand() != null)
			existing.command = node.getCommand();
		for (CommandNode<S> grandchild : node.children.values())
			existing.addChild(grandchild);
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "<" + getName() + ">";
	}
}
