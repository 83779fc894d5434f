/*
 * Registers the mod's fourteen menu types under the "fomekreforged" id. It also carries a small
 * network message that pushes a named text value from the server to clients. setText picks the
 * target, one player or all, and sends a GuiSyncMessage. That message is registered with the mod's
 * packet handler during common setup and encoded as two strings in a fixed order. On a receiving
 * client it is handed, on the main thread, to FomekreforgedModScreens.handleTextBoxMessage.
 */
package net.solrotec.fomekreforged.init;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.solrotec.fomekreforged.FomekreforgedMod;
import net.solrotec.fomekreforged.world.inventory.AdvancedWorkbenchGuiMenu;
import net.solrotec.fomekreforged.world.inventory.AlloySmelterGuiMenu;
import net.solrotec.fomekreforged.world.inventory.ClusterCapacitorGuiMenu;
import net.solrotec.fomekreforged.world.inventory.CosmeticMenuMenu;
import net.solrotec.fomekreforged.world.inventory.CrusherGuiMenu;
import net.solrotec.fomekreforged.world.inventory.ElectricFurnaceGuiMenu;
import net.solrotec.fomekreforged.world.inventory.ExtendedInventoryMenu;
import net.solrotec.fomekreforged.world.inventory.FurnaceGeneratorGuiMenu;
import net.solrotec.fomekreforged.world.inventory.InventoryMenu;
import net.solrotec.fomekreforged.world.inventory.MultiversalDeviceGuiMenu;
import net.solrotec.fomekreforged.world.inventory.PowerMenuMenu;
import net.solrotec.fomekreforged.world.inventory.PressGuiMenu;
import net.solrotec.fomekreforged.world.inventory.SolarPanelGuiMenu;
import net.solrotec.fomekreforged.world.inventory.TrainingMenuMenu;

/**
 * Listens on the mod bus without a side filter, so common setup registers the message on client
 * and server alike.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class FomekreforgedModMenus {
	/**
	 * The entries below are only suppliers; the menu types are created once this register is
	 * attached to the mod event bus and the registry event fires.
	 */
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "fomekreforged");
	/**
	 * IForgeMenuType.create wraps a factory that also receives the extra data buffer sent when the
	 * menu is opened, so each menu class needs a constructor taking window id, player inventory
	 * and that buffer.
	 */
	public static final RegistryObject<MenuType<MultiversalDeviceGuiMenu>> MULTIVERSAL_DEVICE_GUI = REGISTRY.register("multiversal_device_gui", () -> IForgeMenuType.create(MultiversalDeviceGuiMenu::new));
	public static final RegistryObject<MenuType<InventoryMenu>> INVENTORY = REGISTRY.register("inventory", () -> IForgeMenuType.create(InventoryMenu::new));
	public static final RegistryObject<MenuType<CosmeticMenuMenu>> COSMETIC_MENU = REGISTRY.register("cosmetic_menu", () -> IForgeMenuType.create(CosmeticMenuMenu::new));
	public static final RegistryObject<MenuType<ExtendedInventoryMenu>> EXTENDED_INVENTORY = REGISTRY.register("extended_inventory", () -> IForgeMenuType.create(ExtendedInventoryMenu::new));
	public static final RegistryObject<MenuType<TrainingMenuMenu>> TRAINING_MENU = REGISTRY.register("training_menu", () -> IForgeMenuType.create(TrainingMenuMenu::new));
	public static final RegistryObject<MenuType<PowerMenuMenu>> POWER_MENU = REGISTRY.register("power_menu", () -> IForgeMenuType.create(PowerMenuMenu::new));
	public static final RegistryObject<MenuType<AlloySmelterGuiMenu>> ALLOY_SMELTER_GUI = REGISTRY.register("alloy_smelter_gui", () -> IForgeMenuType.create(AlloySmelterGuiMenu::new));
	public static final RegistryObject<MenuType<ElectricFurnaceGuiMenu>> ELECTRIC_FURNACE_GUI = REGISTRY.register("electric_furnace_gui", () -> IForgeMenuType.create(ElectricFurnaceGuiMenu::new));
	public static final RegistryObject<MenuType<SolarPanelGuiMenu>> SOLAR_PANEL_GUI = REGISTRY.register("solar_panel_gui", () -> IForgeMenuType.create(SolarPanelGuiMenu::new));
	public static final RegistryObject<MenuType<ClusterCapacitorGuiMenu>> CLUSTER_CAPACITOR_GUI = REGISTRY.register("cluster_capacitor_gui", () -> IForgeMenuType.create(ClusterCapacitorGuiMenu::new));
	public static final RegistryObject<MenuType<FurnaceGeneratorGuiMenu>> FURNACE_GENERATOR_GUI = REGISTRY.register("furnace_generator_gui", () -> IForgeMenuType.create(FurnaceGeneratorGuiMenu::new));
	public static final RegistryObject<MenuType<CrusherGuiMenu>> CRUSHER_GUI = REGISTRY.register("crusher_gui", () -> IForgeMenuType.create(CrusherGuiMenu::new));
	public static final RegistryObject<MenuType<PressGuiMenu>> PRESS_GUI = REGISTRY.register("press_gui", () -> IForgeMenuType.create(PressGuiMenu::new));
	public static final RegistryObject<MenuType<AdvancedWorkbenchGuiMenu>> ADVANCED_WORKBENCH_GUI = REGISTRY.register("advanced_workbench_gui", () -> IForgeMenuType.create(AdvancedWorkbenchGuiMenu::new));

	/**
	 * With a player the message goes to that player only; with null it is broadcast, so
	 * setText("box1", "40", null) sends the pair to every connected player.
	 */
	public static void setText(String boxname, String value, @Nullable ServerPlayer player) {
		if (player != null)
			FomekreforgedMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> player), new GuiSyncMessage(boxname, value));
		else
			FomekreforgedMod.PACKET_HANDLER.send(PacketDistributor.ALL.noArg(), new GuiSyncMessage(boxname, value));
	}

	/**
	 * Wire form is the box id followed by its value, both as text; the decoding constructor must
	 * read in the order the encoder writes.
	 */
	public static class GuiSyncMessage {
		private final String textboxid;
		private final String data;

		/**
		 * Decoding side: reads two entries and keeps only each one's plain string, so any styling
		 * is dropped.
		 */
		public GuiSyncMessage(FriendlyByteBuf buffer) {
			this.textboxid = buffer.m_130238_().getString();
			this.data = buffer.m_130238_().getString();
		}

		public GuiSyncMessage(String textboxid, String data) {
			this.textboxid = textboxid;
			this.data = data;
		}

		/**
		 * Wraps each string with Component.m_237113_ before writing it, textboxid first and data
		 * second, to match the decoding constructor.
		 */
		public static void buffer(GuiSyncMessage message, FriendlyByteBuf buffer) {
			buffer.m_130083_(Component.m_237113_(message.textboxid));
			buffer.m_130083_(Component.m_237113_(message.data));
		}

		public static void handleData(GuiSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			// The queued work runs on the game's main thread rather than the network thread, so
			// the screen update happens there.
			context.enqueueWork(() -> {
				// Acts only when the message arrives on the client; a copy received by the server
				// does nothing.
				if (!context.getDirection().getReceptionSide().isServer())
					FomekreforgedModScreens.handleTextBoxMessage(message);
			});
			// Marked handled at once, before the queued work has run.
			context.setPacketHandled(true);
		}

		/**
		 * Package-private read access to the box id; value() gives the text that goes with it.
		 */
		String editbox() {
			return this.textboxid;
		}

		String value() {
			return this.data;
		}
	}

	/**
	 * Passes the encoder, decoder and handler to FomekreforgedMod.addNetworkMessage during common
	 * setup, so both sides know the message before any packet is sent.
	 */
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		FomekreforgedMod.addNetworkMessage(GuiSyncMessage.class, GuiSyncMessage::buffer, GuiSyncMessage::new, GuiSyncMessage::handleData);
	}
}
