// Stand-in for net.minecraft.client.gui.screens.worldselection.WorldOpenFlows, written for this mod; not the real class.
package net.minecraft.client.gui.screens.worldselection;

import java.io.IOException;
import java.io.UncheckedIOException;

import net.minecraft.client.Minecraft;
import net.minecraft.world.level.storage.LevelStorageSource;

public class WorldOpenFlows {
	private final Minecraft minecraft;
	private final LevelStorageSource levelSource;

	public WorldOpenFlows(Minecraft minecraft, LevelStorageSource levelSource) {
		this.minecraft = minecraft;
		this.levelSource = levelSource;
	}

	/** loadLevel(lastScreen, levelId): opens the save folder (a new one gets a fresh level.dat) and joins it. */
	public void m_233133_(Object lastScreen, String levelId) {
		try {
			minecraft.startSingleplayer(levelId);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
