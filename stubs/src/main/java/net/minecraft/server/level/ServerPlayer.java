// Stand-in for net.minecraft.server.level.ServerPlayer, written for this mod; not the real class.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
	public final MinecraftServer f_8924_;
	public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode(this);

	public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
		super(level, profile);
		this.f_8924_ = server;
	}

	public ServerLevel m_284548_() {
		return (ServerLevel) m_9236_();
	}

	/** Messages to a player travel to the client that plays it. */
	@Override
	public void m_5661_(Component message, boolean actionBar) {
		f_8924_.sendToClient(this, message, actionBar);
	}

	/** getAdvancements */
	public PlayerAdvancements m_8960_() {
		return f_8924_.getPlayerAdvancements(this);
	}

	@Override
	public void m_8119_() {
		gameMode.tick();
		super.m_8119_();
	}

	public void m_213846_(Component message) {
		m_5661_(message, false);
	}
}
