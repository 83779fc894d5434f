// Stand-in for net.minecraft.client.server.IntegratedServer, written for this mod; not the real class.
package net.minecraft.client.server;

import java.io.IOException;
import java.util.function.Consumer;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.storage.LevelStorageSource;

/** The single-player server, run on the game thread beside the client. */
public class IntegratedServer extends MinecraftServer {
	private final Minecraft minecraft;

	public IntegratedServer(Minecraft minecraft, LevelStorageSource.LevelStorageAccess storage) throws IOException {
		super(storage);
		this.minecraft = minecraft;
	}

	@Override
	public boolean isDedicatedServer() {
		return false;
	}

	/** The player who opened the world plays it with every permission (cheats are on); others get none. */
	@Override
	public int getProfilePermissions(GameProfile profile) {
		return profile.getId().equals(minecraft.getGameProfile().getId()) ? 4 : 0;
	}

	@Override
	public void sendToClient(ServerPlayer player, Component message, boolean actionBar) {
		minecraft.showMessage(message, actionBar);
	}

	@Override
	public void sendToClient(ServerPlayer player, Consumer<Player> onClient) {
		minecraft.execute(() -> {
			if (minecraft.f_91074_ != null && minecraft.f_91074_.m_20148_().equals(player.m_20148_()))
				onClient.accept(minecraft.f_91074_);
		});
	}
}
