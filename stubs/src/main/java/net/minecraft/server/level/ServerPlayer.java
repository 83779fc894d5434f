// Stand-in for net.minecraft.server.level.ServerPlayer, written for this mod; not the real class.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends Player implements CommandSource {
	public final MinecraftServer f_8924_;
	public final ServerGamePacketListenerImpl f_8906_;
	private GameType gameMode = GameType.SURVIVAL;
	public final ServerPlayerGameMode f_8941_ = new ServerPlayerGameMode(this);

	public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
		super(level, profile);
		this.f_8924_ = server;
		this.f_8906_ = new ServerGamePacketListenerImpl(this);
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
		f_8941_.tick();
		super.m_8119_();
	}

	@Override
	public void m_213846_(Component message) {
		m_5661_(message, false);
	}

	/** setGameMode(mode): true when the mode changed. */
	public boolean m_143403_(GameType mode) {
		if (mode == gameMode)
			return false;
		gameMode = mode;
		return true;
	}

	/** createCommandSourceStack(): the player as the source of a command, with the permission level the server grants it. */
	public CommandSourceStack m_20203_() {
		return new CommandSourceStack(this, m_20182_(), m_284548_(), f_8924_.getProfilePermissions(m_36316_()), f_8924_, this);
	}
}
