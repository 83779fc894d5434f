// Stand-in for net.minecraftforge.common.util.NonNullConsumer, written for this mod; not the real class.
package net.minecraftforge.common.util;

@FunctionalInterface
public interface NonNullConsumer<T> {
	void accept(T t);
}
