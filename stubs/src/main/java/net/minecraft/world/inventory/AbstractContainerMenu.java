// Stand-in for net.minecraft.world.inventory.AbstractContainerMenu, written for this mod; not the real class.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.Vec3;

/**
 * A menu: slots over containers, open on the server and mirrored on the client. The server's
 * broadcastChanges sends changed slots and the carried stack to the client of its player.
 */
public abstract class AbstractContainerMenu {
	public final NonNullList<Slot> f_38839_ = NonNullList.m_122779_();
	private final List<ItemStack> lastSlots = new ArrayList<>();
	private ItemStack lastCarried;
	private final MenuType<?> menuType;
	public final int f_38840_;
	private ItemStack carried = ItemStack.f_41583_;
	private ServerPlayer synchronizer;

	protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
		this.menuType = menuType;
		this.f_38840_ = containerId;
	}

	/** getType() */
	public MenuType<?> m_6772_() {
		return menuType;
	}

	/** addSlot(slot) */
	protected Slot m_38897_(Slot slot) {
		slot.f_40219_ = f_38839_.size();
		f_38839_.add(slot);
		lastSlots.add(null);
		return slot;
	}

	/** getSlot(index) */
	public Slot m_38853_(int index) {
		return f_38839_.get(index);
	}

	/** stillValid(player) */
	public abstract boolean m_6875_(Player player);

	/** quickMoveStack(player, index) */
	public abstract ItemStack m_7648_(Player player, int index);

	/** removed(player): on the server, the carried stack goes back into the player's inventory. */
	public void m_6877_(Player player) {
		if (player instanceof ServerPlayer && !carried.m_41619_()) {
			player.m_150109_().m_36054_(carried);
			carried = ItemStack.f_41583_;
		}
	}

	/** setCarried(stack) */
	public void m_142503_(ItemStack stack) {
		this.carried = stack;
	}

	/** stillValid(access, player, block): the block is still there and the player within 8 blocks of it */
	protected static boolean m_38889_(ContainerLevelAccess access, Player player, Block block) {
		return access.m_39299_((level, pos) -> level.m_8055_(pos).m_60734_() == block && player.m_20238_(new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5)) <= 64.0, true);
	}

	/** The server's player of this menu, to whom broadcastChanges sends. */
	public void setSynchronizer(ServerPlayer player) {
		this.synchronizer = player;
	}

	/** clicked(slotId, button, type, player): a plain click takes, places, merges or swaps with the carried stack. */
	public void m_150399_(int slotId, int button, ClickType type, Player player) {
		if (slotId < 0 || slotId >= f_38839_.size())
			return;
		Slot slot = f_38839_.get(slotId);
		ItemStack inSlot = slot.m_7993_();
		if (carried.m_41619_()) {
			if (!inSlot.m_41619_() && slot.m_8010_(player))
				carried = slot.m_6201_(inSlot.m_41613_());
		} else if (slot.m_5857_(carried)) {
			if (inSlot.m_41619_()) {
				int move = Math.min(carried.m_41613_(), slot.m_5866_(carried));
				ItemStack placed = carried.m_41777_();
				placed.m_41764_(move);
				carried.m_41774_(move);
				slot.m_5852_(placed);
			} else if (ItemStack.m_150942_(inSlot, carried)) {
				int move = Math.min(carried.m_41613_(), slot.m_5866_(inSlot) - inSlot.m_41613_());
				inSlot.m_41769_(Math.max(move, 0));
				carried.m_41774_(Math.max(move, 0));
				slot.m_6654_();
			} else if (slot.m_8010_(player) && carried.m_41613_() <= slot.m_5866_(carried)) {
				slot.m_5852_(carried);
				carried = inSlot;
			}
		}
		if (carried.m_41619_())
			carried = ItemStack.f_41583_;
	}

	/** broadcastChanges(): on the server, the slots and carried stack that changed go to the client. */
	public void m_38946_() {
		for (int i = 0; i < f_38839_.size(); i++) {
			ItemStack now = f_38839_.get(i).m_7993_();
			if (lastSlots.get(i) == null || !same(lastSlots.get(i), now)) {
				ItemStack copy = now.m_41777_();
				lastSlots.set(i, copy);
				int index = i;
				if (synchronizer != null)
					synchronizer.sendToClient(client -> {
						if (client.f_36096_.f_38840_ == f_38840_ && index < client.f_36096_.f_38839_.size())
							client.f_36096_.f_38839_.get(index).m_5852_(copy.m_41777_());
					});
			}
		}
		if (lastCarried == null || !same(lastCarried, carried)) {
			ItemStack copy = carried.m_41777_();
			lastCarried = copy;
			if (synchronizer != null)
				synchronizer.sendToClient(client -> {
					if (client.f_36096_.f_38840_ == f_38840_)
						client.f_36096_.m_142503_(copy.m_41777_());
				});
		}
	}

	private static boolean same(ItemStack a, ItemStack b) {
		return a.m_41619_() ? b.m_41619_() : ItemStack.m_150942_(a, b) && a.m_41613_() == b.m_41613_();
	}
}
