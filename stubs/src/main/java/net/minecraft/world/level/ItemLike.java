// Stand-in for net.minecraft.world.level.ItemLike, written for this mod; not the real class.
package net.minecraft.world.level;

import net.minecraft.world.item.Item;

public interface ItemLike {
	Item m_5456_();
}
