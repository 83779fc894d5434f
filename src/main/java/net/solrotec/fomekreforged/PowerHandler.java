/*
 * Rotates the ability and power lists kept in the FomekreforgedModVariables player capability, or
 * steps the GUI power selection, and then syncs the variables to the player. On the client,
 * ClientEvents catches mouse scrolling while the capability's abilityScroll flag is set. It
 * cancels the event and sends an AbilityScrollPacket over CHANNEL that carries only the scroll
 * direction. On the server the packet's handler queues abilityScrollUp or abilityScrollDown for
 * the sending player onto the main thread. The packet is registered under id 0 in registerPackets
 * during common setup.
 */
package net.solrotec.fomekreforged;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.solrotec.fomekreforged.network.FomekreforgedModVariables;

/**
 * Subscribes on the mod bus, which is where FMLCommonSetupEvent is posted, so registerPackets is
 * called during setup.
 */
@Mod.EventBusSubscriber(modid = "fomekreforged", bus = Mod.EventBusSubscriber.Bus.MOD)
public class PowerHandler {

    // Network channel for power-related packets
    private static final String PROTOCOL_VERSION = "1";
    /**
     * Client and server both accept only the exact string "1", so a peer reporting any other
     * protocol version is refused on this channel.
     */
    private static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("fomekreforged", "power_channel"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    // Register the client event handlers on the Forge event bus
    static {
        // Runs when PowerHandler is first loaded and hooks the static handlers of ClientEvents
        // onto the Forge bus, where MouseScrollingEvent is posted.
        MinecraftForge.EVENT_BUS.register(ClientEvents.class);
    }

    // Register your network messages during common setup
    @SubscribeEvent
    public static void registerPackets(FMLCommonSetupEvent event) {
        // Packet 0: Ability scroll (uses encode/decode/handle defined in AbilityScrollPacket)
        CHANNEL.registerMessage(0, AbilityScrollPacket.class, AbilityScrollPacket::encode, AbilityScrollPacket::decode, AbilityScrollPacket::handle);
    }

    /**
     * Rotates currentHudAbilities one step toward the end, e.g. [A,B,C] becomes [C,A,B].
     * Non-players and players without the capability are ignored.
     */
    public static void abilityScrollUp(Entity entity) {
        if (entity instanceof Player player) {
            player.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(variables -> {
                // keyAbilityHold is reset before the size check, so it is cleared even when no
                // rotation and no sync follow.
                variables.keyAbilityHold = new CompoundTag();
                ListTag hudAbilities = variables.currentHudAbilities;
                // A null list, or one with 0 or 1 entries, is left as it is, because rotating it
                // would change nothing.
                if (hudAbilities != null && hudAbilities.size() > 1) {
                    // Remove the last element and insert it at the beginning (scroll up)
                    Tag last = hudAbilities.remove(hudAbilities.size() - 1);
                    hudAbilities.add(0, last);
                    // The sync runs only after the list has actually changed.
                    variables.syncPlayerVariables(player);
                }
            });
        }
    }

    /**
     * Rotates currentHudAbilities one step toward the front, e.g. [A,B,C] becomes [B,C,A].
     */
    public static void abilityScrollDown(Entity entity) {
        if (entity instanceof Player player) {
            player.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(variables -> {
                // Cleared on every call, just as in abilityScrollUp.
                variables.keyAbilityHold = new CompoundTag();
                ListTag hudAbilities = variables.currentHudAbilities;
                // Same guard as abilityScrollUp: a null list or fewer than two entries means no
                // change and no sync.
                if (hudAbilities != null && hudAbilities.size() > 1) {
                    // Remove the first element and add it to the end (scroll down)
                    Tag first = hudAbilities.remove(0);
                    hudAbilities.add(first);
                    variables.syncPlayerVariables(player);
                }
            });
        }
    }

    /**
     * Applies the same rotation as abilityScrollUp to playerPowerList instead, so [A,B,C] becomes
     * [C,A,B], and clears keyAbilityHold on every call.
     */
    public static void scrollPlayerPower(Entity entity) {
        if (entity instanceof Player player) {
            player.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(variables -> {
                variables.keyAbilityHold = new CompoundTag();
                ListTag powerList = variables.playerPowerList;
                if (powerList != null && powerList.size() > 1) {
                    // Move the last power to the front
                    Tag last = powerList.remove(powerList.size() - 1);
                    powerList.add(0, last);
                    variables.syncPlayerVariables(player);
                }
            });
        }
    }

    /**
     * Advances selectedPowerGui to the next name in playerPowerList and wraps at the end; it does
     * not reorder the list and does not touch keyAbilityHold.
     */
    public static void swapGuiPower(Entity entity) {
        if (entity instanceof Player player) {
            player.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(variables -> {
                String currentPower = variables.selectedPowerGui;
                ListTag powerList = variables.playerPowerList;
                // A null or empty list leaves selectedPowerGui unchanged and skips the sync.
                if (powerList != null && powerList.size() > 0) {
                    int currentIndex = -1;
                    for (int i = 0; i < powerList.size(); i++) {
                        // Linear search for the first entry equal to the current selection, so
                        // duplicate names resolve to the earliest index.
                        if (powerList.m_128778_(i).equals(currentPower)) {
                            currentIndex = i;
                            break;
                        }
                    }
                    // With 3 entries and the selection at index 2, (2 + 1) % 3 = 0 wraps to the
                    // first entry; if the selection was not found, -1 + 1 = 0 also picks the
                    // first.
                    int nextIndex = (currentIndex + 1) % powerList.size();
                    String nextPower = powerList.m_128778_(nextIndex);
                    variables.selectedPowerGui = nextPower;
                    variables.syncPlayerVariables(player);
                }
            });
        }
    }

    // --- Packet Class for Ability Scrolling ---
    public static class AbilityScrollPacket {
        /**
         * The only payload: true for a scroll up, false for a scroll down.
         */
        private final boolean scrollUp;

        public AbilityScrollPacket(boolean scrollUp) {
            this.scrollUp = scrollUp;
        }

        /**
         * Writes exactly one boolean, which decode reads back in the same order.
         */
        public static void encode(AbilityScrollPacket msg, FriendlyByteBuf buffer) {
            buffer.writeBoolean(msg.scrollUp);
        }

        public static AbilityScrollPacket decode(FriendlyByteBuf buffer) {
            return new AbilityScrollPacket(buffer.readBoolean());
        }

        /**
         * Called on the network thread, so the capability change is handed to the server main
         * thread through enqueueWork.
         */
        public static void handle(AbilityScrollPacket msg, java.util.function.Supplier<NetworkEvent.Context> contextSupplier) {
            NetworkEvent.Context context = contextSupplier.get();
            context.enqueueWork(() -> {
                net.minecraft.server.level.ServerPlayer player = context.getSender();
                // getSender is null when the packet did not arrive from a player connection, and
                // in that case nothing is done.
                if (player != null) {
                    if (msg.scrollUp) {
                        abilityScrollUp(player);
                    } else {
                        abilityScrollDown(player);
                    }
                }
            });
            // The packet is marked handled right away, before the queued work has run.
            context.setPacketHandled(true);
        }
    }

    // --- Client-Side Event Handling ---
    @Mod.EventBusSubscriber(value = Dist.CLIENT, modid = "fomekreforged", bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static class ClientEvents {

        /**
         * Reads the local player from Minecraft.m_91087_().f_91074_; while that field is null,
         * scrolls pass through unchanged.
         */
        @OnlyIn(Dist.CLIENT)
        @SubscribeEvent
        public static void onMouseScroll(InputEvent.MouseScrollingEvent event) {
            Player player = Minecraft.m_91087_().f_91074_;
            if (player == null)
                return;

            // A player without the capability counts as having ability scrolling disabled.
            boolean abilityScrollEnabled = player.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                    .map(capability -> capability.abilityScroll)
                    .orElse(false);

            // The vanilla scroll is swallowed only when scrolling is enabled; the sign of
            // getScrollDelta picks the direction, and a delta of exactly 0 is sent as a down
            // scroll.
            if (abilityScrollEnabled) {
                // Cancel the scroll event so it doesn't also change the hotbar
                event.setCanceled(true);
                // Determine scroll direction (positive value = scrolling up)
                boolean scrollUp = (event.getScrollDelta() > 0);
                // Send a packet to the server to handle the ability scrolling
                CHANNEL.sendToServer(new AbilityScrollPacket(scrollUp));
            }
        }
    }
}
