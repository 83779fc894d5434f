/*
 * Empties the superpowers and abilities folders under
 * tmpdir/fomekreforged/multiverse/<worldUUID>/data/ by passing each listed entry to
 * FileUtil.deleteFile, while the folders themselves stay.
 */
package net.solrotec.fomekreforged.procedures;

import java.io.File;

import net.minecraft.world.level.LevelAccessor;
import net.solrotec.fomekreforged.FileUtil;
import net.solrotec.fomekreforged.network.FomekreforgedModVariables;

public class InitPowersystemFilesProcedure {
	public static void execute(LevelAccessor world) {
		File filesToDelete = new File("");
		filesToDelete = new File((System.getProperty("java.io.tmpdir") + "/fomekreforged/multiverse/"
				+ FomekreforgedModVariables.MapVariables.get(world).worldUUID + "/data/superpowers/"));
		// The isDirectory check skips a missing path, where listFiles would return null and the
		// loop would throw.
		if (filesToDelete.isDirectory()) {
			for (File c : filesToDelete.listFiles())
				FileUtil.deleteFile(new File(c.getPath()));
		}
		filesToDelete = new File((System.getProperty("java.io.tmpdir") + "/fomekreforged/multiverse/"
				+ FomekreforgedModVariables.MapVariables.get(world).worldUUID + "/data/abilities/"));
		if (filesToDelete.isDirectory()) {
			for (File c : filesToDelete.listFiles())
				FileUtil.deleteFile(new File(c.getPath()));
		}
	}
}
