/*
 * Declares an item type whose properties get 64 through m_41487_ and common rarity, with no
 * overrides.
 */
package net.solrotec.fomekreforged.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class RawLeadItem extends Item {
    public RawLeadItem() {
        super(new Item.Properties()
            .m_41487_(64)
            .m_41497_(Rarity.COMMON));
    }
}
