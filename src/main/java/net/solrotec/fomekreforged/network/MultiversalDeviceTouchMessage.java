/*
 * Carries a mouse button, position and screen size to the server for the multiversal device. The
 * handler stores them in the sender's player-variables capability under the multiversalDeviceTouch
 * tag, which is created on first use. encode and decode handle the five ints in the same order,
 * and they must stay aligned. Each click replaces the stored position for its button, and the
 * screen size is overwritten by every packet. registerMessages adds the message to the mod's
 * channel during common setup.
 */
package net.solrotec.fomekreforged.network;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.solrotec.fomekreforged.FomekreforgedMod;

@Mod.EventBusSubscriber(modid = "fomekreforged", bus = Mod.EventBusSubscriber.Bus.MOD)
public final class MultiversalDeviceTouchMessage {
	private final int button;
	private final int mouseX;
	private final int mouseY;
	private final int screenWidth;
	private final int screenHeight;

	public MultiversalDeviceTouchMessage(int button, int mouseX, int mouseY, int screenWidth, int screenHeight) {
		this.button = button;
		this.mouseX = mouseX;
		this.mouseY = mouseY;
		this.screenWidth = screenWidth;
		this.screenHeight = screenHeight;
	}

	public static void encode(MultiversalDeviceTouchMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.button);
		buffer.writeInt(message.mouseX);
		buffer.writeInt(message.mouseY);
		buffer.writeInt(message.screenWidth);
		buffer.writeInt(message.screenHeight);
	}

	public static MultiversalDeviceTouchMessage decode(FriendlyByteBuf buffer) {
		int button = buffer.readInt();
		int mouseX = buffer.readInt();
		int mouseY = buffer.readInt();
		int screenWidth = buffer.readInt();
		int screenHeight = buffer.readInt();
		return new MultiversalDeviceTouchMessage(button, mouseX, mouseY, screenWidth, screenHeight);
	}

	public static void handle(MultiversalDeviceTouchMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			ServerPlayer player = context.getSender();
			if (player != null) {
				player.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(playerVariables -> {
					// Created lazily, so a player's first packet starts from an empty tag.
					if (playerVariables.multiversalDeviceTouch == null) {
						playerVariables.multiversalDeviceTouch = new CompoundTag();
					}

					// Сохраняем данные о клике в соответствующий буфер
					CompoundTag touchData = new CompoundTag();
					touchData.m_128405_("x", message.mouseX);
					touchData.m_128405_("y", message.mouseY);

					// Only buttons 0 and 1 have a slot. A packet with button 2 at (40, 12) stores
					// no position but still updates "screen" below. Each click replaces the
					// previous entry, so only the latest position per button is kept.
					if (message.button == 0) {
						playerVariables.multiversalDeviceTouch.m_128365_("button0", touchData);
					} else if (message.button == 1) {
						playerVariables.multiversalDeviceTouch.m_128365_("button1", touchData);
					}

					// Передаем размеры экрана
					CompoundTag screenInfo = new CompoundTag();
					screenInfo.m_128405_("width", message.screenWidth);
					screenInfo.m_128405_("height", message.screenHeight);
					playerVariables.multiversalDeviceTouch.m_128365_("screen", screenInfo);
				});
			}
		});
		// Set immediately, while the queued work runs later.
		context.setPacketHandled(true);
	}

	@SubscribeEvent
	public static void registerMessages(FMLCommonSetupEvent event) {
		FomekreforgedMod.addNetworkMessage(MultiversalDeviceTouchMessage.class,
				MultiversalDeviceTouchMessage::encode,
				MultiversalDeviceTouchMessage::decode,
				MultiversalDeviceTouchMessage::handle);
	}
}
