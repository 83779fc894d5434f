// Stand-in for net.minecraft.client.renderer.entity.layers.CapeLayer, written for this mod; not the real class.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ElytraItem;

/** A player's cape, drawn with the texture getCloakTextureLocation gives; none without one, nor over an elytra. */
public class CapeLayer extends RenderLayer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {
	public CapeLayer(RenderLayerParent<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> parent) {
		super(parent);
	}

	@Override
	public void render(PoseStack poseStack, MultiBufferSource buffers, int packedLight, AbstractClientPlayer player, float partialTick) {
		ResourceLocation cape = player.m_108561_();
		if (cape != null && !(player.m_6844_(EquipmentSlot.CHEST).m_41720_() instanceof ElytraItem))
			buffers.m_6299_(RenderType.m_110470_(cape));
	}
}
