/*
 * Gives the player eight extra single-item slots in a menu not tied to any block container, plus a
 * message the open screen sends back. The constructor adds the eight slots, then the player's
 * inventory, then runs the opened procedure. Since nothing binds the menu, m_6875_ always ends at
 * true. ExtendedInventoryOtherMessage carries a mode and coordinates from the screen. Its handler
 * runs the tick procedure on the server's work queue, so what the slots hold reaches the player
 * variables while the screen stays open.
 */
package net.solrotec.fomekreforged.world.inventory;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;
import net.minecraftforge.network.NetworkEvent;
import net.solrotec.fomekreforged.FomekreforgedMod;
import net.solrotec.fomekreforged.init.FomekreforgedModMenus;
import net.solrotec.fomekreforged.network.InventoryButtonMessage;
import net.solrotec.fomekreforged.procedures.ExtendedInventoryOpenedProcedure;
import net.solrotec.fomekreforged.procedures.ExtendedInventoryTickProcedure;

/**
 * Menu for the extended inventory screen: the eight body slots 0-7 (one item each), placed where the screen draws
 * their empty-slot icons, above the player's inventory. The player variables keep what the slots
 * hold: the opened procedure fills the slots from them and the tick procedure writes them back.
 */
public class ExtendedInventoryMenu extends AbstractContainerMenu implements Supplier<Map<Integer, Slot>> {
	/**
	 * Static, shared by all ExtendedInventoryMenu instances on one side.
	 */
	public static final HashMap<String, Object> guistate = new HashMap<>();
	public final Level world;
	public final Player entity;
	public int x, y, z;
	private ContainerLevelAccess access = ContainerLevelAccess.f_39287_;
	private IItemHandler internal;
	private final Map<Integer, Slot> customSlots = new HashMap<>();
	private boolean bound = false;
	private Supplier<Boolean> boundItemMatcher = null;
	private Entity boundEntity = null;
	private BlockEntity boundBlockEntity = null;

	public ExtendedInventoryMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(FomekreforgedModMenus.EXTENDED_INVENTORY.get(), id);
		this.entity = inv.f_35978_;
		this.world = inv.f_35978_.m_9236_();
		// Each of the 8 slots caps at one item because getSlotLimit returns 1 for any index.
		this.internal = new ItemStackHandler(8) {
			@Override
			public int getSlotLimit(int slot) {
				return 1;
			}
		};
		BlockPos pos = null;
		// The position only sets x, y, z and access. No block container is looked up, so bound
		// stays false.
		if (extraData != null) {
			pos = extraData.m_130135_();
			this.x = pos.m_123341_();
			this.y = pos.m_123342_();
			this.z = pos.m_123343_();
			access = ContainerLevelAccess.m_39289_(world, pos);
		}
		// Two columns at x 45 and x 114. The y values 8, 26, 44, 62 step by 18, so slot 0 at 44
		// sits below slot 2 at 26 and above slot 1 at 62.
		this.customSlots.put(0, this.m_38897_(new SlotItemHandler(internal, 0, 45, 44)));
		this.customSlots.put(1, this.m_38897_(new SlotItemHandler(internal, 1, 45, 62)));
		this.customSlots.put(2, this.m_38897_(new SlotItemHandler(internal, 2, 45, 26)));
		this.customSlots.put(3, this.m_38897_(new SlotItemHandler(internal, 3, 45, 8)));
		// The right column runs bottom to top: slot 4 at y 62 up to slot 7 at y 8.
		this.customSlots.put(4, this.m_38897_(new SlotItemHandler(internal, 4, 114, 62)));
		this.customSlots.put(5, this.m_38897_(new SlotItemHandler(internal, 5, 114, 44)));
		this.customSlots.put(6, this.m_38897_(new SlotItemHandler(internal, 6, 114, 26)));
		this.customSlots.put(7, this.m_38897_(new SlotItemHandler(internal, 7, 114, 8)));
		// Player indices 9 to 35 in three rows. For example, si = 1 and sj = 0 give index 18 at x
		// 8, y 102.
		for (int si = 0; si < 3; ++si)
			for (int sj = 0; sj < 9; ++sj)
				this.m_38897_(new Slot(inv, sj + (si + 1) * 9, 0 + 8 + sj * 18, 0 + 84 + si * 18));
		// Hotbar indices 0 to 8 at y 142.
		for (int si = 0; si < 9; ++si)
			this.m_38897_(new Slot(inv, si, 0 + 8 + si * 18, 0 + 142));
		// Runs last, once every slot exists, because it fills the slots from the player variables.
		ExtendedInventoryOpenedProcedure.execute(world, entity);
	}

	@Override
	public boolean m_6875_(Player player) {
		// bound is never set true in this constructor, so this branch is skipped and the result is
		// true.
		if (bound) {
			if (boundItemMatcher != null)
				return boundItemMatcher.get();
			else if (boundBlockEntity != null)
				return m_38889_(access, player, boundBlockEntity.m_58900_().m_60734_());
			else if (boundEntity != null)
				return boundEntity.m_6084_();
		}
		return true;
	}

	@Override
	public ItemStack m_7648_(Player playerIn, int index) {
		// Gives ItemStack.f_41583_ for every index.
		return ItemStack.f_41583_;
	}

	@Override
	public Map<Integer, Slot> get() {
		// The live map of the eight body slots, keyed 0 to 7.
		return customSlots;
	}

	/**
	 * Sent by the open screen every tick; action 0 writes the body slots back to the player
	 * variables.
	 */
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	public static class ExtendedInventoryOtherMessage {
		/**
		 * Written and read as four ints in the order mode, x, y, z, followed by textstate.
		 */
		private final int mode, x, y, z;
		private final HashMap<String, String> textstate;

		/**
		 * Reads in exactly the order buffer writes, so the two must change together or fields will
		 * shift.
		 */
		public ExtendedInventoryOtherMessage(FriendlyByteBuf buffer) {
			this.mode = buffer.readInt();
			this.x = buffer.readInt();
			this.y = buffer.readInt();
			this.z = buffer.readInt();
			this.textstate = InventoryButtonMessage.readTextState(buffer);
		}

		public ExtendedInventoryOtherMessage(int mode, int x, int y, int z, HashMap<String, String> textstate) {
			this.mode = mode;
			this.x = x;
			this.y = y;
			this.z = z;
			this.textstate = textstate;
		}

		/**
		 * Encoder paired with the buffer-reading constructor. The int order here must match the
		 * reads there.
		 */
		public static void buffer(ExtendedInventoryOtherMessage message, FriendlyByteBuf buffer) {
			buffer.writeInt(message.mode);
			buffer.writeInt(message.x);
			buffer.writeInt(message.y);
			buffer.writeInt(message.z);
			InventoryButtonMessage.writeTextState(message.textstate, buffer);
		}

		/**
		 * Defers the action with enqueueWork rather than running it on the network thread, and
		 * marks the packet handled right away. getSender gives the player who sent it.
		 */
		public static void handler(ExtendedInventoryOtherMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> handleOtherAction(context.getSender(), message.mode, message.x, message.y, message.z, message.textstate));
			context.setPacketHandled(true);
		}

		public static void handleOtherAction(Player entity, int mode, int x, int y, int z, HashMap<String, String> textstate) {
			// Only mode 0 does anything. Any other mode is accepted and ignored.
			if (mode == 0) {
				ExtendedInventoryTickProcedure.execute(entity);
			}
		}

		@SubscribeEvent
		public static void registerMessage(FMLCommonSetupEvent event) {
			// Registered on the mod bus during common setup, with the encoder, the decoding
			// constructor and the handler passed as method references.
			FomekreforgedMod.addNetworkMessage(ExtendedInventoryOtherMessage.class, ExtendedInventoryOtherMessage::buffer, ExtendedInventoryOtherMessage::new, ExtendedInventoryOtherMessage::handler);
		}
	}
}
