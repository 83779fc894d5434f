/*
 * Sends the player a chat line naming the unlocked skill, with §6§o styling on the name and §r
 * resetting it afterwards. It sends only to a Player whose level's m_5776_ is false, and returns
 * early if any argument is null.
 */
package net.solrotec.fomekreforged.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class MessageSkillUnlockedProcedure {
	public static void execute(Entity entity, String CategoryName, String SkillName) {
		if (entity == null || CategoryName == null || SkillName == null)
			return;
		Entity target = null;
		String message = "";
		String validCategory = "";
		String category = "";
		target = entity;
		validCategory = CategoryName;
		message = "You\u2019ve unlocked the '\u00a76\u00a7o" + SkillName + "\u00a7r' skill!";
		// The false argument is passed to m_5661_ as given.
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(Component.m_237113_(message), false);
	}
}
