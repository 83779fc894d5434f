// Stand-in for net.minecraftforge.network.simple.SimpleChannel, written for this mod; not the real class.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * Carries messages between the client and the integrated server of the one game: each message is
 * encoded into bytes, queued to the other side's game-thread tick, decoded there and handled.
 */
public class SimpleChannel {
	private record Message<M>(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
	}

	private final ResourceLocation name;
	private final Map<Integer, Message<?>> byIndex = new HashMap<>();
	private final Map<Class<?>, Message<?>> byType = new HashMap<>();

	public SimpleChannel(ResourceLocation name) {
		this.name = name;
	}

	public synchronized <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
		if (byIndex.containsKey(index) || byType.containsKey(type))
			throw new IllegalArgumentException("Message index " + index + " or type " + type.getName() + " registered twice on " + name);
		Message<M> message = new Message<>(index, type, encoder, decoder, handler);
		byIndex.put(index, message);
		byType.put(type, message);
	}

	@SuppressWarnings("unchecked")
	private <M> byte[] encode(M msg) {
		Message<M> message = (Message<M>) byType.get(msg.getClass());
		if (message == null)
			throw new IllegalArgumentException("Unregistered message " + msg.getClass().getName() + " on " + name);
		FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
		buf.writeByte(message.index);
		message.encoder.accept(msg, buf);
		byte[] bytes = new byte[buf.readableBytes()];
		buf.readBytes(bytes);
		return bytes;
	}

	@SuppressWarnings("unchecked")
	private <M> void deliver(byte[] bytes, NetworkDirection direction, ServerPlayer sender) {
		FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.wrappedBuffer(bytes));
		Message<M> message = (Message<M>) byIndex.get((int) buf.readByte());
		M msg = message.decoder.apply(buf);
		NetworkEvent.Context context = new NetworkEvent.Context(direction, sender);
		message.handler.accept(msg, () -> context);
	}

	public <M> void sendToServer(M msg) {
		Minecraft mc = Minecraft.m_91087_();
		if (mc == null || !mc.m_91091_() || mc.f_91074_ == null)
			return;
		byte[] bytes = encode(msg);
		ServerPlayer sender = mc.m_91092_().getPlayer(mc.f_91074_.m_20148_());
		mc.m_91092_().execute(() -> deliver(bytes, NetworkDirection.PLAY_TO_SERVER, sender));
	}

	public <M> void send(PacketDistributor.PacketTarget target, M msg) {
		byte[] bytes = encode(msg);
		Minecraft mc = Minecraft.m_91087_();
		// A message to the player this client plays waits in the client's queue, so one sent at
		// login, before the client has made its player, still arrives.
		for (ServerPlayer player : target.getPlayers())
			if (mc != null && player.m_20148_().equals(mc.getGameProfile().getId()))
				mc.execute(() -> deliver(bytes, NetworkDirection.PLAY_TO_CLIENT, null));
	}
}
