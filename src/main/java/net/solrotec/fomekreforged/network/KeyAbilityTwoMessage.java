/*
 * Relays the ability two key from client to server as two ints and runs the matching pressed or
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
import net.solrotec.fomekreforged.procedures.KeyAbilityTwoPressedProcedure;
import net.solrotec.fomekreforged.procedures.KeyAbilityTwoReleasedProcedure;

/**
 * Ability two key: type 0 is a press, type 1 a release with the held time in milliseconds.
 */
@Mod.EventBusSubscriber(modid = "fomekreforged", bus = Mod.EventBusSubscriber.Bus.MOD)
public class KeyAbilityTwoMessage {
	private final int type;
	private final int pressedms;

	public KeyAbilityTwoMessage(int type, int pressedms) {
		this.type = type;
		this.pressedms = pressedms;
	}

	public static void encode(KeyAbilityTwoMessage message, FriendlyByteBuf buffer) {
		// Writes type then pressedms, four bytes each; decode reads them in the same order, so the
		// field order must stay the same in both.
		buffer.writeInt(message.type);
		buffer.writeInt(message.pressedms);
	}

	public static KeyAbilityTwoMessage decode(FriendlyByteBuf buffer) {
		int type = buffer.readInt();
		int pressedms = buffer.readInt();
		return new KeyAbilityTwoMessage(type, pressedms);
	}

	public static void handler(KeyAbilityTwoMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// Work is queued to the main server thread, and the context's sender becomes the player.
		context.enqueueWork(() -> pressAction(context.getSender(), message.type, message.pressedms));
		context.setPacketHandled(true);
	}

	public static void pressAction(Player entity, int type, int pressedms) {
		Level world = entity.m_9236_();
		// Type 0 runs the pressed procedure with level and player, type 1 runs the released
		// procedure with the player alone, and other values run neither.
		if (type == 0) {
			KeyAbilityTwoPressedProcedure.execute(world, entity);
		}
		if (type == 1) {
			KeyAbilityTwoReleasedProcedure.execute(entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		FomekreforgedMod.addNetworkMessage(KeyAbilityTwoMessage.class, KeyAbilityTwoMessage::encode, KeyAbilityTwoMessage::decode, KeyAbilityTwoMessage::handler);
	}
}
