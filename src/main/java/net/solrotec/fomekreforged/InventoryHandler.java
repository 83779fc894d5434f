/*
 * Lets the server open the player's inventory on the client through its own SimpleChannel,
 * "fomekreforged:inventory_channel". openPlayerInventory calls the server player's m_6915_, then
 * sends an empty OpenInventoryPacket to that one player. On arrival, the client queues
 * OpenInventoryPacketHandlerClient.handle onto the main thread. The packet is registered during
 * common setup, which must happen before any send.
 */
package net.solrotec.fomekreforged;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;
import net.solrotec.fomekreforged.client.OpenInventoryPacketHandlerClient;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class InventoryHandler {
	private static final String PROTOCOL_VERSION = "1";
	/**
	 * Both accept checks compare against "1", so a peer reporting any other protocol version is
	 * refused on either side.
	 */
	private static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
			new ResourceLocation("fomekreforged", "inventory_channel"),
			() -> PROTOCOL_VERSION,
			PROTOCOL_VERSION::equals,
			PROTOCOL_VERSION::equals
	);

	@SubscribeEvent
	public static void registerNetwork(FMLCommonSetupEvent event) {
		// Discriminator 0 identifies this packet on the channel, so any further message type needs
		// its own id.
		CHANNEL.registerMessage(0, OpenInventoryPacket.class, OpenInventoryPacket::encode, OpenInventoryPacket::decode, OpenInventoryPacket::handle);
	}

	public static void openPlayerInventory(Entity entity) {
		// Entities that are not server players are ignored, so nothing is sent.
		if (entity instanceof ServerPlayer serverPlayer) {
			serverPlayer.m_6915_();
			CHANNEL.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new OpenInventoryPacket());
		}
	}

	public static class OpenInventoryPacket {
		/**
		 * The packet carries no payload, since its arrival is the whole message, which is why
		 * decode just builds a new instance.
		 */
		public void encode(FriendlyByteBuf buffer) {
			// No data to encode in this packet
		}

		public static OpenInventoryPacket decode(FriendlyByteBuf buffer) {
			return new OpenInventoryPacket();
		}

		public void handle(Supplier<NetworkEvent.Context> contextSupplier) {
			var context = contextSupplier.get();
			// enqueueWork moves the handler off the network thread onto the main game thread.
			// DistExecutor keeps the client-only handler class from being loaded on a dedicated
			// server.
			context.enqueueWork(() -> {
				DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> OpenInventoryPacketHandlerClient.handle());
			});
			context.setPacketHandled(true);
		}
	}
}
