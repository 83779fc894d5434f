// Stand-in for net.minecraft.nbt.StringTag, written for this mod; not the real class.
package net.minecraft.nbt;

import java.util.Objects;

public class StringTag implements Tag {
	private final String data;

	private StringTag(String data) {
		this.data = Objects.requireNonNull(data, "null string tag");
	}

	public static StringTag m_129297_(String value) {
		return new StringTag(value);
	}

	@Override
	public byte m_7060_() {
		return 8;
	}

	@Override
	public StringTag m_6426_() {
		return this;
	}

	@Override
	public String m_7916_() {
		return data;
	}

	/**
	 * Always uses double quotes; the game's quoting switches to single quotes when a double quote
	 * comes first.
	 */
	static String quote(String s) {
		StringBuilder sb = new StringBuilder("\"");
		for (char c : s.toCharArray()) {
			if (c == '"' || c == '\\')
				sb.append('\\');
			sb.append(c);
		}
		return sb.append('"').toString();
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof StringTag other && other.data.equals(data);
	}

	@Override
	public int hashCode() {
		return data.hashCode();
	}

	@Override
	public String toString() {
		return quote(data);
	}
}
