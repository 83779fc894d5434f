// Stand-in for net.minecraft.world.InteractionHand, written for this mod; not the real class.
package net.minecraft.world;

public enum InteractionHand {
	MAIN_HAND, OFF_HAND
}
