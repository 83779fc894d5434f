/*
 * Adds three buttons above the player inventory screen on the client and tracks whether that
 * screen and its recipe book are open. Each init of an InventoryScreen captures the local player
 * and three int values read from it, builds the buttons and registers them with the screen. Each
 * button sends an InventoryButtonMessage carrying its id (1, 2 or 3) to the server and runs the
 * same action locally. Render events reposition the buttons from the screen's current left and top
 * edges, and closing the screen clears the open flags.
 */
package net.solrotec.fomekreforged;

import java.util.HashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.solrotec.fomekreforged.network.InventoryButtonMessage;

@Mod.EventBusSubscriber(modid = "fomekreforged", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class InventoryGuiHandler {
	private static Button extendedInventoryButton = null;
	private static Button trainingButton = null;
	private static Button button_powermenu = null;
	/**
	 * x, y and z are captured at init with int casts, which truncate toward zero (-0.5 becomes 0).
	 * Every button press sends these values.
	 */
	private static int x;
	private static int y;
	private static int z;
	private static Player entity;
	/**
	 * Shared by the messages and the local calls of all three buttons.
	 */
	private static HashMap<String, String> textstate = new HashMap<String, String>();
	/**
	 * Set true on inventory init, and set false on close, when a non-inventory screen renders, or
	 * when init finds another screen current.
	 */
	public static boolean inventoryOpenState = false;
	public static boolean recipeBookOpen = false;
	/**
	 * These stay 0 until the first inventory init; getLeft and getTop return them.
	 */
	private static int guiLeft = 0;
	private static int guiTop = 0;

	public static int getTop() {
		return guiTop;
	}

	public static int getLeft() {
		return guiLeft;
	}

	@SubscribeEvent
	public static void onScreenInit(ScreenEvent.Init.Post event) {
		if (event.getScreen() instanceof InventoryScreen screen) {
			// The client's f_91080_ must also be an inventory screen; if it is not, the flag is
			// cleared and no buttons are built.
			if (Minecraft.m_91087_().f_91080_ instanceof InventoryScreen) {
				entity = Minecraft.m_91087_().f_91074_;
			} else {
				inventoryOpenState = false;
				return;
			}

			if (entity != null) {
				x = (int) entity.m_20185_();
				y = (int) entity.m_20186_();
				z = (int) entity.m_20189_();
			}

			guiLeft = screen.getGuiLeft();
			guiTop = screen.getGuiTop();

			// Clicking sends message id 1 to the server and then calls handleButtonAction locally
			// with the same arguments, so the action runs on both client and server.
			extendedInventoryButton = Button.m_253074_(Component.m_237115_("gui.fomekreforged.inventory.button_extendedinventorybutton"), e -> {
						FomekreforgedMod.PACKET_HANDLER.sendToServer(new InventoryButtonMessage(1, x, y, z, textstate));
						InventoryButtonMessage.handleButtonAction(entity, 1, x, y, z, textstate);
					}).m_252987_(guiLeft + 4 + 28, guiTop - 23, 20, 20)
					.m_253136_();

			trainingButton = Button.m_253074_(Component.m_237115_("gui.fomekreforged.inventory.button_trainingmenu"), e -> {
						FomekreforgedMod.PACKET_HANDLER.sendToServer(new InventoryButtonMessage(2, x, y, z, textstate));
						InventoryButtonMessage.handleButtonAction(entity, 2, x, y, z, textstate);
					}).m_252987_(guiLeft + 4 + 58, guiTop - 23, 20, 20)
					.m_253136_();

			// Id 3 sits at guiLeft + 86 both here and in the render handler, so unlike the other
			// two buttons it does not shift after the first frame.
			button_powermenu = Button.m_253074_(Component.m_237115_("gui.fomekreforged.inventory.button_powermenu"),
							e -> {
					FomekreforgedMod.PACKET_HANDLER.sendToServer(new InventoryButtonMessage(3, x, y, z, textstate));
					InventoryButtonMessage.handleButtonAction(entity, 3, x, y, z, textstate);
				}).m_252987_(guiLeft + 86, guiTop - 23, 72, 20).m_253136_();

			// New buttons are created on every init, for example after a window resize, and
			// added through the event to the screen's listeners and what it draws.
			event.addListener(extendedInventoryButton);
			event.addListener(trainingButton);
			event.addListener(button_powermenu);
			extendedInventoryButton.f_93624_ = true;
			trainingButton.f_93624_ = true;
			button_powermenu.f_93624_ = true;

			// Ensure buttons are fully visible
			extendedInventoryButton.m_93650_(1.0F);
			trainingButton.m_93650_(1.0F);
			button_powermenu.m_93650_(1.0F);

			inventoryOpenState = true;
			// Read at init and refreshed on every render, so the value tracks the recipe book
			// being toggled while the screen is open.
			recipeBookOpen = screen.m_5564_().m_100385_();
		}
	}

	@SubscribeEvent
	public static void onScreenRender(ScreenEvent.Render.Post event) {
		if (event.getScreen() instanceof InventoryScreen screen) {
			if (!(screen instanceof InventoryScreen)) {
				inventoryOpenState = false;
				return;
			}

			guiLeft = screen.getGuiLeft();
			guiTop = screen.getGuiTop();

			// Keep button positions consistent on screen render
			extendedInventoryButton.m_252865_(guiLeft + 4 + 32);
			trainingButton.m_252865_(guiLeft + 4 + 62);
			trainingButton.m_253211_(guiTop - 21);
			extendedInventoryButton.m_253211_(guiTop - 21);
			button_powermenu.m_252865_(guiLeft + 86);
			button_powermenu.m_253211_(guiTop - 21);

			recipeBookOpen = screen.m_5564_().m_100385_();
		} else {
			inventoryOpenState = false;
		}
	}

	@SubscribeEvent
	public static void onScreenClose(ScreenEvent.Closing event) {
		// Both flags are cleared together, so readers never see the recipe book as open while the
		// inventory is closed.
		if (event.getScreen() instanceof InventoryScreen) {
			inventoryOpenState = false;
			recipeBookOpen = false;
		}
	}
}
