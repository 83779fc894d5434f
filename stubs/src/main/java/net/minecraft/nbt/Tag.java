// Stand-in for net.minecraft.nbt.Tag, written for this mod; not the real class.
package net.minecraft.nbt;

public interface Tag {
	/** Type id of DoubleTag. */
	int f_178198_ = 6;
	/** Type id of StringTag. */
	int f_178201_ = 8;
	/** Type id of CompoundTag. */
	int f_178203_ = 10;

	/** Type id: 1 byte, 3 int, 4 long, 5 float, 6 double, 8 string, 9 list, 10 compound. */
	byte m_7060_();

	Tag m_6426_();

	String m_7916_();
}
