// Stand-in for com.mojang.brigadier.context.CommandContext, written for this mod; not the real class.
package com.mojang.brigadier.context;

import java.util.Collections;
import java.util.Map;

import com.mojang.brigadier.Command;

public class CommandContext<S> {
	private final S source;
	private final String input;
	private final Map<String, Object> arguments;
	private final Command<S> command;

	public CommandContext(S source, String input, Map<String, Object> arguments, Command<S> command) {
		this.source = source;
		this.input = input;
		this.arguments = Collections.unmodifiableMap(arguments);
		this.command = command;
	}

	public S getSource() {
		return source;
	}

	public <V> V getArgument(String name, Class<V> clazz) {
		Object value = arguments.get(name);
		if (value == null)
			throw new IllegalArgumentException("No such argument '" + name + "' exists on this command");
		// int.class never matches here and throws; Brigadier maps primitives to their wrappers and
		// returns the value.
		if (!clazz.isInstance(value))
			throw new IllegalArgumentException("Argument '" + name + "' is defined as " + value.getClass().getSimpleName() + ", not " + clazz.getSimpleName());
		return clazz.cast(value);
	}
}
