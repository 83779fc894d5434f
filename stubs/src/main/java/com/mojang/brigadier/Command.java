// Stand-in for com.mojang.brigadier.Command, written for this mod; not the real class.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

@FunctionalInterface
public interface Command<S> {

	int run(CommandContext<S> context) throws CommandSyntaxException;
}
