// Stand-in for net.minecraft.nbt.CompoundTag, written for this mod; not the real class.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.StringJoiner;
import java.util.regex.Pattern;

public class CompoundTag implements Tag {
	private static final Pattern PLAIN_KEY = Pattern.compile("[A-Za-z0-9._+-]+");
	private final Map<String, Tag> tags = new HashMap<>();

	public CompoundTag() {
	}

	@Override
	public byte m_7060_() {
		return 10;
	}

	@Override
	public CompoundTag m_6426_() {
		CompoundTag copy = new CompoundTag();
		tags.forEach((k, v) -> copy.tags.put(k, v.m_6426_()));
		return copy;
	}

	@Override
	public String m_7916_() {
		return toString();
	}

	public Tag m_128365_(String key, Tag tag) {
		return tags.put(Objects.requireNonNull(key), Objects.requireNonNull(tag, "null value for key " + key));
	}

	public Tag m_128423_(String key) {
		return tags.get(key);
	}

	public void m_128473_(String key) {
		tags.remove(key);
	}

	public Set<String> m_128431_() {
		return tags.keySet();
	}

	public boolean m_128441_(String key) {
		return tags.containsKey(key);
	}

	/** contains(key, typeId); 99 matches any number. */
	public boolean m_128425_(String key, int type) {
		Tag t = tags.get(key);
		if (t == null)
			return false;
		return t.m_7060_() == type || (type == 99 && t instanceof NumericTag);
	}

	public boolean m_128456_() {
		return tags.isEmpty();
	}

	public int m_128440_() {
		return tags.size();
	}

	public void m_128379_(String key, boolean value) {
		m_128365_(key, ByteTag.m_128273_(value));
	}

	public void m_128344_(String key, byte value) {
		m_128365_(key, ByteTag.m_128266_(value));
	}

	public void m_128405_(String key, int value) {
		m_128365_(key, new IntTag(value));
	}

	public void m_128356_(String key, long value) {
		m_128365_(key, new LongTag(value));
	}

	public void m_128347_(String key, double value) {
		m_128365_(key, DoubleTag.m_128500_(value));
	}

	public void m_128359_(String key, String value) {
		m_128365_(key, StringTag.m_129297_(value));
	}

	public boolean m_128471_(String key) {
		return tags.get(key) instanceof NumericTag n && n.m_7063_() != 0;
	}

	public byte m_128445_(String key) {
		return tags.get(key) instanceof NumericTag n ? n.m_7063_() : 0;
	}

	public int m_128451_(String key) {
		return tags.get(key) instanceof NumericTag n ? n.m_7047_() : 0;
	}

	public long m_128454_(String key) {
		return tags.get(key) instanceof NumericTag n ? n.m_7046_() : 0L;
	}

	public double m_128459_(String key) {
		return tags.get(key) instanceof NumericTag n ? n.m_7061_() : 0.0;
	}

	public String m_128461_(String key) {
		return tags.get(key) instanceof StringTag s ? s.m_7916_() : "";
	}

	/** The stored compound, or a new empty one (not stored) when absent. */
	public CompoundTag m_128469_(String key) {
		return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag();
	}

	/** The stored list when its elements have the given type (or it is empty), else a new empty list. */
	public ListTag m_128437_(String key, int type) {
		if (tags.get(key) instanceof ListTag l && (l.isEmpty() || l.elementType() == type))
			return l;
		return new ListTag();
	}

	@Override
	public boolean equals(Object o) {
		return o == this || o instanceof CompoundTag other && other.tags.equals(tags);
	}

	@Override
	public int hashCode() {
		return tags.hashCode();
	}

	@Override
	public String toString() {
		// Keys come out in HashMap order here. Minecraft's string form sorts them first.
		StringJoiner j = new StringJoiner(",", "{", "}");
		tags.forEach((k, v) -> j.add((PLAIN_KEY.matcher(k).matches() ? k : StringTag.quote(k)) + ":" + v));
		return j.toString();
	}
}
