// Stand-in for net.minecraft.world.item.ElytraItem, written for this mod; not the real class.
package net.minecraft.world.item;

public class ElytraItem extends Item {
	public ElytraItem(Item.Properties properties) {
		super(properties);
	}
}
