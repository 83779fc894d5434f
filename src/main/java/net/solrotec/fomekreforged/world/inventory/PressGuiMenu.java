/*
 * Builds a three-slot press menu on the block's container when extraData names a block that is
 * one, or on a private three-slot handler when it does not. Slot 0 takes stacks through a
 * world-aware press procedure, slot 1 rejects every stack, and slot 2 takes stacks through the
 * energy-input procedure. The player's inventory follows. m_6875_ uses the constructor's binding,
 * and get() exposes the three custom slots by index.
 */
package net.solrotec.fomekreforged.world.inventory;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;
import net.minecraftforge.items.wrapper.InvWrapper;
import net.solrotec.fomekreforged.init.FomekreforgedModMenus;
import net.solrotec.fomekreforged.procedures.MachineConditionInputEnergyItemProcedure;
import net.solrotec.fomekreforged.procedures.PressConditionInputProcedure;

public class PressGuiMenu extends AbstractContainerMenu implements Supplier<Map<Integer, Slot>> {
	/**
	 * Static, so one map is shared by every PressGuiMenu on the same side.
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

	public PressGuiMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(FomekreforgedModMenus.PRESS_GUI.get(), id);
		this.entity = inv.f_35978_;
		this.world = inv.f_35978_.m_9236_();
		// Three slots for handler indices 0 to 2. It is replaced by an InvWrapper when the block
		// is a container.
		this.internal = new ItemStackHandler(3);
		BlockPos pos = null;
		// No extraData means x, y and z stay 0, access stays f_39287_, and the menu stays unbound.
		if (extraData != null) {
			pos = extraData.m_130135_();
			this.x = pos.m_123341_();
			this.y = pos.m_123342_();
			this.z = pos.m_123343_();
			access = ContainerLevelAccess.m_39289_(world, pos);
		}
		// Where the level holds the block entity, the slots are its own.
		if (pos != null && world.m_7702_(pos) instanceof Container container) {
			// From here the slots read and write the container itself, so items stay with the
			// block after the menu closes.
			this.internal = new InvWrapper(container);
			this.bound = true;
			this.boundBlockEntity = world.m_7702_(pos);
		}
		this.customSlots.put(0, this.m_38897_(new SlotItemHandler(internal, 0, 56, 35) {
			@Override
			public boolean m_5857_(ItemStack stack) {
				// Passes world and stack. The slot accepts a stack only when
				// PressConditionInputProcedure returns false.
				return !PressConditionInputProcedure.execute(world, stack);
			}
		}));
		this.customSlots.put(1, this.m_38897_(new SlotItemHandler(internal, 1, 116, 35) {
			@Override
			public boolean m_5857_(ItemStack stack) {
				// The check returns false for every stack.
				return false;
			}
		}));
		this.customSlots.put(2, this.m_38897_(new SlotItemHandler(internal, 2, 8, 53) {
			@Override
			public boolean m_5857_(ItemStack stack) {
				// At x 8, y 53, and accepts only stacks the energy-input procedure returns false
				// for.
				return !MachineConditionInputEnergyItemProcedure.execute(stack);
			}
		}));
		// Three rows of player slots 9 to 35. For si = 0 and sj = 4 the index is 13, at x 80, y
		// 84.
		for (int si = 0; si < 3; ++si)
			for (int sj = 0; sj < 9; ++sj)
				this.m_38897_(new Slot(inv, sj + (si + 1) * 9, 0 + 8 + sj * 18, 0 + 84 + si * 18));
		// Hotbar slots 0 to 8 at y 142.
		for (int si = 0; si < 9; ++si)
			this.m_38897_(new Slot(inv, si, 0 + 8 + si * 18, 0 + 142));
	}

	@Override
	public boolean m_6875_(Player player) {
		// A bound menu consults the item matcher, the block entity, then the entity, in that
		// order. An unbound one returns true.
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
		// Every index gives ItemStack.f_41583_.
		return ItemStack.f_41583_;
	}

	@Override
	public Map<Integer, Slot> get() {
		// The live map with keys 0, 1 and 2.
		return customSlots;
	}
}
