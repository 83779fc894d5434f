/*
 * Defines a client-side entity model whose six parts are registered by name in createBodyLayer,
 * looked up again by the same names in the constructor, and drawn one after another by m_7695_.
 * LeftArm is the only part given geometry: three children, cube_r1 to cube_r3, each a stack of
 * thin boxes that share one pivot offset but differ in their last three pose values. The other
 * five parts hold no boxes and serve only as placed pivots. m_6973_ ignores its inputs, so no code
 * in this class moves a part after the layer is built.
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

public class ModelKCRMultiversalDeviceSlim<T extends Entity> extends EntityModel<T> {
	/**
	 * Static identifier combining the namespace fomekreforged, the path
	 * model_kcr_multiversal_device_slim and the layer name main; it is fixed when the class loads
	 * and shared by every instance.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("fomekreforged", 
			"model_kcr_multiversal_device_slim"), "main");
	/**
	 * The parts are public final, so other code can read them, but each reference is set once in
	 * the constructor; the type parameter T only fixes the entity type passed to m_6973_.
	 */
	public final ModelPart Body;
	public final ModelPart Head;
	public final ModelPart RightArm;
	public final ModelPart LeftArm;
	public final ModelPart RightLeg;
	public final ModelPart LeftLeg;
	/**
	 * The root must hold children named exactly Body, Head, RightArm, LeftArm, RightLeg and
	 * LeftLeg, the same strings registered in createBodyLayer, so renaming a part means changing
	 * both methods.
	 */
	public ModelKCRMultiversalDeviceSlim(ModelPart root) {
		this.Body = root.m_171324_("Body");
		this.Head = root.m_171324_("Head");
		this.RightArm = root.m_171324_("RightArm");
		this.LeftArm = root.m_171324_("LeftArm");
		this.RightLeg = root.m_171324_("RightLeg");
		this.LeftLeg = root.m_171324_("LeftLeg");
	}
	/**
	 * Builds the whole mesh in one pass: the root PartDefinition from meshdefinition gets six
	 * named children, and only the LeftArm result is kept in a variable so that cube_r1 to cube_r3
	 * can be attached under it.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();
		// Body and Head get an empty box list and an all-zero pose, so they add no geometry of
		// their own.
		partdefinition.m_171599_("Body", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.0F, 0.0F, 0.0F));
		partdefinition.m_171599_("Head", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.0F, 0.0F, 0.0F));
		// The arms are mirrored across x, at -5 and 5, and both use 2 as the second value.
		partdefinition.m_171599_("RightArm", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(-5.0F, 2.0F, 0.0F));
		PartDefinition LeftArm = partdefinition.m_171599_("LeftArm", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(5.0F, 2.0F, 0.0F));
		// Children of LeftArm are placed relative to its pose of 5, 2, 0, and all three children
		// add the same offset of 0.5403, 5.475, -0.0059. Many boxes in this chain come in mirrored
		// pairs. For example, the width 1 boxes at -2.5125 and 1.4875 span -2.5125 to -1.5125 and
		// 1.4875 to 2.4875, each 2.0 from the centre -0.0125. The depth 1 boxes at z 2.35 and
		// -3.35 end at 3.35 and -2.35.
		LeftArm.m_171599_("cube_r1",
				CubeListBuilder.m_171558_().m_171514_(22, 18).m_171488_(1.5875F, -1.975F, -3.0F, 1.0F, 4.0F, 6.0F,
						new CubeDeformation(-0.3F)).m_171514_(22, 7).m_171488_(-2.6125F, -1.975F, -3.0F, 1.0F, 4.0F, 6.0F,
								new CubeDeformation(-0.3F))
						.m_171514_(0, 7).m_171488_(-2.5125F, 1.125F, -3.0F, 5.0F, 1.0F, 6.0F,
								new CubeDeformation(-0.3F)).m_171514_(0, 21)
						.m_171488_(-2.5125F, -2.3F, -3.0F, 5.0F, 1.0F, 6.0F, new CubeDeformation(-0.45F))
						.m_171514_(14, 29).m_171488_(-2.7625F, -1.475F, -3.0F, 1.0F, 3.0F, 6.0F, new CubeDeformation(-0.4F))
						.m_171514_(36, 14)
						.m_171488_(-2.7875F, -0.125F, -2.8F, 1.0F, 2.0F, 2.0F, new CubeDeformation(-0.4F))
						.m_171514_(36, 24)
						.m_171488_(-2.7875F, -0.125F, 0.8F, 1.0F, 2.0F, 2.0F, new CubeDeformation(-0.4F))
						.m_171514_(28, 32).m_171488_(-2.4875F, 1.3F, -2.8F, 5.0F, 1.0F, 2.0F, new CubeDeformation(-0.4F))
						.m_171514_(28, 29)
						.m_171488_(-2.4875F, 1.3F, 0.8F, 5.0F, 1.0F, 2.0F, new CubeDeformation(-0.4F)).m_171514_(36, 19)
						.m_171488_(1.7625F, -0.125F, 0.8F, 1.0F, 2.0F, 2.0F, new CubeDeformation(-0.4F)).m_171514_(36, 9)
						.m_171488_(1.7625F, -0.125F, -2.8F, 1.0F, 2.0F, 2.0F, new CubeDeformation(-0.4F)).m_171514_(0, 28)
						.m_171488_(1.7375F, -1.475F, -3.0F, 1.0F, 3.0F, 6.0F, new CubeDeformation(-0.4F)).m_171514_(22, 0)
						.m_171488_(-2.0125F, 1.275F, -3.0F, 4.0F, 1.0F, 6.0F, new CubeDeformation(-0.4F)).m_171514_(0, 14)
						.m_171488_(-2.5125F, -2.225F, -3.0F, 5.0F, 1.0F, 6.0F,
								new CubeDeformation(-0.4F))
						.m_171514_(12, 39)
						.m_171488_(-2.5125F, -1.975F, 2.35F, 1.0F, 4.0F, 1.0F, new CubeDeformation(-0.351F))
						.m_171514_(42, 11)
						.m_171488_(-2.5125F, 1.075F, 2.35F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.35F)).m_171514_(42, 13)
						.m_171488_(0.4875F, 1.075F, 2.35F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.35F)).m_171514_(16, 39)
						.m_171488_(1.4875F, -1.975F, 2.35F, 1.0F, 4.0F, 1.0F, new CubeDeformation(-0.351F)).m_171514_(42, 25)
						.m_171488_(0.4875F, -1.975F, 2.35F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.35F)).m_171514_(42, 27)
						.m_171488_(-2.5125F, -1.975F, 2.35F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.35F)).m_171514_(0, 38)
						.m_171488_(-2.5125F, -1.975F, -3.35F, 1.0F, 4.0F, 1.0F, new CubeDeformation(-0.351F))
						.m_171514_(36, 37).m_171488_(1.4875F, -1.975F, -3.35F, 1.0F, 4.0F, 1.0F,
								new CubeDeformation(-0.351F))
						.m_171514_(20, 41)
						.m_171488_(-2.5125F, 1.075F, -3.35F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.35F))
						.m_171514_(40, 41)
						.m_171488_(0.4875F, 1.075F, -3.35F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.35F))
						.m_171514_(42, 9)
						.m_171488_(-2.5125F, -1.975F, -3.35F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.35F))
						.m_171514_(42, 23)
						.m_171488_(-2.5125F, -2.175F, 2.1F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.3F)).m_171514_(40, 43)
						.m_171488_(-2.7125F, 1.225F, 2.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.4F)).m_171514_(36, 43)
						.m_171488_(-2.7125F, 1.225F, -3.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.4F)).m_171514_(32, 43)
						.m_171488_(1.6875F, 1.225F, -3.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.4F)).m_171514_(28, 43)
						.m_171488_(1.6875F, 1.225F, 2.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.4F)).m_171514_(24, 43)
						.m_171488_(1.6875F, -2.175F, 2.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.4F)).m_171514_(20, 43)
						.m_171488_(1.7875F, -2.175F, -3.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.4F)).m_171514_(42, 33)
						.m_171488_(-2.7125F, -2.175F, -3.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.4F)).m_171514_(42, 31)
						.m_171488_(-2.7125F, -2.175F, 2.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.4F)).m_171514_(42, 19)
						.m_171488_(0.4875F, -2.175F, 2.1F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.3F)).m_171514_(32, 37)
						.m_171488_(-2.7125F, -1.975F, 2.1F, 1.0F, 4.0F, 1.0F, new CubeDeformation(-0.302F))
						.m_171514_(28, 37)
						.m_171488_(-2.7125F, -1.975F, -3.1F, 1.0F, 4.0F, 1.0F, new CubeDeformation(-0.302F))
						.m_171514_(8, 38)
						.m_171488_(1.7875F, -1.975F, -3.1F, 1.0F, 4.0F, 1.0F, new CubeDeformation(-0.302F)).m_171514_(4, 38)
						.m_171488_(1.6875F, -1.975F, 2.1F, 1.0F, 4.0F, 1.0F, new CubeDeformation(-0.302F))
						.m_171514_(36, 7)
						.m_171488_(-2.5125F, 1.225F, 2.1F, 5.0F, 1.0F, 1.0F, new CubeDeformation(-0.301F)).m_171514_(28, 35)
						.m_171488_(-2.5125F, 1.225F, -3.1F, 5.0F, 1.0F, 1.0F, new CubeDeformation(-0.301F))
						.m_171514_(42, 29)
						.m_171488_(0.5875F, -2.175F, -3.1F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.3F)).m_171514_(42, 21)
						.m_171488_(-2.5125F, -2.175F, -3.1F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.3F)).m_171514_(42, 4)
						.m_171488_(0.4875F, -1.975F, -3.35F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.35F)).m_171514_(0, 0)
						.m_171488_(-2.5125F, -2.075F, -3.0F, 5.0F, 1.0F, 6.0F, new CubeDeformation(-0.3F)),
				PartPose.m_171423_(0.5403F, 5.475F, -0.0059F, 0.0F, -1.5708F, 1.5708F));
		// cube_r2 differs from cube_r1 only in the middle of its last three pose values, -1.2217
		// instead of -1.5708. It holds four 2 by 1 by 1 boxes, all with deformation -0.3501.
		LeftArm.m_171599_("cube_r2",
				CubeListBuilder.m_171558_().m_171514_(42, 0)
						.m_171488_(-2.1856F, 1.075F, 1.869F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.3501F))
						.m_171514_(42, 17)
						.m_171488_(-2.1856F, -1.975F, 1.869F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.3501F))
						.m_171514_(40, 35)
						.m_171488_(0.1621F, 1.075F, -2.8775F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.3501F))
						.m_171514_(40, 39)
						.m_171488_(0.1621F, -1.975F, -2.8775F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.3501F)),
				PartPose.m_171423_(0.5403F, 5.475F, -0.0059F, 0.0F, -1.2217F, 1.5708F));
		// cube_r3 mirrors cube_r2 along z while keeping x and y. Each third argument is minus the
		// matching cube_r2 value minus the sixth argument, 1.0; for example -(1.869) - 1.0 =
		// -2.869 and -(-2.8775) - 1.0 = 1.8775. Its pose also changes the first value to 3.1416
		// and flips the sign of the last.
		LeftArm
				.m_171599_("cube_r3",
						CubeListBuilder.m_171558_().m_171514_(42, 2)
								.m_171488_(0.1621F, 1.075F, 1.8775F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.3501F))
								.m_171514_(42, 15)
								.m_171488_(0.1621F, -1.975F, 1.8775F, 2.0F, 1.0F, 1.0F,
										new CubeDeformation(-0.3501F))
								.m_171514_(20, 39).m_171488_(-2.1856F, 1.075F, -2.869F, 2.0F, 1.0F, 1.0F,
										new CubeDeformation(-0.3501F))
								.m_171514_(40, 37)
								.m_171488_(-2.1856F, -1.975F, -2.869F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.3501F)),
						PartPose.m_171423_(0.5403F, 5.475F, -0.0059F, 3.1416F, -1.2217F, -1.5708F));
		// Like Body and Head, the legs carry no boxes. Only their pivots are defined, at x -2 and
		// 2 with 12 as the second value, against 2 for the arms.
		partdefinition.m_171599_("RightLeg", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(-2.0F, 12.0F, 0.0F));
		partdefinition.m_171599_("LeftLeg", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(2.0F, 12.0F, 0.0F));
		// The mesh is returned with the two 64 values. Every integer pair given to m_171514_ above
		// stays below 64; the largest values are 42 and 43.
		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}
	/**
	 * All six parameters are unused, so this class never changes a part's pose after
	 * createBodyLayer; any posing must be done through the public part fields.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch) {
	}
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay,
			float red, float green, float blue, float alpha) {
		// Each part is drawn with the same pose stack, consumer, light, overlay and colour values.
		// Since only LeftArm was given boxes, its call is the one that carries the cube_r1 to
		// cube_r3 geometry. The calls share no state in this class beyond these arguments.
		Body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		Head.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		RightArm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		LeftArm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		RightLeg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		LeftLeg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
