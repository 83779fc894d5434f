// Stand-in for net.minecraft.nbt.IntTag, written for this mod; not the real class.
package net.minecraft.nbt;

public class IntTag extends NumericTag {
	private final int data;

	IntTag(int data) {
		this.data = data;
	}

	@Override
	public byte m_7060_() {
		return 3;
	}

	@Override
	public IntTag m_6426_() {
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
		return (byte) data;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof IntTag other && other.data == data;
	}

	@Override
	public int hashCode() {
		return data;
	}

	@Override
	public String toString() {
		return Integer.toString(data);
	}
}
