// Stand-in for net.minecraft.world.inventory.Slot, written for this mod; not the real class.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/** One slot of a menu: a place in a container, drawn at x, y of the menu's panel. */
public class Slot {
	private final int f_40217_;
	public final Container f_40218_;
	public int f_40219_;
	public final int f_40220_;
	public final int f_40221_;

	public Slot(Container container, int slot, int x, int y) {
		this.f_40218_ = container;
		this.f_40217_ = slot;
		this.f_40220_ = x;
		this.f_40221_ = y;
	}

	/** getItem() */
	public ItemStack m_7993_() {
		return f_40218_.m_8020_(f_40217_);
	}

	/** hasItem() */
	public boolean m_6657_() {
		return !m_7993_().m_41619_();
	}

	/** set(stack) */
	public void m_5852_(ItemStack stack) {
		f_40218_.m_6836_(f_40217_, stack);
		m_6654_();
	}

	/** setChanged() */
	public void m_6654_() {
		f_40218_.m_6596_();
	}

	/** remove(amount): takes up to amount items out */
	public ItemStack m_6201_(int amount) {
		return f_40218_.m_7407_(f_40217_, amount);
	}

	/** mayPlace(stack) */
	public boolean m_5857_(ItemStack stack) {
		return true;
	}

	/** mayPickup(player) */
	public boolean m_8010_(Player player) {
		return true;
	}

	/** getMaxStackSize(stack) */
	public int m_5866_(ItemStack stack) {
		return stack.m_41741_();
	}
}
