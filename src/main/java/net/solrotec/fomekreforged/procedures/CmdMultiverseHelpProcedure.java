/*
 * Prints the multiverse command usage to the calling player as four chat lines: a heading, then
 * the help, travel and list entries.
 */
package net.solrotec.fomekreforged.procedures;

import com.google.gson.JsonObject;

import java.io.File;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class CmdMultiverseHelpProcedure {
	public static void execute(Entity entity) {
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
		// Each line repeats the Player check and the guard on the player's level, so a non-player
		// entity gets nothing and the method sends no other output.
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(Component.m_237113_(" Command Usage:"), false);
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(Component.m_237113_(" * /multiverse help - Displays a comprehensive list of all available commands."), false);
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(Component.m_237113_(" * /multiverse travel [earth-id] - Transports you to the multiverse associated with the specified earth-id."), false);
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(Component.m_237113_(" * /multiverse list - Shows a list of all created multiverses."), false);
	}
}
