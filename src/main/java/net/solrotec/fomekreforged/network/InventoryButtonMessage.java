/*
 * Carries a button press from a client screen to the server as a button id, a block position and a
 * map of text values, then opens the matching player menu for the sender on the server thread. The
 * buffer writer and the buffer constructor share one field order: id, x, y, z, then the text map.
 * Ids 0 to 3 each open one menu and any other id opens none.
 */
package net.solrotec.fomekreforged.network;

import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkHooks;
import net.solrotec.fomekreforged.FomekreforgedMod;
import net.solrotec.fomekreforged.init.FomekreforgedModMenus;

/**
 * The inventory buttons and the cosmetic menu's tabs: 0 cosmetics, 1 extended inventory, 2
 * training, 3 power, the order of the tab strip.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class InventoryButtonMessage {
	/**
	 * buttonID selects the menu; x, y and z form the block position passed to that menu.
	 */
	private final int buttonID, x, y, z;
	private final HashMap<String, String> textstate;

	public InventoryButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
		this.textstate = readTextState(buffer);
	}

	public InventoryButtonMessage(int buttonID, int x, int y, int z, HashMap<String, String> textstate) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
		this.textstate = textstate;
	}

	public static void buffer(InventoryButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
		writeTextState(message.textstate, buffer);
	}

	public static void handler(InventoryButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// Queued to the server thread with the sending player; the message fields are read when
		// the work runs.
		context.enqueueWork(() -> handleButtonAction(context.getSender(), message.buttonID, message.x, message.y, message.z, message.textstate));
		context.setPacketHandled(true);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z, HashMap<String, String> textstate) {
		// The checks are separate ifs, but each id matches one branch only, so one message opens
		// at most one menu.
		if (buttonID == 0) {
			openMenu(entity, x, y, z, "CosmeticMenu", FomekreforgedModMenus.COSMETIC_MENU.get());
		}
		if (buttonID == 1) {
			openMenu(entity, x, y, z, "ExtendedInventory", FomekreforgedModMenus.EXTENDED_INVENTORY.get());
		}
		if (buttonID == 2) {
			openMenu(entity, x, y, z, "TrainingMenu", FomekreforgedModMenus.TRAINING_MENU.get());
		}
		if (buttonID == 3) {
			openMenu(entity, x, y, z, "PowerMenu", FomekreforgedModMenus.POWER_MENU.get());
		}
	}

	/**
	 * Opens one of the player screens, as the training commands do. Only the server's player opens
	 * a menu; the local run of a button does nothing here.
	 */
	public static void openMenu(Player entity, int x, int y, int z, String title, MenuType<?> menu) {
		if (entity instanceof ServerPlayer _ent) {
			// The same position goes into the menu's extra-data buffer and into openScreen, so
			// both the server menu and the client menu are built with one BlockPos.
			BlockPos _bpos = new BlockPos(x, y, z);
			NetworkHooks.openScreen(_ent, new MenuProvider() {
				@Override
				public Component m_5446_() {
					// The title is the literal string given, for example "PowerMenu" for button 3,
					// not a translated key.
					return Component.m_237113_(title);
				}

				@Override
				public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
					return menu.create(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
				}
			}, _bpos);
		}
	}

	public static void writeTextState(HashMap<String, String> map, FriendlyByteBuf buffer) {
		// The entry count comes first, then each key and value as a text component, so
		// readTextState knows how many pairs follow; an empty map writes only the count 0.
		buffer.writeInt(map.size());
		for (Map.Entry<String, String> entry : map.entrySet()) {
			buffer.m_130083_(Component.m_237113_(entry.getKey()));
			buffer.m_130083_(Component.m_237113_(entry.getValue()));
		}
	}

	public static HashMap<String, String> readTextState(FriendlyByteBuf buffer) {
		int size = buffer.readInt();
		HashMap<String, String> map = new HashMap<>();
		// Reads key then value for each pair in written order; if a key repeats, the later value
		// replaces the earlier.
		for (int i = 0; i < size; i++) {
			String key = buffer.m_130238_().getString();
			map.put(key, buffer.m_130238_().getString());
		}
		return map;
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		FomekreforgedMod.addNetworkMessage(InventoryButtonMessage.class, InventoryButtonMessage::buffer, InventoryButtonMessage::new, InventoryButtonMessage::handler);
	}
}
