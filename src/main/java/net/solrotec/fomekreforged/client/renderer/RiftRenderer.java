/*
 * Renders RiftEntity as a humanoid with an added armour layer and one texture path. It shrinks the
 * pose stack before drawing, so the whole model, armour included, appears at a tiny scale.
 */
package net.solrotec.fomekreforged.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;
import net.solrotec.fomekreforged.entity.RiftEntity;

public class RiftRenderer extends HumanoidMobRenderer<RiftEntity, HumanoidModel<RiftEntity>> {
	public RiftRenderer(EntityRendererProvider.Context context) {
		super(context, new HumanoidModel(context.m_174023_(ModelLayers.f_171162_)), 0f);
		// The armour layer gets two HumanoidModel instances of its own, baked from two ModelLayers
		// entries that differ from the body model's layer given to super.
		this.m_115326_(new HumanoidArmorLayer(this, new HumanoidModel(context.m_174023_(ModelLayers.f_171164_)), new HumanoidModel(context.m_174023_(ModelLayers.f_171165_)), context.m_266367_()));
	}

	@Override
	protected void m_7546_(RiftEntity entity, PoseStack poseStack, float f) {
		// Scales x, y and z each by 0.01, so a model 2 units tall is drawn 0.02 units tall.
		poseStack.m_85841_(0.01f, 0.01f, 0.01f);
	}

	@Override
	public ResourceLocation m_5478_(RiftEntity entity) {
		return new ResourceLocation("fomekreforged:textures/entities/herobrine.png");
	}
}
