/*
 * Entity model whose single part, blades, is built by createBodyLayer, found by name in the
 * constructor and drawn as is, with no animation.
 */
package net.solrotec.fomekreforged.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/**
 * A single part named "blades": a 2x12x2 shaft crossed by two 14x2x2 blades.
 */
public class Modelcrusher_blades<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
			new ResourceLocation("fomekreforged", "modelcrusher_blades"), "main");
	public final ModelPart blades;

	public Modelcrusher_blades(ModelPart root) {
		this.blades = root.m_171324_("blades");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Each texture offset starts just past the previous box's UV footprint, which is 2 times
		// (width plus depth) across by depth plus height down. The shaft takes u 0 to 8 and v 0 to
		// 14, the first blade u 8 to 40 and v 0 to 4, the second u 8 to 40 and v 4 to 20, all
		// inside the 64 by 32 sheet.
		partdefinition.m_171599_("blades", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.0F, -12.0F, -1.0F, 2.0F, 12.0F, 2.0F, new CubeDeformation(0.0F))
				.m_171514_(8, 0).m_171488_(-7.0F, -9.0F, -1.0F, 14.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
				.m_171514_(8, 4).m_171488_(-1.0F, -5.0F, -7.0F, 2.0F, 2.0F, 14.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		return LayerDefinition.m_171565_(meshdefinition, 64, 32);
	}

	/**
	 * Empty: this model animates nothing, so the blades keep their built pose unless the public
	 * part is moved from outside.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		blades.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
