// Stand-in for com.mojang.brigadier.exceptions.CommandSyntaxException, written for this mod; not the real class.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;

public class CommandSyntaxException extends Exception {
	private final Message message;

	public CommandSyntaxException(Message message) {
		super(message.getString());
		this.message = message;
	}

	public Message getRawMessage() {
		return message;
	}
}
