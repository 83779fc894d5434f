// Stand-in for net.minecraft.util.StringRepresentable, written for this mod; not the real class.
package net.minecraft.util;

public interface StringRepresentable {
	String m_7912_();
}
