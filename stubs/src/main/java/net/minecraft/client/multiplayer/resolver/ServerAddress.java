// Stand-in for net.minecraft.client.multiplayer.resolver.ServerAddress, written for this mod; not the real class.
package net.minecraft.client.multiplayer.resolver;

/** A host and port. */
public final class ServerAddress {
	private final String host;
	private final int port;

	public ServerAddress(String host, int port) {
		this.host = host;
		this.port = port;
	}

	/** parseString("host:port"): without a port the default 25565 is taken. */
	public static ServerAddress m_171864_(String text) {
		int colon = text.lastIndexOf(':');
		if (colon < 0)
			return new ServerAddress(text, 25565);
		try {
			return new ServerAddress(text.substring(0, colon), Integer.parseInt(text.substring(colon + 1)));
		} catch (NumberFormatException e) {
			return new ServerAddress(text.substring(0, colon), 25565);
		}
	}
}
