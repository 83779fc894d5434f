// Stand-in for net.minecraft.client.multiplayer.ClientLevel, written for this mod; not the real class.
package net.minecraft.client.multiplayer;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.LevelData;

public class ClientLevel extends Level {
	private final ClientLevelData levelData;

	public ClientLevel(ResourceKey<Level> dimension, ClientLevelData levelData) {
		super(dimension, true);
		this.levelData = levelData;
	}

	/** What the client is told about the world it joins. */
	public static class ClientLevelData implements LevelData {
		private final boolean hardcore;

		public ClientLevelData(boolean hardcore) {
			this.hardcore = hardcore;
		}

		@Override
		public boolean m_5466_() {
			return hardcore;
		}
	}

	@Override
	public LevelData m_6106_() {
		return levelData;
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
