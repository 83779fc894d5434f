// Stand-in for net.minecraft.nbt.DoubleTag, written for this mod; not the real class.
package net.minecraft.nbt;

public class DoubleTag extends NumericTag {
	private final double data;

	private DoubleTag(double data) {
		this.data = data;
	}

	public static DoubleTag m_128500_(double value) {
		return new DoubleTag(value);
	}

	@Override
	public byte m_7060_() {
		return 6;
	}

	@Override
	public DoubleTag m_6426_() {
		return this;
	}

	@Override
	public double m_7061_() {
		return data;
	}

	@Override
	public int m_7047_() {
		return (int) Math.floor(data);
	}

	@Override
	public byte m_7063_() {
		return (byte) m_7047_();
	}

	@Override
	public boolean equals(Object o) {
		// NaN equals NaN, and 0.0 differs from -0.0, unlike the game's == test.
		return o instanceof DoubleTag other && Double.compare(other.data, data) == 0;
	}

	@Override
	public int hashCode() {
		return Double.hashCode(data);
	}

	@Override
	public String toString() {
		return data + "d";
	}
}
