// Stand-in for net.minecraft.world.level.LevelAccessor, written for this mod; not the real class.
package net.minecraft.world.level;

import net.minecraft.server.MinecraftServer;

public interface LevelAccessor extends LevelReader, EntityGetter, LevelWriter {
	MinecraftServer m_7654_();
}
