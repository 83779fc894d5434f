/*
 * Renders RiftManipulatorEntity with a ModelRiftManipulator baked from its LAYER_LOCATION layer
 * and one fixed texture, and passes a shadow radius of 0 to MobRenderer.
 */
package net.solrotec.fomekreforged.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.solrotec.fomekreforged.client.model.ModelRiftManipulator;
import net.solrotec.fomekreforged.entity.RiftManipulatorEntity;

public class RiftManipulatorRenderer extends MobRenderer<RiftManipulatorEntity, ModelRiftManipulator<RiftManipulatorEntity>> {
	public RiftManipulatorRenderer(EntityRendererProvider.Context context) {
		super(context, new ModelRiftManipulator<>(context.m_174023_(ModelRiftManipulator.LAYER_LOCATION)), 0f);
	}

	/**
	 * Ignores the entity and returns a new ResourceLocation each call, so all rift manipulators
	 * are drawn with the same texture file.
	 */
	@Override
	public ResourceLocation m_5478_(RiftManipulatorEntity entity) {
		return new ResourceLocation("fomekreforged:textures/entities/riftmanipulator.png");
	}
}
