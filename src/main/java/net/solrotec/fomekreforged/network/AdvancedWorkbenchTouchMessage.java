/*
 * Carries a mouse position, screen size and hold flag to the server for the advanced workbench,
 * where the handler stores them in the sender's player-variables capability under the
 * advancedWorkbenchTouch tag. encode and decode must keep the same field order: four ints, then
 * the boolean. The handler records a fresh "button0" position only when holding starts, while
 * "holdState", "screen" and "hold" are overwritten by every packet. registerMessages adds the
 * message to the mod's channel during common setup.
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
public final class AdvancedWorkbenchTouchMessage {
	private final int mouseX;
	private final int mouseY;
	private final int screenWidth;
	private final int screenHeight;
	private final boolean hold;

	public AdvancedWorkbenchTouchMessage(int mouseX, int mouseY, int screenWidth, int screenHeight, boolean isHolding) {
		this.mouseX = mouseX;
		this.mouseY = mouseY;
		this.screenWidth = screenWidth;
		this.screenHeight = screenHeight;
		this.hold = isHolding;
	}

	public static void encode(AdvancedWorkbenchTouchMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.mouseX);
		buffer.writeInt(message.mouseY);
		buffer.writeInt(message.screenWidth);
		buffer.writeInt(message.screenHeight);
		buffer.writeBoolean(message.hold);
	}

	public static AdvancedWorkbenchTouchMessage decode(FriendlyByteBuf buffer) {
		int mouseX = buffer.readInt();
		int mouseY = buffer.readInt();
		int screenWidth = buffer.readInt();
		int screenHeight = buffer.readInt();
		boolean isHolding = buffer.readBoolean();
		return new AdvancedWorkbenchTouchMessage(mouseX, mouseY, screenWidth, screenHeight, isHolding);
	}

	public static void handle(AdvancedWorkbenchTouchMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// The state changes are queued with enqueueWork rather than done directly in this method.
		// When getSender returns null, nothing is stored.
		context.enqueueWork(() -> {
			ServerPlayer player = context.getSender();
			if (player != null) {
				player.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(playerVariables -> {
					// Получаем текущие данные тача
					// Created lazily, so the first packet for a player starts from an empty tag.
					if (playerVariables.advancedWorkbenchTouch == null) {
						playerVariables.advancedWorkbenchTouch = new CompoundTag();
					}

					CompoundTag advData = playerVariables.advancedWorkbenchTouch;

					// "hold" is the flag saved at the end of the previous packet, so this compares
					// against the last message. For hold values true, true, false, true, "button0"
					// is rewritten on the first and fourth packets only, each time with that
					// packet's position.
					boolean previousHolding = advData.m_128471_("hold");
					if (message.hold && !previousHolding) {
						CompoundTag touchData = new CompoundTag();
						touchData.m_128405_("x", message.mouseX);
						touchData.m_128405_("y", message.mouseY);
						advData.m_128365_("button0", touchData);
					}

					// Обновляем данные удержания для анимаций
					CompoundTag holdState = new CompoundTag();
					// Unlike button0, this is updated by every packet, including a release, where
					// isHolding becomes false.
					holdState.m_128405_("x", message.mouseX);
					holdState.m_128405_("y", message.mouseY);
					holdState.m_128379_("isHolding", message.hold);
					advData.m_128365_("holdState", holdState);

					// Передаем размеры экрана
					CompoundTag screenInfo = new CompoundTag();
					screenInfo.m_128405_("width", message.screenWidth);
					screenInfo.m_128405_("height", message.screenHeight);
					advData.m_128365_("screen", screenInfo);

					// Сохраняем текущее состояние удержания
					advData.m_128379_("hold", message.hold);
				});
			}
		});
		// Marked handled right away, before the queued work has run.
		context.setPacketHandled(true);
	}

	@SubscribeEvent
	public static void registerMessages(FMLCommonSetupEvent event) {
		FomekreforgedMod.addNetworkMessage(AdvancedWorkbenchTouchMessage.class,
				AdvancedWorkbenchTouchMessage::encode,
				AdvancedWorkbenchTouchMessage::decode,
				AdvancedWorkbenchTouchMessage::handle);
	}
}
