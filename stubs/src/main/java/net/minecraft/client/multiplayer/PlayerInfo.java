// Stand-in for net.minecraft.client.multiplayer.PlayerInfo, written for this mod; not the real class.
package net.minecraft.client.multiplayer;

import com.mojang.authlib.GameProfile;

import net.minecraft.resources.ResourceLocation;

/** What the client knows of a player in the game: its profile and the textures of its skin service. */
public class PlayerInfo {
	private final GameProfile profile;

	public PlayerInfo(GameProfile profile) {
		this.profile = profile;
	}

	/** getProfile() */
	public GameProfile m_105312_() {
		return profile;
	}

	/** The cape the skin service gives the player: the stand-in has no skin service, so none. */
	public ResourceLocation getCapeLocation() {
		return null;
	}
}
