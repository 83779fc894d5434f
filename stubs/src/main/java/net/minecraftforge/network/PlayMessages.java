// Stand-in for net.minecraftforge.network.PlayMessages, written for this mod; not the real class.
package net.minecraftforge.network;

public class PlayMessages {
	/** The packet that spawns a modded entity on the client; the stand-in sends no entities to the client. */
	public static class SpawnEntity {
	}
}
