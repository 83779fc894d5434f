/*
 * Client-to-server packet for the extended inventory's tab buttons, carrying a button id, a block
 * position and a map of text fields. buffer writes four ints and then the text map, and the buffer
 * constructor reads them back in the same order. The handler queues handleButtonAction on the main
 * thread, where the id picks a menu to open through InventoryButtonMessage.openMenu.
 * registerMessage adds all three to the mod's channel during common setup.
 */
package net.solrotec.fomekreforged.network;

import java.util.HashMap;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.solrotec.fomekreforged.FomekreforgedMod;
import net.solrotec.fomekreforged.init.FomekreforgedModMenus;

/**
 * The extended inventory's tabs: 0 cosmetics, 1 training, 2 power.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ExtendedInventoryButtonMessage {
	private final int buttonID, x, y, z;
	private final HashMap<String, String> textstate;

	public ExtendedInventoryButtonMessage(FriendlyByteBuf buffer) {
		// Read order must match the write order in buffer: id, x, y, z, then the text map.
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
		this.textstate = InventoryButtonMessage.readTextState(buffer);
	}

	public ExtendedInventoryButtonMessage(int buttonID, int x, int y, int z, HashMap<String, String> textstate) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
		this.textstate = textstate;
	}

	public static void buffer(ExtendedInventoryButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
		InventoryButtonMessage.writeTextState(message.textstate, buffer);
	}

	public static void handler(ExtendedInventoryButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// Work is queued instead of run on the network thread, so the menu opens on the main
		// thread. The sender is the player whose client sent the packet.
		context.enqueueWork(() -> handleButtonAction(context.getSender(), message.buttonID, message.x, message.y, message.z, message.textstate));
		context.setPacketHandled(true);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z, HashMap<String, String> textstate) {
		// The checks are independent: any id other than 0, 1 or 2 opens nothing.
		if (buttonID == 0) {
			InventoryButtonMessage.openMenu(entity, x, y, z, "CosmeticMenu", FomekreforgedModMenus.COSMETIC_MENU.get());
		}
		if (buttonID == 1) {
			InventoryButtonMessage.openMenu(entity, x, y, z, "TrainingMenu", FomekreforgedModMenus.TRAINING_MENU.get());
		}
		if (buttonID == 2) {
			InventoryButtonMessage.openMenu(entity, x, y, z, "PowerMenu", FomekreforgedModMenus.POWER_MENU.get());
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		FomekreforgedMod.addNetworkMessage(ExtendedInventoryButtonMessage.class, ExtendedInventoryButtonMessage::buffer, ExtendedInventoryButtonMessage::new, ExtendedInventoryButtonMessage::handler);
	}
}
