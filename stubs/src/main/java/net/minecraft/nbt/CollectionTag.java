// Stand-in for net.minecraft.nbt.CollectionTag, written for this mod; not the real class.
package net.minecraft.nbt;

import java.util.AbstractList;

public abstract class CollectionTag<T extends Tag> extends AbstractList<T> implements Tag {
	protected CollectionTag() {
	}

	/** Inserts the tag at index; false when it cannot be added. */
	public abstract boolean m_7614_(int index, T tag);
}
