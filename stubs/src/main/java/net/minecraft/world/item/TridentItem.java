// Stand-in for net.minecraft.world.item.TridentItem, written for this mod; not the real class.
package net.minecraft.world.item;

public class TridentItem extends Item {
	public TridentItem(Item.Properties properties) {
		super(properties);
	}
}
