/*
 * Declares an item type built with 16 rather than 64 passed to m_41487_ and common rarity; it
 * overrides m_41470_ to return true and supplies a crafting remainder of Items.f_42590_.
 */
package net.solrotec.fomekreforged.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;

public class ResinBottleItem extends Item {
    public ResinBottleItem() {
        super(new Item.Properties()
            .m_41487_(16)
            .m_41497_(Rarity.COMMON));
    }

    @Override
    public boolean m_41470_() {
        return true;
    }

    @Override
    public ItemStack getCraftingRemainingItem(ItemStack itemstack) {
        // The input stack is ignored and a new one-item stack is built on each call, so no two
        // crafts share one remainder instance.
        return new ItemStack(Items.f_42590_);
    }
}
