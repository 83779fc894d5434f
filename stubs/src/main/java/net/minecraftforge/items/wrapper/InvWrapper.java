// Stand-in for net.minecraftforge.items.wrapper.InvWrapper, written for this mod; not the real class.
package net.minecraftforge.items.wrapper;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;

/** An item handler over the slots of a container. */
public class InvWrapper implements IItemHandlerModifiable {
	private final Container inv;

	public InvWrapper(Container inv) {
		this.inv = inv;
	}

	@Override
	public int getSlots() {
		return inv.m_6643_();
	}

	@Override
	public ItemStack getStackInSlot(int slot) {
		return inv.m_8020_(slot);
	}

	@Override
	public void setStackInSlot(int slot, ItemStack stack) {
		inv.m_6836_(slot, stack);
		inv.m_6596_();
	}

	@Override
	public ItemStack extractItem(int slot, int amount, boolean simulate) {
		ItemStack stack = inv.m_8020_(slot);
		if (simulate) {
			ItemStack copy = stack.m_41777_();
			copy.m_41764_(Math.min(amount, stack.m_41613_()));
			return copy;
		}
		ItemStack taken = inv.m_7407_(slot, amount);
		inv.m_6596_();
		return taken;
	}

	@Override
	public boolean isItemValid(int slot, ItemStack stack) {
		return true;
	}

	/** The container's max stack size: 64 for every container here. */
	@Override
	public int getSlotLimit(int slot) {
		return 64;
	}
}
