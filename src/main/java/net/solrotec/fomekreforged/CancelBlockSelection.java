package net.solrotec.fomekreforged;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderHighlightEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.solrotec.fomekreforged.block.RiftManipulatorDummyBlock;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class CancelBlockSelection {
	/**
	 * Client-only Forge-bus listener that hides the block outline whenever the targeted position
	 * holds a RiftManipulatorDummyBlock.
	 */
	@SubscribeEvent
	public static void onRenderBlockHighlight(RenderHighlightEvent.Block event) {
		if (event.getTarget() != null) {
			BlockPos pos = event.getTarget().m_82425_();
			// Get the client world instance
			Minecraft mc = Minecraft.m_91087_();
			// The client level is absent outside a loaded world, so no block lookup is attempted
			// then.
			if (mc.f_91073_ != null) {
				BlockState state = mc.f_91073_.m_8055_(pos);

				// Check if the targeted block is the rift manipulator dummy block
				if (state.m_60734_() instanceof RiftManipulatorDummyBlock) {
					// Cancel the rendering event for this block
					event.setCanceled(true);
                }
			}
		}
	}
}
