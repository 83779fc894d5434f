// Stand-in for net.minecraft.client.gui.screens.ConnectScreen, written for this mod; not the real class.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.multiplayer.resolver.ServerAddress;
import net.minecraft.network.chat.Component;

/** The screen shown while joining a server. The stand-in has no multiplayer: the screen is shown and no connection is made. */
public class ConnectScreen extends Screen {
	private final Screen parent;
	private final ServerAddress address;

	private ConnectScreen(Screen parent, ServerAddress address) {
		super(Component.m_237113_("Connecting to the server..."));
		this.parent = parent;
		this.address = address;
	}

	/** startConnecting(parent, minecraft, address, data, quickPlay) */
	public static void m_278792_(Screen parent, Minecraft minecraft, ServerAddress address, ServerData data, boolean quickPlay) {
		minecraft.m_91152_(new ConnectScreen(parent, address));
	}
}
