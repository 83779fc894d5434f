// Stand-in for net.minecraft.client.renderer.block.BlockRenderDispatcher, written for this mod; not the real class.
package net.minecraft.client.renderer.block;

import net.minecraft.client.resources.model.ModelManager;

/** Draws blocks; the stand-in draws nothing. It owns the baked models. */
public class BlockRenderDispatcher {
	private final ModelManager modelManager = new ModelManager();

	public ModelManager getModelManager() {
		return modelManager;
	}
}
