// Stand-in for net.minecraft.nbt.ByteTag, written for this mod; not the real class.
package net.minecraft.nbt;

public class ByteTag extends NumericTag {
	private static final ByteTag ZERO = new ByteTag((byte) 0);
	private static final ByteTag ONE = new ByteTag((byte) 1);
	private final byte data;

	private ByteTag(byte data) {
		this.data = data;
	}

	public static ByteTag m_128266_(byte value) {
		// Only 0 and 1 give shared instances here. Minecraft caches every byte value.
		return value == 0 ? ZERO : value == 1 ? ONE : new ByteTag(value);
	}

	public static ByteTag m_128273_(boolean value) {
		return value ? ONE : ZERO;
	}

	@Override
	public byte m_7060_() {
		return 1;
	}

	@Override
	public ByteTag m_6426_() {
		return this;
	}

	@Override
	public double m_7061_() {
		return data;
	}

	@Override
	public int m_7047_() {
		return data;
	}

	@Override
	public byte m_7063_() {
		return data;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ByteTag other && other.data == data;
	}

	@Override
	public int hashCode() {
		return data;
	}

	@Override
	public String toString() {
		return data + "b";
	}
}
