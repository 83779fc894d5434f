// Stand-in for com.mojang.brigadier.Message, written for this mod; not the real class.
package com.mojang.brigadier;

public interface Message {
	String getString();
}
