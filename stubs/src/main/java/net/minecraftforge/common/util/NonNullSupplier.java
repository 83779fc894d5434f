// Stand-in for net.minecraftforge.common.util.NonNullSupplier, written for this mod; not the real class.
package net.minecraftforge.common.util;

@FunctionalInterface
public interface NonNullSupplier<T> {
	T get();
}
