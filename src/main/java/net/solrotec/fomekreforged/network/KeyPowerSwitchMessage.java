/*
 * Relays the power switch key from client to server as two ints and runs the matching pressed or
 * released procedure for the sending player. The message is built on the client, encoded, decoded
 * on the server and handled on the server thread.
 */
package net.solrotec.fomekreforged.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.solrotec.fomekreforged.FomekreforgedMod;
import net.solrotec.fomekreforged.procedures.KeyPowerSwitchPressedProcedure;
import net.solrotec.fomekreforged.procedures.KeyPowerSwitchReleasedProcedure;

/**
 * Power switch key: type 0 is a press, type 1 a release with the held time in milliseconds.
 */
@Mod.EventBusSubscriber(modid = "fomekreforged", bus = Mod.EventBusSubscriber.Bus.MOD)
public class KeyPowerSwitchMessage {
	private final int type;
	private final int pressedms;

	public KeyPowerSwitchMessage(int type, int pressedms) {
		this.type = type;
		this.pressedms = pressedms;
	}

	public static void encode(KeyPowerSwitchMessage message, FriendlyByteBuf buffer) {
		// Writes type then pressedms as four-byte ints; decode reads them back in the same order,
		// so the two methods must change together.
		buffer.writeInt(message.type);
		buffer.writeInt(message.pressedms);
	}

	public static KeyPowerSwitchMessage decode(FriendlyByteBuf buffer) {
		int type = buffer.readInt();
		int pressedms = buffer.readInt();
		return new KeyPowerSwitchMessage(type, pressedms);
	}

	public static void handler(KeyPowerSwitchMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// Queued to the main server thread, with the sender from the context taken as the player.
		context.enqueueWork(() -> pressAction(context.getSender(), message.type, message.pressedms));
		context.setPacketHandled(true);
	}

	public static void pressAction(Player entity, int type, int pressedms) {
		Level world = entity.m_9236_();
		// The arguments are reversed from the ability keys: type 0 runs the pressed procedure with
		// the player alone, type 1 runs the released procedure with the level and the player, and
		// any other value does nothing.
		if (type == 0) {
			KeyPowerSwitchPressedProcedure.execute(entity);
		}
		if (type == 1) {
			KeyPowerSwitchReleasedProcedure.execute(world, entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		FomekreforgedMod.addNetworkMessage(KeyPowerSwitchMessage.class, KeyPowerSwitchMessage::encode, KeyPowerSwitchMessage::decode, KeyPowerSwitchMessage::handler);
	}
}
