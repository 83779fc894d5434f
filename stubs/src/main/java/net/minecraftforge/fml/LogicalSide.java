// Stand-in for net.minecraftforge.fml.LogicalSide, written for this mod; not the real class.
package net.minecraftforge.fml;

public enum LogicalSide {
	CLIENT, SERVER;

	public boolean isServer() {
		return this == SERVER;
	}
}
