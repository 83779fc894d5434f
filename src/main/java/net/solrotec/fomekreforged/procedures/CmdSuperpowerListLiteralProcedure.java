/*
 * Lists the superpower files loaded for this world: every entry in the temp-directory superpowers
 * folder under the world's UUID is printed as one chat line with ".json" removed.
 */
package net.solrotec.fomekreforged.procedures;

import java.io.File;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.solrotec.fomekreforged.PathUtils;
import net.solrotec.fomekreforged.network.FomekreforgedModVariables;

public class CmdSuperpowerListLiteralProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		String loopString = "";
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(Component.m_237113_("Loaded superpower list:"), false);
		File superpowersDirectory = new File(System.getProperty("java.io.tmpdir") + "/fomekreforged/multiverse/" + FomekreforgedModVariables.MapVariables.get(world).worldUUID + "/data/superpowers/");
		// When the folder is missing only the heading is sent.
		if (superpowersDirectory.isDirectory()) {
			for (File directoryPath : superpowersDirectory.listFiles()) {
				loopString = directoryPath.getPath();
				loopString = PathUtils.getWorldName(loopString);
				// A file named flight.json prints as " * flight"; replace removes every ".json" in
				// the name, not just the suffix.
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_(" * " + loopString.replace(".json", "")), false);
			}
		}
	}
}
