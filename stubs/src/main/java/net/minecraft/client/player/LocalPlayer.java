// Stand-in for net.minecraft.client.player.LocalPlayer, written for this mod; not the real class.
package net.minecraft.client.player;

import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class LocalPlayer extends AbstractClientPlayer {
	public LocalPlayer(ClientLevel level, GameProfile profile) {
		super(level, profile);
	}

	@Override
	public void m_5661_(Component message, boolean actionBar) {
		Minecraft.m_91087_().showMessage(message, actionBar);
	}

	/** closeContainer(): tells the server, then closes the screen here. */
	@Override
	public void m_6915_() {
		IntegratedServer server = Minecraft.m_91087_().m_91092_();
		UUID id = m_20148_();
		// Only an integrated server is told here, unlike the real class, which sends a close
		// packet to any server.
		if (server != null)
			server.execute(() -> {
				ServerPlayer player = server.getPlayer(id);
				if (player != null)
					player.doCloseContainer();
			});
		clientSideCloseContainer();
	}

	/** clientSideCloseContainer() */
	public void clientSideCloseContainer() {
		super.m_6915_();
		Minecraft.m_91087_().m_91152_(null);
	}
}
