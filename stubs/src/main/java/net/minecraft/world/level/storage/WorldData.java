// Stand-in for net.minecraft.world.level.storage.WorldData, written for this mod; not the real class.
package net.minecraft.world.level.storage;

public interface WorldData {
	String m_5462_();

	boolean m_5466_();
}
