/*
 * Draws a multiversal device model over the first-person arm on the client, hooked to
 * RenderArmEvent. The client option compared with HumanoidArm.RIGHT decides which capability arm
 * slot must hold MULTIVERSAL_DEVICE; if that slot holds anything else, the event passes untouched.
 * When MultiversalDeviceGuiMenu is the open container, the event may be cancelled instead, which
 * hides the arm. Otherwise a fresh player model and device model are built from the event's own
 * data, a slim or regular variant is chosen from the skin model string, and only the arm named by
 * the event is drawn. Nothing is kept between events.
 */
package net.solrotec.fomekreforged.procedures;

import javax.annotation.Nullable;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderArmEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.solrotec.fomekreforged.client.model.ModelKCRMultiversalDevice;
import net.solrotec.fomekreforged.client.model.ModelKCRMultiversalDeviceRight;
import net.solrotec.fomekreforged.client.model.ModelKCRMultiversalDeviceSlim;
import net.solrotec.fomekreforged.client.model.ModelKCRMultiversalDeviceSlimRight;
import net.solrotec.fomekreforged.init.FomekreforgedModItems;
import net.solrotec.fomekreforged.network.FomekreforgedModVariables;
import net.solrotec.fomekreforged.world.inventory.MultiversalDeviceGuiMenu;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class RenderMultiversalDeviceArmProcedure {
	@SubscribeEvent
	@OnlyIn(Dist.CLIENT)
	public static void onEventTriggered(RenderArmEvent event) {
		// The event's player is also passed as entity, so on this path the capability checks and
		// the skin check read the same object.
		execute(event, event.getPlayer());
	}

	public static void execute(Entity entity) {
		execute(null, entity);
	}

	/**
	 * The renderer, context, player model and device model are all rebuilt on every call, so no
	 * pose or texture state carries over between frames.
	 */
	private static void execute(@Nullable Event event, Entity entity) {
		// Everything below reads from the event, so without one (the single-argument overload)
		// there is nothing to draw into.
		if (event == null || entity == null)
			return;

		// The event must be a RenderArmEvent.
		RenderArmEvent evt = (RenderArmEvent) event;
		Minecraft mc = Minecraft.m_91087_();
		EntityRenderDispatcher dis = mc.m_91290_();
		Entity evtEntity = evt.getPlayer();
		// The renderer for the event's player is cast to PlayerRenderer through Object; a renderer
		// of any other type would throw here.
		PlayerRenderer playerRenderer = (PlayerRenderer) (Object) dis.m_114382_(evt.getPlayer());
		// This context exists only so its m_174023_ can supply model parts for
		// ModelLayers.f_171162_ and for each device model's LAYER_LOCATION below.
		EntityRendererProvider.Context context = new EntityRendererProvider.Context(dis, mc.m_91291_(), mc.m_91289_(), dis.m_234586_(), mc.m_91098_(), mc.m_167973_(), mc.f_91062_);
		MultiBufferSource bufferSource = evt.getMultiBufferSource();
		int packedLight = evt.getPackedLight();
		PoseStack poseStack = evt.getPoseStack();
		PlayerModel<AbstractClientPlayer> playerModel = new PlayerModel<>(context.m_174023_(ModelLayers.f_171162_), false);
		// These fields are set to zero or false before m_6973_ runs with all-zero arguments.
		// Afterwards both arms' f_104203_ are zeroed again, which discards whatever m_6973_ set
		// there.
		playerModel.f_102608_ = 0.0f;
		playerModel.f_102817_ = false;
		playerModel.f_102818_ = 0.0f;
		playerModel.m_6973_(evt.getPlayer(), 0f, 0f, 0f, 0f, 0f);
		playerModel.f_102812_.f_104203_ = 0.0f;
		playerModel.f_102811_.f_104203_ = 0.0f;
		HumanoidArm arm = evt.getArm();
		// RIGHT means the right arm slot is checked and the Right model variants are used; any
		// other value checks the left slot and uses the plain variants.
		if (Minecraft.m_91087_().f_91066_.m_232107_().m_231551_() == HumanoidArm.RIGHT) {
			// A new PlayerVariables is used when the capability is missing, so the check then
			// reads that object's default slot.
			if (((FomekreforgedModVariables.PlayerVariables) entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new FomekreforgedModVariables.PlayerVariables())).slotRightArm.m_41720_() == FomekreforgedModItems.MULTIVERSAL_DEVICE.get()) {
				// With the device menu open and the device in the right slot, the arm is hidden
				// outright; this applies to both left-arm and right-arm events.
				if (entity instanceof Player player && player.f_36096_ instanceof MultiversalDeviceGuiMenu) {
					evt.setCanceled(true);
				} else if (evtEntity instanceof AbstractClientPlayer && ((AbstractClientPlayer) evtEntity).m_108564_().equals("slim")) {
					// The kleiders_custom_renderer default texture is the starting value, replaced
					// by the mod's cosmetic texture whenever m_135820_ returns non-null for that
					// path.
					ResourceLocation texture = new ResourceLocation(
							"kleiders_custom_renderer:textures/entities/default.png");
					if (ResourceLocation.m_135820_("fomekreforged:textures/cosmetics/multiversal_device.png") != null)
						texture = new ResourceLocation("fomekreforged:textures/cosmetics/multiversal_device.png");
					ModelKCRMultiversalDeviceSlimRight newModel = new ModelKCRMultiversalDeviceSlimRight<>(
							context.m_174023_(ModelKCRMultiversalDeviceSlimRight.LAYER_LOCATION));
					// The device arms take the zeroed player-model arms through m_104315_:
					// f_102812_ goes to LeftArm and f_102811_ to RightArm.
					newModel.LeftArm.m_104315_(playerModel.f_102812_);
					newModel.RightArm.m_104315_(playerModel.f_102811_);
					// Only the arm named by the event is drawn, on the event's pose stack, with a
					// buffer from RenderType.m_110470_, the event's packed light and
					// OverlayTexture.f_118083_.
					if (arm == HumanoidArm.LEFT) {
						newModel.LeftArm.m_104301_(evt.getPoseStack(), bufferSource.m_6299_(RenderType.m_110470_(texture)), packedLight, OverlayTexture.f_118083_);
					} else {
						newModel.RightArm.m_104301_(evt.getPoseStack(), bufferSource.m_6299_(RenderType.m_110470_(texture)), packedLight, OverlayTexture.f_118083_);
					}
				} else {
					ResourceLocation texture = new ResourceLocation(
							"kleiders_custom_renderer:textures/entities/default.png");
					if (ResourceLocation.m_135820_("fomekreforged:textures/cosmetics/multiversal_device.png") != null)
						texture = new ResourceLocation("fomekreforged:textures/cosmetics/multiversal_device.png");
					ModelKCRMultiversalDeviceRight newModel = new ModelKCRMultiversalDeviceRight<>(
							context.m_174023_(ModelKCRMultiversalDeviceRight.LAYER_LOCATION));
					newModel.LeftArm.m_104315_(playerModel.f_102812_);
					newModel.RightArm.m_104315_(playerModel.f_102811_);
					if (arm == HumanoidArm.LEFT) {
						newModel.LeftArm.m_104301_(evt.getPoseStack(), bufferSource.m_6299_(RenderType.m_110470_(texture)), packedLight, OverlayTexture.f_118083_);
					} else {
						newModel.RightArm.m_104301_(evt.getPoseStack(), bufferSource.m_6299_(RenderType.m_110470_(texture)), packedLight, OverlayTexture.f_118083_);
					}
				}
			}
		} else {
			// With the left slot checked, the right slot matters only while the device menu is
			// open.
			if (((FomekreforgedModVariables.PlayerVariables) entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new FomekreforgedModVariables.PlayerVariables())).slotLeftArm.m_41720_() == FomekreforgedModItems.MULTIVERSAL_DEVICE.get()) {
				if (entity instanceof Player player && player.f_36096_ instanceof MultiversalDeviceGuiMenu) {
					// Menu open and no device in the right slot: the arm is hidden. Menu open with
					// a device in both slots: the drawing below is the same as when the menu is
					// closed.
					if (((FomekreforgedModVariables.PlayerVariables) entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new FomekreforgedModVariables.PlayerVariables())).slotRightArm.m_41720_() != FomekreforgedModItems.MULTIVERSAL_DEVICE.get()) {
						evt.setCanceled(true);
					} else if (evtEntity instanceof AbstractClientPlayer && ((AbstractClientPlayer) evtEntity).m_108564_().equals("slim")) {
						ResourceLocation texture = new ResourceLocation(
								"kleiders_custom_renderer:textures/entities/default.png");
						if (ResourceLocation.m_135820_("fomekreforged:textures/cosmetics/multiversal_device.png") != null)
							texture = new ResourceLocation("fomekreforged:textures/cosmetics/multiversal_device.png");
						ModelKCRMultiversalDeviceSlim newModel = new ModelKCRMultiversalDeviceSlim<>(
								context.m_174023_(ModelKCRMultiversalDeviceSlim.LAYER_LOCATION));
						newModel.LeftArm.m_104315_(playerModel.f_102812_);
						newModel.RightArm.m_104315_(playerModel.f_102811_);
						if (arm == HumanoidArm.LEFT) {
							newModel.LeftArm.m_104301_(evt.getPoseStack(), bufferSource.m_6299_(RenderType.m_110470_(texture)), packedLight, OverlayTexture.f_118083_);
						} else {
							newModel.RightArm.m_104301_(evt.getPoseStack(), bufferSource.m_6299_(RenderType.m_110470_(texture)), packedLight, OverlayTexture.f_118083_);
						}
					} else {
						ResourceLocation texture = new ResourceLocation(
								"kleiders_custom_renderer:textures/entities/default.png");
						if (ResourceLocation.m_135820_("fomekreforged:textures/cosmetics/multiversal_device.png") != null)
							texture = new ResourceLocation("fomekreforged:textures/cosmetics/multiversal_device.png");
						ModelKCRMultiversalDevice newModel = new ModelKCRMultiversalDevice<>(
								context.m_174023_(ModelKCRMultiversalDevice.LAYER_LOCATION));
						newModel.LeftArm.m_104315_(playerModel.f_102812_);
						newModel.RightArm.m_104315_(playerModel.f_102811_);
						if (arm == HumanoidArm.LEFT) {
							newModel.LeftArm.m_104301_(evt.getPoseStack(), bufferSource.m_6299_(RenderType.m_110470_(texture)), packedLight, OverlayTexture.f_118083_);
						} else {
							newModel.RightArm.m_104301_(evt.getPoseStack(), bufferSource.m_6299_(RenderType.m_110470_(texture)), packedLight, OverlayTexture.f_118083_);
						}
					}
				} else if (evtEntity instanceof AbstractClientPlayer && ((AbstractClientPlayer) evtEntity).m_108564_().equals("slim")) {
					ResourceLocation texture = new ResourceLocation(
							"kleiders_custom_renderer:textures/entities/default.png");
					if (ResourceLocation.m_135820_("fomekreforged:textures/cosmetics/multiversal_device.png") != null)
						texture = new ResourceLocation("fomekreforged:textures/cosmetics/multiversal_device.png");
					ModelKCRMultiversalDeviceSlim newModel = new ModelKCRMultiversalDeviceSlim<>(
							context.m_174023_(ModelKCRMultiversalDeviceSlim.LAYER_LOCATION));
					newModel.LeftArm.m_104315_(playerModel.f_102812_);
					newModel.RightArm.m_104315_(playerModel.f_102811_);
					if (arm == HumanoidArm.LEFT) {
						newModel.LeftArm.m_104301_(evt.getPoseStack(), bufferSource.m_6299_(RenderType.m_110470_(texture)), packedLight, OverlayTexture.f_118083_);
					} else {
						newModel.RightArm.m_104301_(evt.getPoseStack(), bufferSource.m_6299_(RenderType.m_110470_(texture)), packedLight, OverlayTexture.f_118083_);
					}
				} else {
					// Regular skin with the left slot holding the device: the plain
					// ModelKCRMultiversalDevice is drawn for whichever arm the event names.
					ResourceLocation texture = new ResourceLocation(
							"kleiders_custom_renderer:textures/entities/default.png");
					if (ResourceLocation.m_135820_("fomekreforged:textures/cosmetics/multiversal_device.png") != null)
						texture = new ResourceLocation("fomekreforged:textures/cosmetics/multiversal_device.png");
					ModelKCRMultiversalDevice newModel = new ModelKCRMultiversalDevice<>(
							context.m_174023_(ModelKCRMultiversalDevice.LAYER_LOCATION));
					newModel.LeftArm.m_104315_(playerModel.f_102812_);
					newModel.RightArm.m_104315_(playerModel.f_102811_);
					// As in every branch, a LEFT event draws LeftArm and any other value draws
					// RightArm.
					if (arm == HumanoidArm.LEFT) {
						newModel.LeftArm.m_104301_(evt.getPoseStack(), bufferSource.m_6299_(RenderType.m_110470_(texture)), packedLight, OverlayTexture.f_118083_);
					} else {
						newModel.RightArm.m_104301_(evt.getPoseStack(), bufferSource.m_6299_(RenderType.m_110470_(texture)), packedLight, OverlayTexture.f_118083_);
					}
				}
			}
		}
	}
}
