// Stand-in for net.minecraft.world.level.LevelReader, written for this mod; not the real class.
package net.minecraft.world.level;

import net.minecraft.core.RegistryAccess;

public interface LevelReader extends BlockGetter {
	boolean m_5776_();

	/** registryAccess() */
	default RegistryAccess m_9598_() {
		return new RegistryAccess();
	}
}
