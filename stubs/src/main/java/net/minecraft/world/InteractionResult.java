// Stand-in for net.minecraft.world.InteractionResult, written for this mod; not the real class.
package net.minecraft.world;

public enum InteractionResult {
	SUCCESS, CONSUME, PASS;

	/** sidedSuccess(clientSide): SUCCESS on the client (the arm swings), CONSUME on the server. */
	public static InteractionResult m_19078_(boolean clientSide) {
		return clientSide ? SUCCESS : CONSUME;
	}

	/** consumesAction(). */
	public boolean m_19077_() {
		return this == SUCCESS || this == CONSUME;
	}
}
