/*
 * Lists the multiverses a player can travel to: Earth-0 first, then the current earth if it is not
 * 0, then one entry per zip archive in this world's backup folder, skipping the two already
 * printed. Earth ids are formatted with DecimalFormat("##"), so a worldID of 3.0 prints as 3 and
 * matches an archive named 3.zip.
 */
package net.solrotec.fomekreforged.procedures;

import com.google.gson.JsonObject;

import java.io.File;
import java.text.DecimalFormat;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.fml.loading.FMLPaths;
import net.solrotec.fomekreforged.PathUtils;
import net.solrotec.fomekreforged.network.FomekreforgedModVariables;

public class CmdMultiverseListProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		boolean isHardcore = false;
		Entity loopEntity = null;
		JsonObject rootObject = new JsonObject();
		File worldDirectory = new File("");
		File dataDirectory = new File("");
		File selectedFile = new File("");
		double destinationId = 0;
		double lastWorldId = 0;
		String worldName = "";
		String uuid = "";
		String loopString = "";
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(Component.m_237113_("Multiverse List:"), false);
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(Component.m_237113_(" * Earth-0"), false);
		// Earth-0 was already printed above, so the current entry is added only for a non-zero id.
		if (!(FomekreforgedModVariables.worldID == 0)) {
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_(" * Earth-" + new DecimalFormat("##").format(FomekreforgedModVariables.worldID) + " (CURENT)"), false);
		}
		// Archives are read from the game folder under this world's UUID, one zip per earth id.
		File worldsDirectory = new File(FMLPaths.GAMEDIR.get().toString() + "/fomekreforged/backup/" + FomekreforgedModVariables.MapVariables.get(world).worldUUID + "/worlds/");
		// If the folder does not exist, the list ends after Earth-0 and the current entry.
		if (worldsDirectory.isDirectory()) {
			for (File directoryPath : worldsDirectory.listFiles()) {
				loopString = directoryPath.getPath();
				loopString = PathUtils.getWorldName(loopString);
				// Example: with worldID 3 and archives 0.zip, 3.zip and 7.zip, only 7.zip adds a
				// line, giving Earth-0, Earth-3 (CURENT), Earth-7; remaining entries follow the
				// unsorted listFiles order.
				if (!(loopString.equals("0.zip"))) {
					if (!(loopString.equals(new DecimalFormat("##").format(FomekreforgedModVariables.worldID) + ".zip"))) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_(" * Earth-" + loopString.replace(".zip", "")), false);
					}
				}
			}
		}
	}
}
