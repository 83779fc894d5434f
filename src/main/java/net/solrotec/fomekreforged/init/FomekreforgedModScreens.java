/*
 * Links each of the mod's menu types to the constructor of its client-side screen during client
 * setup, and pushes text received in a GuiSyncMessage into a named edit box on the screen that is
 * open. The message path works only with open screens that implement WidgetScreen, whose widget
 * map is searched under a "text:" key prefix; other screens ignore such messages.
 */
package net.solrotec.fomekreforged.init;

import java.util.HashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.solrotec.fomekreforged.client.gui.AdvancedWorkbenchGuiScreen;
import net.solrotec.fomekreforged.client.gui.AlloySmelterGuiScreen;
import net.solrotec.fomekreforged.client.gui.ClusterCapacitorGuiScreen;
import net.solrotec.fomekreforged.client.gui.CosmeticMenuScreen;
import net.solrotec.fomekreforged.client.gui.CrusherGuiScreen;
import net.solrotec.fomekreforged.client.gui.ElectricFurnaceGuiScreen;
import net.solrotec.fomekreforged.client.gui.ExtendedInventoryScreen;
import net.solrotec.fomekreforged.client.gui.FurnaceGeneratorGuiScreen;
import net.solrotec.fomekreforged.client.gui.InventoryScreen;
import net.solrotec.fomekreforged.client.gui.MultiversalDeviceGuiScreen;
import net.solrotec.fomekreforged.client.gui.PowerMenuScreen;
import net.solrotec.fomekreforged.client.gui.PressGuiScreen;
import net.solrotec.fomekreforged.client.gui.SolarPanelGuiScreen;
import net.solrotec.fomekreforged.client.gui.TrainingMenuScreen;

/**
 * Listens on the mod bus and only on the client side, so this setup never runs on a dedicated
 * server.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class FomekreforgedModScreens {
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
		// enqueueWork runs the block on the main thread instead of in the parallel setup stage.
		event.enqueueWork(() -> {
			// Each call pairs a menu type with a screen constructor reference that builds the
			// screen when that menu opens on the client. The menu type is fetched with get(), so
			// it must already be registered.
			MenuScreens.m_96206_(FomekreforgedModMenus.MULTIVERSAL_DEVICE_GUI.get(), MultiversalDeviceGuiScreen::new);
			MenuScreens.m_96206_(FomekreforgedModMenus.INVENTORY.get(), InventoryScreen::new);
			MenuScreens.m_96206_(FomekreforgedModMenus.COSMETIC_MENU.get(), CosmeticMenuScreen::new);
			MenuScreens.m_96206_(FomekreforgedModMenus.EXTENDED_INVENTORY.get(), ExtendedInventoryScreen::new);
			MenuScreens.m_96206_(FomekreforgedModMenus.TRAINING_MENU.get(), TrainingMenuScreen::new);
			MenuScreens.m_96206_(FomekreforgedModMenus.POWER_MENU.get(), PowerMenuScreen::new);
			MenuScreens.m_96206_(FomekreforgedModMenus.ALLOY_SMELTER_GUI.get(), AlloySmelterGuiScreen::new);
			MenuScreens.m_96206_(FomekreforgedModMenus.ELECTRIC_FURNACE_GUI.get(), ElectricFurnaceGuiScreen::new);
			MenuScreens.m_96206_(FomekreforgedModMenus.SOLAR_PANEL_GUI.get(), SolarPanelGuiScreen::new);
			MenuScreens.m_96206_(FomekreforgedModMenus.CLUSTER_CAPACITOR_GUI.get(), ClusterCapacitorGuiScreen::new);
			MenuScreens.m_96206_(FomekreforgedModMenus.FURNACE_GENERATOR_GUI.get(), FurnaceGeneratorGuiScreen::new);
			MenuScreens.m_96206_(FomekreforgedModMenus.CRUSHER_GUI.get(), CrusherGuiScreen::new);
			MenuScreens.m_96206_(FomekreforgedModMenus.PRESS_GUI.get(), PressGuiScreen::new);
			MenuScreens.m_96206_(FomekreforgedModMenus.ADVANCED_WORKBENCH_GUI.get(),
					AdvancedWorkbenchGuiScreen::new);
		});
	}

	/**
	 * Sets the named edit box's text to the message value. For example, editbox "name" becomes the
	 * key "text:name". The message is dropped without error if no screen is open, the screen lacks
	 * WidgetScreen, the key is absent, or the entry is not an EditBox.
	 */
	static void handleTextBoxMessage(FomekreforgedModMenus.GuiSyncMessage message) {
		String editbox = message.editbox();
		String value = message.value();
		Screen screen = Minecraft.m_91087_().f_91080_;
		if (screen instanceof WidgetScreen sc) {
			HashMap<String, Object> widgets = sc.getWidgets();
			Object obj = widgets.get("text:" + editbox);
			if (obj instanceof EditBox box) {
				box.m_94144_(value);
			}
		}
	}

	/**
	 * Implemented by screens that expose their widgets for lookup by prefixed name;
	 * handleTextBoxMessage uses only "text:" entries that hold an EditBox.
	 */
	public interface WidgetScreen {
		public HashMap<String, Object> getWidgets();
	}
}
