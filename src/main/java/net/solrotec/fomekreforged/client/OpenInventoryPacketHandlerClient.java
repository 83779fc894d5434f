package net.solrotec.fomekreforged.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Client-side handler that closes the current screen and reopens the player's inventory.
 * This class contains only clientsided code and should only be referenced in Dist.CLIENT
 */
@OnlyIn(Dist.CLIENT)
public class OpenInventoryPacketHandlerClient {
    public static void handle() {
        Minecraft mc = Minecraft.m_91087_();
        // Does nothing without a client instance or a player, because the new InventoryScreen is
        // built from that player.
        if (mc != null && mc.f_91074_ != null) {
            mc.m_91152_(null);
            // The inventory is opened in a task queued through execute, not in the same call that
            // clears the screen.
            mc.execute(() -> {
                mc.m_91152_(new InventoryScreen(mc.f_91074_));
            });
        }
    }
}
