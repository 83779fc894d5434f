package net.solrotec.fomekreforged.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

/**
 * No overrides, so all behavior comes from these constructor properties.
 */
public class MoonlightCrystalItem extends Item {
    public MoonlightCrystalItem() {
        super(new Item.Properties()
            .m_41487_(64)
            .m_41497_(Rarity.COMMON));
    }
}
