// Stand-in for net.minecraft.nbt.LongTag, written for this mod; not the real class.
package net.minecraft.nbt;

public class LongTag extends NumericTag {
	private final long data;

	LongTag(long data) {
		this.data = data;
	}

	long value() {
		return data;
	}

	@Override
	public byte m_7060_() {
		return 4;
	}

	@Override
	public LongTag m_6426_() {
		return this;
	}

	@Override
	public long m_7046_() {
		return data;
	}

	@Override
	public double m_7061_() {
		return data;
	}

	@Override
	public int m_7047_() {
		return (int) data;
	}

	@Override
	public byte m_7063_() {
		return (byte) data;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof LongTag other && other.data == data;
	}

	@Override
	public int hashCode() {
		return Long.hashCode(data);
	}

	@Override
	public String toString() {
		return data + "L";
	}
}
