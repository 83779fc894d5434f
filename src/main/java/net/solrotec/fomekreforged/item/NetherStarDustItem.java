/*
 * Declares an item type with 64 passed to m_41487_ and Rarity.UNCOMMON, unlike its sibling items,
 * and overrides m_5812_ to return true for every stack.
 */
package net.solrotec.fomekreforged.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class NetherStarDustItem extends Item {
    public NetherStarDustItem() {
        super(new Item.Properties()
            .m_41487_(64)
            .m_41497_(Rarity.UNCOMMON));
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public boolean m_5812_(ItemStack itemstack) {
        return true;
    }
}
