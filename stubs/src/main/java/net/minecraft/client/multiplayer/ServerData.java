// Stand-in for net.minecraft.client.multiplayer.ServerData, written for this mod; not the real class.
package net.minecraft.client.multiplayer;

/** A server entry: name, address and whether it is on the LAN. */
public class ServerData {
	private final String name;
	private final String ip;
	private final boolean lan;

	public ServerData(String name, String ip, boolean lan) {
		this.name = name;
		this.ip = ip;
		this.lan = lan;
	}
}
