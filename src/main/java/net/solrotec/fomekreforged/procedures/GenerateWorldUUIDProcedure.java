package net.solrotec.fomekreforged.procedures;

import java.io.File;
import java.text.DecimalFormat;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.solrotec.fomekreforged.network.FomekreforgedModVariables;

/**
 * Builds a random world ID of four hyphen-separated groups, each made of five picks, and stores it
 * in the map variables.
 */
public class GenerateWorldUUIDProcedure {
	public static void execute(LevelAccessor world) {
		String uuid = "";
		double i = 0;
		File files = new File("");
		i = 0;
		for (int index0 = 0; index0 < 4; index0++) {
			// No hyphen goes before the first group.
			if (i != 0) {
				uuid = uuid + "-";
			}
			for (int index1 = 0; index1 < 5; index1++) {
				if (RandomSource.m_216327_().m_188499_()) {
					uuid = uuid + new DecimalFormat("##").format(Mth.m_216271_(RandomSource.m_216327_(), 0, 9));
				} else {
					// In the letter branch, TranslateAlphabetProcedure gets a value drawn with
					// bounds 1 and 26.
					uuid = uuid + TranslateAlphabetProcedure
							.execute(Mth.m_216271_(RandomSource.m_216327_(), 1, 26));
				}
			}
			i = i + 1;
		}
		files = new File((System.getProperty("java.io.tmpdir") + "/fomekreforged/multiverse/" + uuid));
		// The ID is kept and synced only if no world data folder tmpdir/fomekreforged/multiverse/<id>
		// exists. Otherwise the method retries with a new ID by calling itself.
		if (!files.exists()) {
			FomekreforgedModVariables.MapVariables.get(world).worldUUID = uuid;
			FomekreforgedModVariables.MapVariables.get(world).syncData(world);
		} else {
			execute(world);
		}
	}
}
