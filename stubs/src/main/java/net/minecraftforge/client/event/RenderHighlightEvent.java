// Stand-in for net.minecraftforge.client.event.RenderHighlightEvent, written for this mod; not the real class.
package net.minecraftforge.client.event;

import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.eventbus.api.Event;

/** The outline of what the player looks at is about to be drawn; cancelled, it is not. */
public abstract class RenderHighlightEvent extends Event {
	public static class Block extends RenderHighlightEvent {
		private final BlockHitResult target;

		public Block(BlockHitResult target) {
			this.target = target;
		}

		public BlockHitResult getTarget() {
			return target;
		}
	}
}
