// Stand-in for net.minecraft.server.level.ServerPlayer, written for this mod; not the real class.
package net.minecraft.server.level;

import java.util.function.Consumer;

import com.mojang.authlib.GameProfile;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.client.player.LocalPlayer;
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
	private int containerCounter;

	public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
		super(level, profile);
		this.f_8924_ = server;
		this.f_8906_ = new ServerGamePacketListenerImpl(this);
		f_36095_.setSynchronizer(this);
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

	/** A packet to the client that plays this player: it runs there on that client's player. */
	public void sendToClient(Consumer<Player> onClient) {
		f_8924_.sendToClient(this, onClient);
	}

	/** The id of the next menu opened for this player: 1 to 100, round again. */
	public int nextContainerCounter() {
		containerCounter = containerCounter % 100 + 1;
		return containerCounter;
	}

	/** The open menu sends its changes to the client, and closes once no longer valid. */
	@Override
	public void m_8119_() {
		f_8941_.tick();
		super.m_8119_();
		f_36096_.m_38946_();
		if (!f_36096_.m_6875_(this))
			m_6915_();
	}

	/** closeContainer(): the client closes its screen too. */
	@Override
	public void m_6915_() {
		sendToClient(client -> ((LocalPlayer) client).clientSideCloseContainer());
		doCloseContainer();
	}

	/** doCloseContainer(): the open menu is removed and the player is back in its inventory. */
	public void doCloseContainer() {
		f_36096_.m_6877_(this);
		super.m_6915_();
	}
}
