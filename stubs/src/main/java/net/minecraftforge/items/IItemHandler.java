// Stand-in for net.minecraftforge.items.IItemHandler, written for this mod; not the real class.
package net.minecraftforge.items;

import net.minecraft.world.item.ItemStack;

public interface IItemHandler {
	int getSlots();

	ItemStack getStackInSlot(int slot);

	ItemStack extractItem(int slot, int amount, boolean simulate);

	boolean isItemValid(int slot, ItemStack stack);

	/** The most items the slot holds. */
	int getSlotLimit(int slot);
}
