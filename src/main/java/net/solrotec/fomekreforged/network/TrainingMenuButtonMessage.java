/*
 * Carries a training menu button press and acts on it for the player who sent it. Like the power
 * menu message, it sends a button id, a block position and a text-state map. buffer and the
 * FriendlyByteBuf constructor write and read these in the same order. handler queues
 * handleButtonAction on the main thread. Tab buttons reopen another menu at the same position.
 * Category buttons pass the player and their level to a training procedure.
 */
package net.solrotec.fomekreforged.network;

import java.util.HashMap;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.solrotec.fomekreforged.FomekreforgedMod;
import net.solrotec.fomekreforged.init.FomekreforgedModMenus;
import net.solrotec.fomekreforged.procedures.ButtonTrainingGuiActionsProcedure;
import net.solrotec.fomekreforged.procedures.ButtonTrainingGuiCombatProcedure;
import net.solrotec.fomekreforged.procedures.ButtonTrainingGuiDefenceProcedure;
import net.solrotec.fomekreforged.procedures.ButtonTrainingGuiMovementProcedure;

/**
 * The training menu's buttons: tabs 0 cosmetics, 1 extended inventory, 6 power; categories 2
 * combat, 3 defence, 4 movement, 5 actions.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class TrainingMenuButtonMessage {
	/**
	 * The position is only used when a tab button opens another menu there. The category
	 * procedures do not get it.
	 */
	private final int buttonID, x, y, z;
	private final HashMap<String, String> textstate;

	/**
	 * These must be read in the same order buffer writes them: buttonID, x, y, z, then the text
	 * state.
	 */
	public TrainingMenuButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
		this.textstate = InventoryButtonMessage.readTextState(buffer);
	}

	public TrainingMenuButtonMessage(int buttonID, int x, int y, int z, HashMap<String, String> textstate) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
		this.textstate = textstate;
	}

	public static void buffer(TrainingMenuButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
		InventoryButtonMessage.writeTextState(message.textstate, buffer);
	}

	public static void handler(TrainingMenuButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// The sender and the message fields are captured in the lambda, so the queued task uses
		// them after this method has returned.
		context.enqueueWork(() -> handleButtonAction(context.getSender(), message.buttonID, message.x, message.y, message.z, message.textstate));
		// The packet is marked handled before the queued work runs.
		context.setPacketHandled(true);
	}

	/**
	 * The ids are separate checks, not a chain, so any id outside 0 to 6 passes through with no
	 * effect.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z, HashMap<String, String> textstate) {
		// The level is taken from the player who pressed the button, so each training procedure
		// acts on that player's own level.
		Level world = entity.m_9236_();
		if (buttonID == 0) {
			InventoryButtonMessage.openMenu(entity, x, y, z, "CosmeticMenu", FomekreforgedModMenus.COSMETIC_MENU.get());
		}
		if (buttonID == 1) {
			InventoryButtonMessage.openMenu(entity, x, y, z, "ExtendedInventory", FomekreforgedModMenus.EXTENDED_INVENTORY.get());
		}
		if (buttonID == 2) {
			ButtonTrainingGuiCombatProcedure.execute(world, entity);
		}
		if (buttonID == 3) {
			ButtonTrainingGuiDefenceProcedure.execute(world, entity);
		}
		if (buttonID == 4) {
			ButtonTrainingGuiMovementProcedure.execute(world, entity);
		}
		if (buttonID == 5) {
			ButtonTrainingGuiActionsProcedure.execute(world, entity);
		}
		if (buttonID == 6) {
			// Button 6 is the path back to the power menu, whose own message in turn offers a
			// training tab (id 2).
			InventoryButtonMessage.openMenu(entity, x, y, z, "PowerMenu", FomekreforgedModMenus.POWER_MENU.get());
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// Registration happens during common setup. The buffer, constructor and handler given here
		// decide how the message is encoded, decoded and handled.
		FomekreforgedMod.addNetworkMessage(TrainingMenuButtonMessage.class, TrainingMenuButtonMessage::buffer, TrainingMenuButtonMessage::new, TrainingMenuButtonMessage::handler);
	}
}
