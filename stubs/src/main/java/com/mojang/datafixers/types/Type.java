// Stand-in for com.mojang.datafixers.types.Type, written for this mod; not the real class.
package com.mojang.datafixers.types;

/** A data-fixer type; the mod passes none (null). */
public abstract class Type<A> {
}
