/*
 * Renders CrusherBladesEntity with a Modelcrusher_blades model baked from its LAYER_LOCATION layer
 * and one fixed texture, and passes a shadow radius of 0 to MobRenderer.
 */
package net.solrotec.fomekreforged.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.solrotec.fomekreforged.client.model.Modelcrusher_blades;
import net.solrotec.fomekreforged.entity.CrusherBladesEntity;

public class CrusherBladesRenderer extends MobRenderer<CrusherBladesEntity, Modelcrusher_blades<CrusherBladesEntity>> {
	public CrusherBladesRenderer(EntityRendererProvider.Context context) {
		super(context, new Modelcrusher_blades<>(context.m_174023_(Modelcrusher_blades.LAYER_LOCATION)), 0f);
	}

	/**
	 * Builds a new ResourceLocation on each call without reading the entity, so every crusher
	 * blades entity shares this one texture.
	 */
	@Override
	public ResourceLocation m_5478_(CrusherBladesEntity entity) {
		return new ResourceLocation("fomekreforged:textures/entities/crusher_blades.png");
	}
}
