// Stand-in for net.minecraft.nbt.NumericTag, written for this mod; not the real class.
package net.minecraft.nbt;

public abstract class NumericTag implements Tag {
	protected NumericTag() {
	}

	public abstract double m_7061_();

	public abstract int m_7047_();

	public abstract byte m_7063_();

	/** getAsLong() */
	public long m_7046_() {
		return (long) m_7061_();
	}

	@Override
	public String m_7916_() {
		return toString();
	}
}
