/*
 * Deletes cache.json from a fomekreforged folder under the JVM temp directory once, during client
 * setup on the mod event bus. It is registered only for the client distribution.
 */
package net.solrotec.fomekreforged.procedures;

import com.google.gson.JsonObject;

import java.io.File;

import javax.annotation.Nullable;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.solrotec.fomekreforged.FileUtil;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
public class ModLoadedProcedure {
	@SubscribeEvent
	public static void init(FMLClientSetupEvent event) {
		execute();
	}

	public static void execute() {
		execute(null);
	}

	private static void execute(@Nullable Event event) {
		File cacheFile = new File("");
		JsonObject cacheData = new JsonObject();
		// java.io.File collapses the doubled separator, so a temp dir of "/tmp" gives
		// "/tmp/fomekreforged/cache.json".
		cacheFile = new File(System.getProperty("java.io.tmpdir") + "/fomekreforged/", File.separator + "cache.json");
		// If the file is absent, nothing happens. The deletion itself is left to
		// FileUtil.deleteFile.
		if (cacheFile.exists()) {
			FileUtil.deleteFile(cacheFile);
		}
	}
}
