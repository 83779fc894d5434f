// Stand-in for net.minecraft.nbt.ListTag, written for this mod; not the real class.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.StringJoiner;

public class ListTag extends CollectionTag<Tag> {
	private final List<Tag> list = new ArrayList<>();

	public ListTag() {
	}

	@Override
	public byte m_7060_() {
		return 9;
	}

	@Override
	public ListTag m_6426_() {
		ListTag copy = new ListTag();
		for (Tag t : list)
			copy.list.add(t.m_6426_());
		return copy;
	}

	@Override
	public String m_7916_() {
		return toString();
	}

	@Override
	public Tag get(int index) {
		return list.get(index);
	}

	@Override
	public int size() {
		return list.size();
	}

	@Override
	public Tag set(int index, Tag tag) {
		if (!fits(tag))
			throw new UnsupportedOperationException("Trying to add tag of type " + tag.m_7060_() + " to list of " + elementType());
		return list.set(index, tag);
	}

	@Override
	public void add(int index, Tag tag) {
		if (!fits(tag))
			throw new UnsupportedOperationException("Trying to add tag of type " + tag.m_7060_() + " to list of " + elementType());
		list.add(index, tag);
	}

	@Override
	public Tag remove(int index) {
		return list.remove(index);
	}

	@Override
	public boolean m_7614_(int index, Tag tag) {
		// Null tags and out-of-range indexes give false here; the game's addTag checks only the
		// type, so those cases throw instead.
		if (tag == null || !fits(tag) || index < 0 || index > list.size())
			return false;
		list.add(index, tag);
		return true;
	}

	public String m_128778_(int index) {
		if (index >= 0 && index < list.size() && list.get(index) instanceof StringTag s)
			return s.m_7916_();
		return "";
	}

	/** getDouble(index): 0 unless the element is a number. */
	public double m_128772_(int index) {
		// Any numeric element converts here, while the game's ListTag.getDouble returns 0 for
		// anything but a double element.
		if (index >= 0 && index < list.size() && list.get(index) instanceof NumericTag n)
			return n.m_7061_();
		return 0.0;
	}

	public CompoundTag m_128728_(int index) {
		if (index >= 0 && index < list.size() && list.get(index) instanceof CompoundTag c)
			return c;
		return new CompoundTag();
	}

	/** Whether the tag is of the list's one element type, as every element must be. */
	private boolean fits(Tag tag) {
		return Objects.requireNonNull(tag).m_7060_() == elementType() || list.isEmpty();
	}

	/** Type id of the elements: 0 when empty. */
	byte elementType() {
		return list.isEmpty() ? 0 : list.get(0).m_7060_();
	}

	@Override
	public String toString() {
		StringJoiner j = new StringJoiner(",", "[", "]");
		for (Tag t : list)
			j.add(t.toString());
		return j.toString();
	}
}
