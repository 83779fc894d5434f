// Stand-in for net.minecraft.nbt.FloatTag, written for this mod; not the real class.
package net.minecraft.nbt;

public class FloatTag extends NumericTag {
	private final float data;

	FloatTag(float data) {
		this.data = data;
	}

	@Override
	public byte m_7060_() {
		return 5;
	}

	@Override
	public FloatTag m_6426_() {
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
		return o instanceof FloatTag other && Float.compare(other.data, data) == 0;
	}

	@Override
	public int hashCode() {
		return Float.hashCode(data);
	}

	@Override
	public String toString() {
		return data + "f";
	}
}
