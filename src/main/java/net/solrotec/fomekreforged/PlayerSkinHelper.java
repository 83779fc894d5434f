package net.solrotec.fomekreforged;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class PlayerSkinHelper {
	/**
	 * The entity is looked up again by UUID in the client level, and only a client-side player
	 * yields its own skin. Anything else gets the default Steve texture.
	 */
	public static ResourceLocation getPlayerSkin(Entity entity) {
		// Check if the entity is a player
		if (entity instanceof Player) {
			// Get the player's UUID
			String playerUUID = entity.m_20149_();

			// Retrieve the AbstractClientPlayer entity using the UUID
			Minecraft minecraft = Minecraft.m_91087_();
			// The UUID string goes through UUID.fromString, so it must be in the standard dashed
			// form.
			Player player = minecraft.f_91073_.m_46003_(UUID.fromString(playerUUID));
			if (player instanceof AbstractClientPlayer) {
				// Get the player's skin resource location
				return ((AbstractClientPlayer) player).m_108560_();
			}
		}

		// If the entity is not a player or the AbstractClientPlayer entity is not found,
		// fall back to the default skin
		return new ResourceLocation("minecraft", "textures/entity/steve.png");
	}
}
