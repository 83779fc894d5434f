/*
 * Builds and draws a fixed model made of one part named model, offset to (8, 24, -8). That part
 * carries twenty-one boxes and six thin rotated rods as children. createBodyLayer builds the mesh
 * with a size of 256 by 256, the constructor takes model back out of the root by that name, and
 * m_7695_ draws only that part. m_6973_ does nothing, so the layout fixed at build time holds for
 * every call.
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

public class ModelRiftManipulator<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
			new ResourceLocation("fomekreforged", "model_rift_manipulator"), "main");
	/**
	 * The only part field; the six cube_r rods have no fields and exist only as children of this
	 * part.
	 */
	public final ModelPart model;

	/**
	 * The string must match the name registered in createBodyLayer, or this lookup will not find
	 * the part built there.
	 */
	public ModelRiftManipulator(ModelPart root) {
		this.model = root.m_171324_("model");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Unlike the slim device model, these boxes use no m_171480_ or m_171555_ calls.
		// Deformations here are 0, -0.01, -0.011, -0.015 and -0.02, and boxes sharing a start
		// still differ by them. For example, the three boxes starting at (-32, -48, -16) use
		// -0.01, -0.02 and 0.
		PartDefinition model = partdefinition.m_171599_("model", CubeListBuilder.m_171558_().m_171514_(0, 49).m_171488_(-32.0F, -3.0F, -16.0F, 3.0F, 3.0F, 48.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 0).m_171488_(-29.0F, -1.0F, -16.0F, 42.0F, 1.0F, 48.0F, new CubeDeformation(-0.01F))
		.m_171514_(180, 0).m_171488_(-16.0F, -1.8F, 0.0F, 16.0F, 1.0F, 16.0F, new CubeDeformation(-0.01F))
		.m_171514_(0, 100).m_171488_(13.0F, -3.0F, -16.0F, 3.0F, 3.0F, 48.0F, new CubeDeformation(0.0F))
		.m_171514_(102, 181).m_171488_(-32.0F, -48.0F, 29.0F, 3.0F, 45.0F, 3.0F, new CubeDeformation(-0.01F))
		.m_171514_(174, 181).m_171488_(-9.5F, -48.0F, 29.0F, 3.0F, 45.0F, 3.0F, new CubeDeformation(-0.01F))
		.m_171514_(114, 181).m_171488_(-32.0F, -48.0F, -16.0F, 3.0F, 45.0F, 3.0F, new CubeDeformation(-0.01F))
		.m_171514_(150, 181).m_171488_(-32.0F, -48.0F, 6.5F, 3.0F, 45.0F, 3.0F, new CubeDeformation(-0.01F))
		.m_171514_(162, 181).m_171488_(13.0F, -48.0F, 6.5F, 3.0F, 45.0F, 3.0F, new CubeDeformation(-0.01F))
		.m_171514_(126, 181).m_171488_(13.0F, -48.0F, -16.0F, 3.0F, 45.0F, 3.0F, new CubeDeformation(-0.01F))
		.m_171514_(180, 35).m_171488_(5.0F, -29.0F, -17.0F, 10.0F, 8.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(138, 181).m_171488_(13.0F, -48.0F, 29.0F, 3.0F, 45.0F, 3.0F, new CubeDeformation(-0.01F))
		.m_171514_(102, 151).m_171488_(-32.0F, -48.0F, -16.0F, 48.0F, 3.0F, 3.0F, new CubeDeformation(-0.02F))
		.m_171514_(102, 175).m_171488_(-32.0F, -48.0F, 6.5F, 48.0F, 3.0F, 3.0F, new CubeDeformation(-0.011F))
		.m_171514_(0, 151).m_171488_(-9.5F, -48.0F, -16.0F, 3.0F, 3.0F, 48.0F, new CubeDeformation(-0.01F))
		.m_171514_(102, 157).m_171488_(-32.0F, -3.0F, 29.0F, 48.0F, 3.0F, 3.0F, new CubeDeformation(0.0F))
		.m_171514_(102, 169).m_171488_(-32.0F, -15.9F, 29.0F, 48.0F, 3.0F, 3.0F, new CubeDeformation(-0.015F))
		.m_171514_(180, 17).m_171488_(-16.0F, -16.0F, 30.1F, 16.0F, 16.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(102, 163).m_171488_(-32.0F, -48.0F, 29.0F, 48.0F, 3.0F, 3.0F, new CubeDeformation(-0.02F))
		.m_171514_(102, 49).m_171488_(13.0F, -48.0F, -16.0F, 3.0F, 3.0F, 48.0F, new CubeDeformation(0.0F))
		.m_171514_(102, 100).m_171488_(-32.0F, -48.0F, -16.0F, 3.0F, 3.0F, 48.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(8.0F, 24.0F, -8.0F));

		// The six rods come in three pairs placed almost together: cube_r1/cube_r2 near (-8.5,
		// -22, 28.5), cube_r3/cube_r4 near (12.5, -22, 8) and cube_r5/cube_r6 near (-28.5, -22,
		// 8). In each pair, one box starts at 0 with length 22 and the other starts at -25 with
		// length 25, and their rotation values carry opposite signs.
		model.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(4, 202).m_171488_(-0.5F, 0.0F, -0.5F, 1.0F, 22.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(-8.5F, -22.0F, 28.5F, -1.5708F, -1.309F, 1.5708F));

		model.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(194, 181).m_171488_(-0.5F, -25.0F, -0.5F, 1.0F, 25.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(-8.4F, -21.75F, 28.5F, 1.5708F, -1.309F, -1.5708F));

		// cube_r3 to cube_r6 differ only in their last value, ±0.2618 (π/12, or 15 of 180 degrees,
		// to four places). cube_r1 and cube_r2 instead use ±1.5708 and ±1.309 (5π/12), with the
		// signs reversed between the two.
		model.m_171599_("cube_r3", CubeListBuilder.m_171558_().m_171514_(0, 202).m_171488_(-0.5F, 0.0F, -0.5F, 1.0F, 22.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(12.5F, -22.0F, 8.0F, 0.0F, 0.0F, 0.2618F));

		model.m_171599_("cube_r4", CubeListBuilder.m_171558_().m_171514_(190, 181).m_171488_(-0.5F, -25.0F, -0.5F, 1.0F, 25.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(12.6F, -21.75F, 8.0F, 0.0F, 0.0F, -0.2618F));

		model.m_171599_("cube_r5", CubeListBuilder.m_171558_().m_171514_(186, 181).m_171488_(-0.5F, -25.0F, -0.5F, 1.0F, 25.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(-28.6F, -21.75F, 8.0F, 0.0F, 0.0F, 0.2618F));

		model.m_171599_("cube_r6", CubeListBuilder.m_171558_().m_171514_(198, 181).m_171488_(-0.5F, 0.0F, -0.5F, 1.0F, 22.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(-28.5F, -22.0F, 8.0F, 0.0F, 0.0F, -0.2618F));

		// The 256 by 256 size must stay at least as large as the m_171514_ pairs above, whose
		// largest values are 198 and 202.
		return LayerDefinition.m_171565_(meshdefinition, 256, 256);
	}

	/**
	 * Ignores every argument, so the part's layout never depends on the entity or on time.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Static model, no animation
	}

	/**
	 * Passes every argument unchanged to the single part. The rods need no separate call because
	 * they hang under model.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		model.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

}
