// Stand-in for net.minecraft.client.multiplayer.ClientLevel, written for this mod; not the real class.
package net.minecraft.client.multiplayer;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
	public ClientLevel(ResourceKey<Level> dimension) {
		super(dimension, true);
	}

	/** A client level has no server of its own. */
	@Override
	public MinecraftServer m_7654_() {
		return null;
	}

	/** disconnect(): the client leaves this level. */
	public void m_7462_() {
		entities.clear();
	}
}
