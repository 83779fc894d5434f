// Stand-in for net.minecraft.world.level.storage.LevelData, written for this mod; not the real class.
package net.minecraft.world.level.storage;

public interface LevelData {
	/** isHardcore() */
	boolean m_5466_();
}
