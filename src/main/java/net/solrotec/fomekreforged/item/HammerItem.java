package net.solrotec.fomekreforged.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

/**
 * Worn by use: building the rift manipulator and workbench recipes each take durability.
 */
public class HammerItem extends Item {
	public HammerItem() {
		super(new Item.Properties().m_41499_(250).m_41497_(Rarity.COMMON));
	}
}
