// Stand-in for net.minecraftforge.fml.loading.FMLPaths, written for this mod; not the real class.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;
import java.nio.file.Paths;

public enum FMLPaths {
	GAMEDIR;

	/** The folder the game was started in, or the fomekreforged.gamedir setting. */
	public Path get() {
		return Paths.get(System.getProperty("fomekreforged.gamedir", ".")).toAbsolutePath().normalize();
	}
}
