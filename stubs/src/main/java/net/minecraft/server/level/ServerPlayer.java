// Stand-in for net.minecraft.server.level.ServerPlayer, written for this mod; not the real class.
package net.minecraft.server.level;

import java.util.function.Consumer;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
	public final MinecraftServer f_8924_;
	private int containerCounter;

	public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
		super(level, profile);
		this.f_8924_ = server;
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

	public void m_213846_(Component message) {
		m_5661_(message, false);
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
