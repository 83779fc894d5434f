// Stand-in for net.minecraft.world.entity.player.Inventory, written for this mod; not the real class.
package net.minecraft.world.entity.player;

import java.util.function.Predicate;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

/** 36 main slots (0-8 the hotbar), 4 armour slots (36-39) and the off hand (40). */
public class Inventory implements Container {
	public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
	public final NonNullList<ItemStack> f_35975_ = NonNullList.m_122780_(4, ItemStack.f_41583_);
	public final NonNullList<ItemStack> f_35976_ = NonNullList.m_122780_(1, ItemStack.f_41583_);
	public final Player f_35978_;
	public int f_35977_;

	public Inventory(Player player) {
		this.f_35978_ = player;
	}

	private NonNullList<ItemStack> part(int slot) {
		return slot < 36 ? f_35974_ : slot < 40 ? f_35975_ : f_35976_;
	}

	private int index(int slot) {
		return slot < 36 ? slot : slot < 40 ? slot - 36 : slot - 40;
	}

	@Override
	public int m_6643_() {
		return 41;
	}

	@Override
	public ItemStack m_8020_(int slot) {
		return slot < 0 || slot >= 41 ? ItemStack.f_41583_ : part(slot).get(index(slot));
	}

	@Override
	public void m_6836_(int slot, ItemStack stack) {
		// Slots 41 and up throw here, where vanilla ignores them.
		part(slot).set(index(slot), stack);
	}

	public ItemStack m_36056_() {
		// Vanilla gives an empty stack unless the selected slot is 0-8; this stub doesn't check.
		return f_35974_.get(f_35977_);
	}

	/** add(stack): merges into matching stacks, then empty main slots; what is left stays in the stack. */
	public boolean m_36054_(ItemStack stack) {
		if (stack.m_41619_())
			return false;
		for (int i = 0; i < 36 && !stack.m_41619_(); i++) {
			ItemStack here = f_35974_.get(i);
			if (!here.m_41619_() && ItemStack.m_150942_(here, stack) && here.m_41613_() < here.m_41741_()) {
				int move = Math.min(stack.m_41613_(), here.m_41741_() - here.m_41613_());
				here.m_41769_(move);
				stack.m_41774_(move);
			}
		}
		for (int i = 0; i < 36 && !stack.m_41619_(); i++) {
			if (f_35974_.get(i).m_41619_()) {
				ItemStack placed = stack.m_41777_();
				placed.m_41764_(Math.min(stack.m_41613_(), stack.m_41741_()));
				f_35974_.set(i, placed);
				stack.m_41774_(placed.m_41613_());
			}
		}
		return stack.m_41619_();
	}

	/** clearOrCountMatchingItems(predicate, max, craftSlots): removes up to max matching items (max 0 counts only). */
	public int m_36022_(Predicate<ItemStack> predicate, int max, Container craftSlots) {
		int found = 0;
		// Unlike vanilla, the open menu's carried stack is neither counted nor cleared.
		Container[] containers = craftSlots == null ? new Container[]{this} : new Container[]{this, craftSlots};
		for (Container container : containers) {
			for (int i = 0; i < container.m_6643_(); i++) {
				ItemStack stack = container.m_8020_(i);
				if (stack.m_41619_() || !predicate.test(stack))
					continue;
				int take = max <= 0 ? stack.m_41613_() : Math.min(max - found, stack.m_41613_());
				found += take;
				if (max != 0) {
					stack.m_41774_(take);
					if (stack.m_41619_())
						container.m_6836_(i, ItemStack.f_41583_);
				}
				if (max > 0 && found >= max)
					return found;
			}
		}
		return found;
	}

	/** tick(): every stack gets its inventory tick. */
	public void m_36068_() {
		for (int i = 0; i < m_6643_(); i++)
			m_8020_(i).m_41666_(f_35978_.m_9236_(), f_35978_, i, i == f_35977_);
	}

	public ListTag m_36026_(ListTag out) {
		for (int i = 0; i < m_6643_(); i++) {
			if (m_8020_(i).m_41619_())
				continue;
			CompoundTag tag = new CompoundTag();
			// Vanilla stores Slot as a byte, with armour from 100 and the off hand at 150; this
			// stub stores the plain index 0-40 as an int.
			tag.m_128405_("Slot", i);
			out.add(m_8020_(i).m_41739_(tag));
		}
		return out;
	}

	public void m_36035_(ListTag in) {
		m_6211_();
		for (int i = 0; i < in.size(); i++) {
			CompoundTag tag = in.m_128728_(i);
			m_6836_(tag.m_128451_("Slot"), ItemStack.m_41712_(tag));
		}
	}
}
