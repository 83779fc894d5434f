// Stand-in for net.minecraftforge.common.capabilities.Capability, written for this mod; not the real class.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
	private final String name;

	Capability(String name) {
		this.name = name;
	}
}
