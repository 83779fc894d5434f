// Stand-in for net.minecraftforge.api.distmarker.Dist, written for this mod; not the real class.
package net.minecraftforge.api.distmarker;

public enum Dist {
	CLIENT, DEDICATED_SERVER;

	public boolean isClient() {
		return this == CLIENT;
	}
}
