/*
 * Builds and draws a model whose only geometry is a cluster of small boxes hung off the right arm,
 * while the head, body, left arm and both legs are empty groups kept at fixed offsets.
 * createBodyLayer lays out the part tree as a LayerDefinition. The constructor then takes the
 * baked root and picks out the six top-level parts by the names used there, and m_7695_ draws
 * those six parts in turn. The entity type parameter is never read, so any Entity subtype can use
 * it, and m_6973_ leaves every part at the pose it was built with.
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

public class ModelKCRMultiversalDeviceRight<T extends Entity> extends EntityModel<T> {
	/**
	 * One key shared by every instance, made of the fomekreforged namespace, the model path and
	 * the layer name main; it is how this layer is identified apart from its definition.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("fomekreforged", "model_kcr_multiversal_device_right"), "main");
	/**
	 * Each of these six fields is set once in the constructor and read in m_7695_; only RightArm
	 * ends up carrying any boxes.
	 */
	public final ModelPart Body;
	public final ModelPart Head;
	public final ModelPart RightArm;
	public final ModelPart LeftArm;
	public final ModelPart RightLeg;
	public final ModelPart LeftLeg;

	/**
	 * The root must come from createBodyLayer's definition, because every string here is spelled
	 * the same as a top-level part name given there; renaming a part in one place means renaming
	 * it in the other.
	 */
	public ModelKCRMultiversalDeviceRight(ModelPart root) {
		this.Body = root.m_171324_("Body");
		this.Head = root.m_171324_("Head");
		this.RightArm = root.m_171324_("RightArm");
		this.LeftArm = root.m_171324_("LeftArm");
		this.RightLeg = root.m_171324_("RightLeg");
		this.LeftLeg = root.m_171324_("LeftLeg");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		// Top-level parts are added to this root definition, but RightArm's cube groups are added
		// to RightArm's own definition, so they sit under its offset.
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Body and Head have no boxes and zero offset; they are defined only so the constructor
		// can find them and m_7695_ can draw them.
		partdefinition.m_171599_("Body",
				CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		partdefinition.m_171599_("Head",
				CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// RightArm keeps its returned definition because the three cube groups below are attached
		// to it; its offset (-5, 2, 0) mirrors LeftArm's (5, 2, 0).
		PartDefinition RightArm = partdefinition.m_171599_("RightArm",
				CubeListBuilder.m_171558_(),
				PartPose.m_171419_(-5.0F, 2.0F, 0.0F));

		// cube_r1 holds nearly all of the geometry. Every box here uses a negative
		// CubeDeformation, which pulls each face inward by that amount and leaves the centre in
		// place. A 5 x 1 x 6 box at -0.3 ends up 4.4 x 0.4 x 5.4, and at -0.45 its 1-unit
		// thickness shrinks to 0.1, so changing a deformation alters the visible size without
		// moving the box.
		RightArm.m_171599_("cube_r1",
				CubeListBuilder.m_171558_()
						.m_171514_(22, 18)
						.m_171488_(1.5875F, -2.475F, -3.0F, 1.0F, 5.0F, 6.0F, new CubeDeformation(-0.3F))
						.m_171514_(22, 7)
						.m_171488_(-2.6125F, -2.475F, -3.0F, 1.0F, 5.0F, 6.0F, new CubeDeformation(-0.3F))
						.m_171514_(0, 7)
						.m_171488_(-2.5125F, 1.625F, -3.0F, 5.0F, 1.0F, 6.0F, new CubeDeformation(-0.3F))
						.m_171514_(0, 21)
						.m_171488_(-2.5125F, -2.8F, -3.0F, 5.0F, 1.0F, 6.0F, new CubeDeformation(-0.45F))
						.m_171514_(14, 29)
						.m_171488_(-2.7625F, -1.975F, -3.0F, 1.0F, 4.0F, 6.0F, new CubeDeformation(-0.4F))
						.m_171514_(36, 14)
						.m_171488_(-2.7875F, -0.625F, -2.8F, 1.0F, 3.0F, 2.0F, new CubeDeformation(-0.4F))
						.m_171514_(36, 24)
						.m_171488_(-2.7875F, -0.625F, 0.8F, 1.0F, 3.0F, 2.0F, new CubeDeformation(-0.4F))
						.m_171514_(28, 32)
						.m_171488_(-2.4875F, 1.8F, -2.8F, 5.0F, 1.0F, 2.0F, new CubeDeformation(-0.4F))
						.m_171514_(28, 29)
						.m_171488_(-2.4875F, 1.8F, 0.8F, 5.0F, 1.0F, 2.0F, new CubeDeformation(-0.4F))
						.m_171514_(36, 19)
						.m_171488_(1.7625F, -0.625F, 0.8F, 1.0F, 3.0F, 2.0F, new CubeDeformation(-0.4F))
						.m_171514_(36, 9)
						.m_171488_(1.7625F, -0.625F, -2.8F, 1.0F, 3.0F, 2.0F, new CubeDeformation(-0.4F))
						.m_171514_(0, 28)
						.m_171488_(1.7375F, -1.975F, -3.0F, 1.0F, 4.0F, 6.0F, new CubeDeformation(-0.4F))
						.m_171514_(22, 0)
						.m_171488_(-2.0125F, 1.775F, -3.0F, 4.0F, 1.0F, 6.0F, new CubeDeformation(-0.4F))
						.m_171514_(0, 14)
						.m_171488_(-2.5125F, -2.725F, -3.0F, 5.0F, 1.0F, 6.0F, new CubeDeformation(-0.4F))
						.m_171514_(12, 39)
						.m_171488_(-2.5125F, -2.475F, 2.35F, 1.0F, 5.0F, 1.0F, new CubeDeformation(-0.351F))
						.m_171514_(42, 11)
						.m_171488_(-2.5125F, 1.525F, 2.35F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.35F))
						.m_171514_(42, 13)
						.m_171488_(0.4875F, 1.525F, 2.35F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.35F))
						.m_171514_(16, 39)
						.m_171488_(1.4875F, -2.475F, 2.35F, 1.0F, 5.0F, 1.0F, new CubeDeformation(-0.351F))
						.m_171514_(42, 25)
						.m_171488_(0.4875F, -2.475F, 2.35F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.35F))
						.m_171514_(42, 27)
						.m_171488_(-2.5125F, -2.475F, 2.35F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.35F))
						.m_171514_(0, 38)
						.m_171488_(-2.5125F, -2.475F, -3.35F, 1.0F, 5.0F, 1.0F, new CubeDeformation(-0.351F))
						.m_171514_(36, 37)
						.m_171488_(1.4875F, -2.475F, -3.35F, 1.0F, 5.0F, 1.0F, new CubeDeformation(-0.351F))
						.m_171514_(20, 41)
						.m_171488_(-2.5125F, 1.525F, -3.35F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.35F))
						.m_171514_(40, 41)
						.m_171488_(0.4875F, 1.525F, -3.35F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.35F))
						.m_171514_(42, 9)
						.m_171488_(-2.5125F, -2.475F, -3.35F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.35F))
						.m_171514_(42, 23)
						.m_171488_(-2.5125F, -2.675F, 2.1F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.3F))
						.m_171514_(40, 43)
						.m_171488_(-2.7125F, 1.725F, 2.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.4F))
						.m_171514_(36, 43)
						.m_171488_(-2.7125F, 1.725F, -3.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.4F))
						.m_171514_(32, 43)
						.m_171488_(1.6875F, 1.725F, -3.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.4F))
						.m_171514_(28, 43)
						.m_171488_(1.6875F, 1.725F, 2.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.4F))
						.m_171514_(24, 43)
						.m_171488_(1.6875F, -2.675F, 2.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.4F))
						.m_171514_(20, 43)
						.m_171488_(1.7875F, -2.675F, -3.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.4F))
						.m_171514_(42, 33)
						.m_171488_(-2.7125F, -2.675F, -3.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.4F))
						.m_171514_(42, 31)
						.m_171488_(-2.7125F, -2.675F, 2.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.4F))
						.m_171514_(42, 19)
						.m_171488_(0.4875F, -2.675F, 2.1F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.3F))
						.m_171514_(32, 37)
						.m_171488_(-2.7125F, -2.475F, 2.1F, 1.0F, 5.0F, 1.0F, new CubeDeformation(-0.3F))
						.m_171514_(28, 37)
						.m_171488_(-2.7125F, -2.475F, -3.1F, 1.0F, 5.0F, 1.0F, new CubeDeformation(-0.3F))
						.m_171514_(8, 38)
						.m_171488_(1.7875F, -2.475F, -3.1F, 1.0F, 5.0F, 1.0F, new CubeDeformation(-0.3F))
						.m_171514_(4, 38)
						.m_171488_(1.6875F, -2.475F, 2.1F, 1.0F, 5.0F, 1.0F, new CubeDeformation(-0.3F))
						.m_171514_(36, 7)
						.m_171488_(-2.5125F, 1.725F, 2.1F, 5.0F, 1.0F, 1.0F, new CubeDeformation(-0.3F))
						.m_171514_(28, 35)
						.m_171488_(-2.5125F, 1.725F, -3.1F, 5.0F, 1.0F, 1.0F, new CubeDeformation(-0.3F))
						.m_171514_(42, 29)
						.m_171488_(0.5875F, -2.675F, -3.1F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.3F))
						.m_171514_(42, 21)
						.m_171488_(-2.5125F, -2.675F, -3.1F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.3F))
						.m_171514_(42, 4)
						.m_171488_(0.4875F, -2.475F, -3.35F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.35F))
						.m_171514_(0, 0)
						.m_171488_(-2.5125F, -2.575F, -3.0F, 5.0F, 1.0F, 6.0F, new CubeDeformation(-0.3F)),
				PartPose.m_171423_(-0.9875F, 5.975F, 0.0F, 0.0F, 1.5708F, -1.5708F));

		// cube_r2 and cube_r3 each hold four 2 x 1 x 1 boxes at -0.3501 and share cube_r1's first
		// three pose values (-0.9875, 5.975, 0). Only their last three values differ, so all three
		// groups are placed about the same point on the arm.
		RightArm.m_171599_("cube_r2",
				CubeListBuilder.m_171558_()
						.m_171514_(42, 0)
						.m_171488_(-2.1856F, 1.525F, 1.869F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.3501F))
						.m_171514_(42, 17)
						.m_171488_(-2.1856F, -2.475F, 1.869F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.3501F))
						.m_171514_(40, 35)
						.m_171488_(0.1621F, 1.525F, -2.8775F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.3501F))
						.m_171514_(40, 39)
						.m_171488_(0.1621F, -2.475F, -2.8775F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.3501F)),
				PartPose.m_171423_(-0.9875F, 5.975F, 0.0F, -3.1416F, 1.2217F, 1.5708F));

		// Mirrors cube_r2: the rows with z near 1.87 and near -2.87 swap their x values (-2.1856
		// and 0.1621). The pose differs from cube_r2's only in the first and last of its final
		// three values (0 against -3.1416, and -1.5708 against 1.5708).
		RightArm.m_171599_("cube_r3",
				CubeListBuilder.m_171558_()
						.m_171514_(42, 2)
						.m_171488_(0.1621F, 1.525F, 1.8775F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.3501F))
						.m_171514_(42, 15)
						.m_171488_(0.1621F, -2.475F, 1.8775F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.3501F))
						.m_171514_(20, 39)
						.m_171488_(-2.1856F, 1.525F, -2.869F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.3501F))
						.m_171514_(40, 37)
						.m_171488_(-2.1856F, -2.475F, -2.869F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.3501F)),
				PartPose.m_171423_(-0.9875F, 5.975F, 0.0F, 0.0F, 1.2217F, -1.5708F));

		// LeftArm and both legs are empty like Body and Head; giving them boxes needs changes here
		// only, since m_7695_ already draws them.
		partdefinition.m_171599_("LeftArm",
				CubeListBuilder.m_171558_(),
				PartPose.m_171419_(5.0F, 2.0F, 0.0F));

		partdefinition.m_171599_("RightLeg",
				CubeListBuilder.m_171558_(),
				PartPose.m_171419_(-2.0F, 12.0F, 0.0F));

		partdefinition.m_171599_("LeftLeg",
				CubeListBuilder.m_171558_(),
				PartPose.m_171419_(2.0F, 12.0F, 0.0F));

		// Each call builds a fresh mesh from scratch and passes it on with the two sizes 64 and
		// 64, so no state is shared between calls.
		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	/**
	 * The body is empty, so no part moves from frame to frame and none of the entity or angle
	 * arguments is read.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	/**
	 * Draws the six parts in field order with the same pose stack, buffer, light, overlay and
	 * colour. RightArm's three cube groups are drawn through it under its offset, while the other
	 * five parts add no vertices because they have no boxes or children.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		Body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		Head.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		// The only call here that emits geometry; without it the model draws nothing.
		RightArm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		LeftArm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		RightLeg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		LeftLeg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
