// Stand-in for net.minecraft.client.renderer.entity.player.PlayerRenderer, written for this mod; not the real class.
package net.minecraft.client.renderer.entity.player;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.layers.CapeLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.HumanoidArm;

/** Draws players with their skin and cape, wide or slim. */
public class PlayerRenderer extends LivingEntityRenderer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {
	public PlayerRenderer(EntityRendererProvider.Context context, boolean slim) {
		super(context, new PlayerModel<>(context.m_174023_(ModelLayers.f_171162_), slim), 0.5F);
		// Only the cape layer is added. Minecraft's player renderer also adds armour, held-item,
		// elytra and other layers.
		m_115326_(new CapeLayer(this));
	}

	@Override
	public ResourceLocation m_5478_(AbstractClientPlayer player) {
		return player.m_108560_();
	}

	/** The bare arm seen in first person. */
	public void renderHand(PoseStack poseStack, MultiBufferSource buffers, int packedLight, AbstractClientPlayer player, HumanoidArm arm) {
		(arm == HumanoidArm.LEFT ? f_115290_.f_102812_ : f_115290_.f_102811_).m_104301_(poseStack, buffers.m_6299_(RenderType.m_110470_(m_5478_(player))), packedLight,
				OverlayTexture.f_118083_);
	}
}
