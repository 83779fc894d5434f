// Stand-in for net.minecraft.world.InteractionResult, written for this mod; not the real class.
package net.minecraft.world;

public enum InteractionResult {
	SUCCESS, CONSUME, PASS, FAIL;

	/** consumesAction(). */
	public boolean m_19077_() {
		return this == SUCCESS || this == CONSUME;
	}
}
