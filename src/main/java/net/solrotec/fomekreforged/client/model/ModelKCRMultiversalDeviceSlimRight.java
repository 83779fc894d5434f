/*
 * Builds and draws a fixed six-part model (Body, Head, two arms, two legs) in which only the right
 * arm carries any boxes. createBodyLayer declares the six top-level parts, hangs three rotated
 * groups of boxes under RightArm and returns the mesh with a size of 64 by 64. The constructor
 * takes the six parts back out of a root ModelPart by the same names, and m_7695_ draws them in a
 * fixed order. The empty m_6973_ means this class changes no part between construction and
 * drawing.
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

public class ModelKCRMultiversalDeviceSlimRight<T extends Entity> extends EntityModel<T> {
	/**
	 * Combines the namespace "fomekreforged", a path and the layer name "main".
	 * ModelRiftManipulator builds its key from the same namespace and layer name, so only the path
	 * tells the two models apart.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
			new ResourceLocation("fomekreforged", "model_kcr_multiversal_device_slim_right"), "main");
	/**
	 * All six part fields are final and set once in the constructor; they are public, so other
	 * code can read them.
	 */
	public final ModelPart Body;
	public final ModelPart Head;
	public final ModelPart RightArm;
	public final ModelPart LeftArm;
	public final ModelPart RightLeg;
	public final ModelPart LeftLeg;

	/**
	 * Expects a root built from createBodyLayer's mesh, and asks for exactly the six names that
	 * method registers at the top level. Adding, removing or renaming a part therefore means
	 * changing both places. The three cube_r groups get no fields of their own because they hang
	 * under RightArm.
	 */
	public ModelKCRMultiversalDeviceSlimRight(ModelPart root) {
		this.Body = root.m_171324_("Body");
		this.Head = root.m_171324_("Head");
		this.RightArm = root.m_171324_("RightArm");
		this.LeftArm = root.m_171324_("LeftArm");
		this.RightLeg = root.m_171324_("RightLeg");
		this.LeftLeg = root.m_171324_("LeftLeg");
	}

	/**
	 * Body, Head, LeftArm, RightLeg and LeftLeg each get a bare CubeListBuilder.m_171558_() with
	 * no boxes, so they hold only a position; every box in the model sits in the cube_r groups
	 * under RightArm. Every integer pair passed to m_171514_ stays below the final 64 by 64 (the
	 * largest values are 42 and 43), so new boxes should keep their pairs in that range or the
	 * size must grow.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		partdefinition.m_171599_("Body", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		partdefinition.m_171599_("Head", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// Kept in a local because its three child groups are attached to it below. Its pose (-5,
		// 2, 0) mirrors LeftArm's (5, 2, 0) across the x axis.
		PartDefinition RightArm = partdefinition.m_171599_("RightArm", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(-5.0F, 2.0F, 0.0F));

		// Holds most of the boxes, and each one follows the same pattern: a m_171514_ pair and
		// m_171480_ before it, m_171555_(false) after it. New boxes should copy that pattern. The
		// CubeDeformation values vary in small steps (-0.3, -0.301, -0.302, -0.35, -0.351, -0.4,
		// -0.45), so boxes with nearly equal numbers still differ. For example, the two 5 by 1 by
		// 6 boxes starting at (-2.4875, -2.3, -3.0) and (-2.4875, -2.225, -3.0) use -0.45 and
		// -0.4. All three groups share the pose start (-0.5403, 5.475, -0.0059) and differ only in
		// the last three values. Here those are 0, 1.5708 and -1.5708, where 1.5708 is π/2 to four
		// places.
		RightArm.m_171599_("cube_r1",
				CubeListBuilder.m_171558_().m_171514_(22, 18).m_171480_()
						.m_171488_(-2.5875F, -1.975F, -3.0F, 1.0F, 4.0F, 6.0F, new CubeDeformation(-0.3F)).m_171555_(false)
						.m_171514_(22, 7).m_171480_()
						.m_171488_(1.6125F, -1.975F, -3.0F, 1.0F, 4.0F, 6.0F, new CubeDeformation(-0.3F)).m_171555_(false)
						.m_171514_(0, 7).m_171480_()
						.m_171488_(-2.4875F, 1.125F, -3.0F, 5.0F, 1.0F, 6.0F, new CubeDeformation(-0.3F)).m_171555_(false)
						.m_171514_(0, 21).m_171480_()
						.m_171488_(-2.4875F, -2.3F, -3.0F, 5.0F, 1.0F, 6.0F, new CubeDeformation(-0.45F)).m_171555_(false)
						.m_171514_(14, 29).m_171480_()
						.m_171488_(1.7625F, -1.475F, -3.0F, 1.0F, 3.0F, 6.0F, new CubeDeformation(-0.4F)).m_171555_(false)
						.m_171514_(36, 14).m_171480_()
						.m_171488_(1.7875F, -0.125F, -2.8F, 1.0F, 2.0F, 2.0F, new CubeDeformation(-0.4F)).m_171555_(false)
						.m_171514_(36, 24).m_171480_()
						.m_171488_(1.7875F, -0.125F, 0.8F, 1.0F, 2.0F, 2.0F, new CubeDeformation(-0.4F)).m_171555_(false)
						.m_171514_(28, 32).m_171480_()
						.m_171488_(-2.5125F, 1.3F, -2.8F, 5.0F, 1.0F, 2.0F, new CubeDeformation(-0.4F)).m_171555_(false)
						.m_171514_(28, 29).m_171480_()
						.m_171488_(-2.5125F, 1.3F, 0.8F, 5.0F, 1.0F, 2.0F, new CubeDeformation(-0.4F)).m_171555_(false)
						.m_171514_(36, 19).m_171480_()
						.m_171488_(-2.7625F, -0.125F, 0.8F, 1.0F, 2.0F, 2.0F, new CubeDeformation(-0.4F)).m_171555_(false)
						.m_171514_(36, 9).m_171480_()
						.m_171488_(-2.7625F, -0.125F, -2.8F, 1.0F, 2.0F, 2.0F, new CubeDeformation(-0.4F)).m_171555_(false)
						.m_171514_(0, 28).m_171480_()
						.m_171488_(-2.7375F, -1.475F, -3.0F, 1.0F, 3.0F, 6.0F, new CubeDeformation(-0.4F)).m_171555_(false)
						.m_171514_(22, 0).m_171480_()
						.m_171488_(-1.9875F, 1.275F, -3.0F, 4.0F, 1.0F, 6.0F, new CubeDeformation(-0.4F)).m_171555_(false)
						.m_171514_(0, 14).m_171480_()
						.m_171488_(-2.4875F, -2.225F, -3.0F, 5.0F, 1.0F, 6.0F, new CubeDeformation(-0.4F)).m_171555_(false)
						.m_171514_(12, 39).m_171480_()
						.m_171488_(1.5125F, -1.975F, 2.35F, 1.0F, 4.0F, 1.0F, new CubeDeformation(-0.351F)).m_171555_(false)
						.m_171514_(42, 11).m_171480_()
						.m_171488_(0.5125F, 1.075F, 2.35F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.35F)).m_171555_(false)
						.m_171514_(42, 13).m_171480_()
						.m_171488_(-2.4875F, 1.075F, 2.35F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.35F)).m_171555_(false)
						.m_171514_(16, 39).m_171480_()
						.m_171488_(-2.4875F, -1.975F, 2.35F, 1.0F, 4.0F, 1.0F, new CubeDeformation(-0.351F)).m_171555_(false)
						.m_171514_(42, 25).m_171480_()
						.m_171488_(-2.4875F, -1.975F, 2.35F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.35F)).m_171555_(false)
						.m_171514_(42, 27).m_171480_()
						.m_171488_(0.5125F, -1.975F, 2.35F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.35F)).m_171555_(false)
						.m_171514_(0, 38).m_171480_()
						.m_171488_(1.5125F, -1.975F, -3.35F, 1.0F, 4.0F, 1.0F, new CubeDeformation(-0.351F)).m_171555_(false)
						.m_171514_(36, 37).m_171480_()
						.m_171488_(-2.4875F, -1.975F, -3.35F, 1.0F, 4.0F, 1.0F, new CubeDeformation(-0.351F)).m_171555_(false)
						.m_171514_(20, 41).m_171480_()
						.m_171488_(0.5125F, 1.075F, -3.35F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.35F)).m_171555_(false)
						.m_171514_(40, 41).m_171480_()
						.m_171488_(-2.4875F, 1.075F, -3.35F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.35F)).m_171555_(false)
						.m_171514_(42, 9).m_171480_()
						.m_171488_(0.5125F, -1.975F, -3.35F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.35F)).m_171555_(false)
						.m_171514_(42, 23).m_171480_()
						.m_171488_(0.5125F, -2.175F, 2.1F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.3F)).m_171555_(false)
						.m_171514_(40, 43).m_171480_()
						.m_171488_(1.7125F, 1.225F, 2.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.4F)).m_171555_(false)
						.m_171514_(36, 43).m_171480_()
						.m_171488_(1.7125F, 1.225F, -3.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.4F)).m_171555_(false)
						.m_171514_(32, 43).m_171480_()
						.m_171488_(-2.6875F, 1.225F, -3.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.4F)).m_171555_(false)
						.m_171514_(28, 43).m_171480_()
						.m_171488_(-2.6875F, 1.225F, 2.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.4F)).m_171555_(false)
						.m_171514_(24, 43).m_171480_()
						.m_171488_(-2.6875F, -2.175F, 2.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.4F)).m_171555_(false)
						.m_171514_(20, 43).m_171480_()
						.m_171488_(-2.7875F, -2.175F, -3.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.4F)).m_171555_(false)
						.m_171514_(42, 33).m_171480_()
						.m_171488_(1.7125F, -2.175F, -3.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.4F)).m_171555_(false)
						.m_171514_(42, 31).m_171480_()
						.m_171488_(1.7125F, -2.175F, 2.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.4F)).m_171555_(false)
						.m_171514_(42, 19).m_171480_()
						.m_171488_(-2.4875F, -2.175F, 2.1F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.3F)).m_171555_(false)
						.m_171514_(32, 37).m_171480_()
						.m_171488_(1.7125F, -1.975F, 2.1F, 1.0F, 4.0F, 1.0F, new CubeDeformation(-0.302F)).m_171555_(false)
						.m_171514_(28, 37).m_171480_()
						.m_171488_(1.7125F, -1.975F, -3.1F, 1.0F, 4.0F, 1.0F, new CubeDeformation(-0.302F)).m_171555_(false)
						.m_171514_(8, 38).m_171480_()
						.m_171488_(-2.7875F, -1.975F, -3.1F, 1.0F, 4.0F, 1.0F, new CubeDeformation(-0.302F)).m_171555_(false)
						.m_171514_(4, 38).m_171480_()
						.m_171488_(-2.6875F, -1.975F, 2.1F, 1.0F, 4.0F, 1.0F, new CubeDeformation(-0.302F)).m_171555_(false)
						.m_171514_(36, 7).m_171480_()
						.m_171488_(-2.4875F, 1.225F, 2.1F, 5.0F, 1.0F, 1.0F, new CubeDeformation(-0.301F)).m_171555_(false)
						.m_171514_(28, 35).m_171480_()
						.m_171488_(-2.4875F, 1.25F, -3.1F, 5.0F, 1.0F, 1.0F, new CubeDeformation(-0.301F)).m_171555_(false)
						.m_171514_(42, 29).m_171480_()
						.m_171488_(-2.5875F, -2.175F, -3.1F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.3F)).m_171555_(false)
						.m_171514_(42, 21).m_171480_()
						.m_171488_(0.5125F, -2.175F, -3.1F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.3F)).m_171555_(false)
						.m_171514_(42, 4).m_171480_()
						.m_171488_(-2.4875F, -1.975F, -3.35F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.35F)).m_171555_(false)
						.m_171514_(0, 0).m_171480_()
						.m_171488_(-2.4875F, -2.075F, -3.0F, 5.0F, 1.0F, 6.0F, new CubeDeformation(-0.3F)).m_171555_(false),
				PartPose.m_171423_(-0.5403F, 5.475F, -0.0059F, 0.0F, 1.5708F, -1.5708F));

		// Same pose start as cube_r1, but the middle value is 1.2217 (7π/18, or 70 of 180 degrees,
		// to four places) instead of 1.5708. Its four 2 by 1 by 1 boxes all use -0.3501, a shade
		// past cube_r1's -0.35.
		RightArm.m_171599_("cube_r2",
				CubeListBuilder.m_171558_().m_171514_(42, 0).m_171480_()
						.m_171488_(0.1856F, 1.075F, 1.869F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.3501F)).m_171555_(false)
						.m_171514_(42, 17).m_171480_()
						.m_171488_(0.1856F, -1.975F, 1.869F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.3501F)).m_171555_(false)
						.m_171514_(40, 35).m_171480_()
						.m_171488_(-2.1621F, 1.075F, -2.8775F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.3501F)).m_171555_(false)
						.m_171514_(40, 39).m_171480_()
						.m_171488_(-2.1621F, -1.975F, -2.8775F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.3501F))
						.m_171555_(false),
				PartPose.m_171423_(-0.5403F, 5.475F, -0.0059F, 0.0F, 1.2217F, -1.5708F));

		// Pairs with cube_r2: it has the same middle value of 1.2217, but its first value is
		// 3.1416 (π to four places) and its last value is +1.5708 instead of -1.5708. Its boxes
		// reuse cube_r2's x starts (0.1856 and -2.1621) but swap them between the two z rows. The
		// z starts are negated and then reduced by the depth of 1: -2.8775 becomes 1.8775, and
		// 1.869 becomes -2.869.
		RightArm.m_171599_("cube_r3",
				CubeListBuilder.m_171558_().m_171514_(42, 2).m_171480_()
						.m_171488_(-2.1621F, 1.075F, 1.8775F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.3501F)).m_171555_(false)
						.m_171514_(42, 15).m_171480_()
						.m_171488_(-2.1621F, -1.975F, 1.8775F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.3501F))
						.m_171555_(false)
						.m_171514_(20, 39).m_171480_()
						.m_171488_(0.1856F, 1.075F, -2.869F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.3501F)).m_171555_(false)
						.m_171514_(40, 37).m_171480_()
						.m_171488_(0.1856F, -1.975F, -2.869F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.3501F)).m_171555_(false),
				PartPose.m_171423_(-0.5403F, 5.475F, -0.0059F, 3.1416F, 1.2217F, 1.5708F));

		// LeftArm and both legs are positioned but empty. Their offsets (5, 2, 0), (-2, 12, 0) and
		// (2, 12, 0) only take effect once boxes are added to them.
		partdefinition.m_171599_("LeftArm", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(5.0F, 2.0F, 0.0F));

		partdefinition.m_171599_("RightLeg", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(-2.0F, 12.0F, 0.0F));

		partdefinition.m_171599_("LeftLeg", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(2.0F, 12.0F, 0.0F));

		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	/**
	 * Ignores all six arguments and changes no pose, so every call leaves the parts exactly as
	 * createBodyLayer built them, whatever the entity or tick.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch) {
		// Static model, no animation
	}

	/**
	 * Draws the six parts in field order and passes every argument through unchanged, so light,
	 * overlay and colour apply the same way to each part. Five of these calls draw parts with no
	 * boxes; only the RightArm call has geometry behind it, through its cube_r children.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay,
			float red, float green, float blue, float alpha) {
		Body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		Head.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		RightArm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		LeftArm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		RightLeg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		LeftLeg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
