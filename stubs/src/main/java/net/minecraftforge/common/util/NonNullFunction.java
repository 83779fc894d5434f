// Stand-in for net.minecraftforge.common.util.NonNullFunction, written for this mod; not the real class.
package net.minecraftforge.common.util;

@FunctionalInterface
public interface NonNullFunction<T, R> {
	R apply(T t);
}
