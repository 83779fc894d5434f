/*
 * Draws multiversal device models over players during each living-entity render event on the
 * client. An empty-textured KleidersSkinRenderer first renders the player so its PlayerModel holds
 * this frame's pose. Then, for each arm slot in the player's capability that holds
 * MULTIVERSAL_DEVICE, a left or right device model, slim or not, is baked, given the six posed
 * parts and drawn through a new KleidersPlayerAnimatedRenderer. The empty render must come first,
 * since the device models read their parts from it. Nothing is drawn unless the event's renderer
 * is a PlayerRenderer not marked KleidersIgnoreCancel.
 */
package net.solrotec.fomekreforged.procedures;

import com.kleiders.kleidersplayerrenderer.KleidersIgnoreCancel;
import com.kleiders.kleidersplayerrenderer.KleidersPlayerAnimatedRenderer;
import com.kleiders.kleidersplayerrenderer.KleidersSkinRenderer;
import com.mojang.blaze3d.vertex.PoseStack;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.solrotec.fomekreforged.client.model.ModelKCRMultiversalDeviceLeft;
import net.solrotec.fomekreforged.client.model.ModelKCRMultiversalDeviceRight;
import net.solrotec.fomekreforged.client.model.ModelKCRMultiversalDeviceSlim;
import net.solrotec.fomekreforged.client.model.ModelKCRMultiversalDeviceSlimRight;
import net.solrotec.fomekreforged.init.FomekreforgedModItems;
import net.solrotec.fomekreforged.network.FomekreforgedModVariables;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class RenderMultiversalDeviceProcedure {
	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void onEventTriggered(RenderLivingEvent event) {
		execute(event, event.getEntity());
	}

	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		// A null entity leaves before any renderer or model is built.
		if (entity == null)
			return;
		RenderLivingEvent _evt = (RenderLivingEvent) event;
		Minecraft mc = Minecraft.m_91087_();
		EntityRenderDispatcher dis = Minecraft.m_91087_().m_91290_();
		// Rebuilt on each call from the current Minecraft instance and its dispatcher; the empty
		// renderer and every device model (through m_174023_ with its LAYER_LOCATION) are made
		// from it.
		final EntityRendererProvider.Context context = new EntityRendererProvider.Context(dis, mc.m_91291_(),
				mc.m_91289_(), dis.m_234586_(), mc.m_91098_(),
				mc.m_167973_(), mc.f_91062_);
		Entity _evtEntity = _evt.getEntity();
		// Stays null unless the check below passes; every later read of renderer sits behind that
		// same check, so it is set whenever it is used.
		KleidersSkinRenderer renderer = null;
		PoseStack poseStack = _evt.getPoseStack();
		{
			// empty-textured player renderer whose posed model parts are copied onto the device models
			if (_evt.getRenderer() instanceof PlayerRenderer && !(_evt.getRenderer() instanceof KleidersIgnoreCancel)) {
				ResourceLocation _texture = new ResourceLocation("kleiders_custom_renderer:textures/entities/empty.png");
				// The slim flag is true only for an AbstractClientPlayer whose m_108564_ equals
				// "slim"; any other entity gets false.
				KleidersSkinRenderer emptyRenderer = new KleidersSkinRenderer(context,
						_evtEntity instanceof AbstractClientPlayer
								? ((AbstractClientPlayer) _evtEntity).m_108564_().equals("slim")
								: false,
						_texture);
				renderer = emptyRenderer;
				// Layers are cleared before m_7392_, which runs with the event's pose stack,
				// buffers, light and partial tick, so the PlayerModel holds this frame's pose
				// before its parts are read below.
				emptyRenderer.clearLayers();
				emptyRenderer.m_7392_((AbstractClientPlayer) _evt.getEntity(), _evt.getEntity().m_146908_(),
						_evt.getPartialTick(), _evt.getPoseStack(), _evt.getMultiBufferSource(), _evt.getPackedLight());
			}
		}
		// Only players go on; the left and right slot checks are separate ifs, so a player with
		// the device in both slots gets both models in one call.
		if (entity instanceof Player) {
			// Without the capability a fresh PlayerVariables is read instead; the branch runs only
			// when the m_41720_ of slotLeftArm is the MULTIVERSAL_DEVICE item.
			if (((FomekreforgedModVariables.PlayerVariables) entity
					.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new FomekreforgedModVariables.PlayerVariables())).slotLeftArm
							.m_41720_() == FomekreforgedModItems.MULTIVERSAL_DEVICE.get()) {
				// Picks ModelKCRMultiversalDeviceSlim when the player reports "slim", otherwise
				// ModelKCRMultiversalDeviceLeft; entities that are not an AbstractClientPlayer
				// always take the second.
				if (_evtEntity instanceof AbstractClientPlayer ? ((AbstractClientPlayer) _evtEntity).m_108564_().equals("slim") : false) {
					if (_evt.getRenderer() instanceof PlayerRenderer && !(_evt.getRenderer() instanceof KleidersIgnoreCancel)) {
						ResourceLocation _texture = new ResourceLocation("kleiders_custom_renderer:textures/entities/default.png");
						// The device texture replaces the default one only when m_135820_ returns
						// non-null for its path.
						if (ResourceLocation.m_135820_("fomekreforged:textures/cosmetics/multiversal_device.png") != null)
							_texture = new ResourceLocation("fomekreforged:textures/cosmetics/multiversal_device.png");
						ModelKCRMultiversalDeviceSlim newModel = new ModelKCRMultiversalDeviceSlim<>(
								context.m_174023_(ModelKCRMultiversalDeviceSlim.LAYER_LOCATION));
						// Each device part takes m_104315_ from the matching part of the
						// PlayerModel of renderer: f_102814_ to LeftLeg, f_102813_ to RightLeg,
						// f_102812_ to LeftArm, f_102811_ to RightArm, f_102810_ to Body,
						// f_102808_ to Head.
						newModel.LeftLeg.m_104315_(((PlayerModel<?>) ((PlayerRenderer) renderer).m_7200_()).f_102814_);
						newModel.RightLeg.m_104315_(((PlayerModel<?>) ((PlayerRenderer) renderer).m_7200_()).f_102813_);
						newModel.LeftArm.m_104315_(((PlayerModel<?>) ((PlayerRenderer) renderer).m_7200_()).f_102812_);
						newModel.RightArm.m_104315_(((PlayerModel<?>) ((PlayerRenderer) renderer).m_7200_()).f_102811_);
						newModel.Body.m_104315_(((PlayerModel<?>) ((PlayerRenderer) renderer).m_7200_()).f_102810_);
						newModel.Head.m_104315_(((PlayerModel<?>) ((PlayerRenderer) renderer).m_7200_()).f_102808_);
						// m_85836_ and m_85849_ wrap the render, with 0.9375 passed to m_85841_
						// for all three axes (15/16, so a 16-unit span comes out as 15); keep the
						// three calls together around the render.
						poseStack.m_85836_();
						poseStack.m_85841_(0.9375f, 0.9375f, 0.9375f);
						// A new renderer is made for each draw with the chosen texture and model,
						// and renders with the event's entity, its m_146908_, partial tick, pose
						// stack, buffers and light.
						KleidersPlayerAnimatedRenderer kleidersRenderer = new KleidersPlayerAnimatedRenderer(context, _texture, newModel);
						kleidersRenderer.render((AbstractClientPlayer) _evt.getEntity(), _evt.getEntity().m_146908_(), _evt.getPartialTick(),
								_evt.getPoseStack(), _evt.getMultiBufferSource(), _evt.getPackedLight());
						poseStack.m_85849_();
					}
				} else {
					// Non-slim path: the same steps as the slim branch, with
					// ModelKCRMultiversalDeviceLeft.
					if (_evt.getRenderer() instanceof PlayerRenderer && !(_evt.getRenderer() instanceof KleidersIgnoreCancel)) {
						ResourceLocation _texture = new ResourceLocation("kleiders_custom_renderer:textures/entities/default.png");
						if (ResourceLocation.m_135820_("fomekreforged:textures/cosmetics/multiversal_device.png") != null)
							_texture = new ResourceLocation("fomekreforged:textures/cosmetics/multiversal_device.png");
						ModelKCRMultiversalDeviceLeft newModel = new ModelKCRMultiversalDeviceLeft<>(
								context.m_174023_(ModelKCRMultiversalDeviceLeft.LAYER_LOCATION));
						newModel.LeftLeg.m_104315_(((PlayerModel<?>) ((PlayerRenderer) renderer).m_7200_()).f_102814_);
						newModel.RightLeg.m_104315_(((PlayerModel<?>) ((PlayerRenderer) renderer).m_7200_()).f_102813_);
						newModel.LeftArm.m_104315_(((PlayerModel<?>) ((PlayerRenderer) renderer).m_7200_()).f_102812_);
						newModel.RightArm.m_104315_(((PlayerModel<?>) ((PlayerRenderer) renderer).m_7200_()).f_102811_);
						newModel.Body.m_104315_(((PlayerModel<?>) ((PlayerRenderer) renderer).m_7200_()).f_102810_);
						newModel.Head.m_104315_(((PlayerModel<?>) ((PlayerRenderer) renderer).m_7200_()).f_102808_);
						poseStack.m_85836_();
						poseStack.m_85841_(0.9375f, 0.9375f, 0.9375f);
						KleidersPlayerAnimatedRenderer kleidersRenderer = new KleidersPlayerAnimatedRenderer(context, _texture, newModel);
						kleidersRenderer.render((AbstractClientPlayer) _evt.getEntity(), _evt.getEntity().m_146908_(), _evt.getPartialTick(),
								_evt.getPoseStack(), _evt.getMultiBufferSource(), _evt.getPackedLight());
						poseStack.m_85849_();
					}
				}
			}
			// Right slot: the same capability fallback and steps as the left, using slotRightArm,
			// and checked even when the left branch already drew.
			if (((FomekreforgedModVariables.PlayerVariables) entity
					.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new FomekreforgedModVariables.PlayerVariables())).slotRightArm
							.m_41720_() == FomekreforgedModItems.MULTIVERSAL_DEVICE.get()) {
				// Slim players get ModelKCRMultiversalDeviceSlimRight, others
				// ModelKCRMultiversalDeviceRight.
				if (_evtEntity instanceof AbstractClientPlayer ? ((AbstractClientPlayer) _evtEntity).m_108564_().equals("slim") : false) {
					if (_evt.getRenderer() instanceof PlayerRenderer && !(_evt.getRenderer() instanceof KleidersIgnoreCancel)) {
						ResourceLocation _texture = new ResourceLocation("kleiders_custom_renderer:textures/entities/default.png");
						if (ResourceLocation.m_135820_("fomekreforged:textures/cosmetics/multiversal_device.png") != null)
							_texture = new ResourceLocation("fomekreforged:textures/cosmetics/multiversal_device.png");
						ModelKCRMultiversalDeviceSlimRight newModel = new ModelKCRMultiversalDeviceSlimRight<>(
								context.m_174023_(ModelKCRMultiversalDeviceSlimRight.LAYER_LOCATION));
						newModel.LeftLeg.m_104315_(((PlayerModel<?>) ((PlayerRenderer) renderer).m_7200_()).f_102814_);
						newModel.RightLeg.m_104315_(((PlayerModel<?>) ((PlayerRenderer) renderer).m_7200_()).f_102813_);
						newModel.LeftArm.m_104315_(((PlayerModel<?>) ((PlayerRenderer) renderer).m_7200_()).f_102812_);
						newModel.RightArm.m_104315_(((PlayerModel<?>) ((PlayerRenderer) renderer).m_7200_()).f_102811_);
						newModel.Body.m_104315_(((PlayerModel<?>) ((PlayerRenderer) renderer).m_7200_()).f_102810_);
						newModel.Head.m_104315_(((PlayerModel<?>) ((PlayerRenderer) renderer).m_7200_()).f_102808_);
						poseStack.m_85836_();
						poseStack.m_85841_(0.9375f, 0.9375f, 0.9375f);
						KleidersPlayerAnimatedRenderer kleidersRenderer = new KleidersPlayerAnimatedRenderer(context, _texture, newModel);
						kleidersRenderer.render((AbstractClientPlayer) _evt.getEntity(), _evt.getEntity().m_146908_(), _evt.getPartialTick(),
								_evt.getPoseStack(), _evt.getMultiBufferSource(), _evt.getPackedLight());
						poseStack.m_85849_();
					}
				} else {
					// Non-slim right path, identical apart from the model class.
					if (_evt.getRenderer() instanceof PlayerRenderer && !(_evt.getRenderer() instanceof KleidersIgnoreCancel)) {
						ResourceLocation _texture = new ResourceLocation("kleiders_custom_renderer:textures/entities/default.png");
						if (ResourceLocation.m_135820_("fomekreforged:textures/cosmetics/multiversal_device.png") != null)
							_texture = new ResourceLocation("fomekreforged:textures/cosmetics/multiversal_device.png");
						ModelKCRMultiversalDeviceRight newModel = new ModelKCRMultiversalDeviceRight<>(
								context.m_174023_(ModelKCRMultiversalDeviceRight.LAYER_LOCATION));
						newModel.LeftLeg.m_104315_(((PlayerModel<?>) ((PlayerRenderer) renderer).m_7200_()).f_102814_);
						newModel.RightLeg.m_104315_(((PlayerModel<?>) ((PlayerRenderer) renderer).m_7200_()).f_102813_);
						newModel.LeftArm.m_104315_(((PlayerModel<?>) ((PlayerRenderer) renderer).m_7200_()).f_102812_);
						newModel.RightArm.m_104315_(((PlayerModel<?>) ((PlayerRenderer) renderer).m_7200_()).f_102811_);
						newModel.Body.m_104315_(((PlayerModel<?>) ((PlayerRenderer) renderer).m_7200_()).f_102810_);
						newModel.Head.m_104315_(((PlayerModel<?>) ((PlayerRenderer) renderer).m_7200_()).f_102808_);
						poseStack.m_85836_();
						poseStack.m_85841_(0.9375f, 0.9375f, 0.9375f);
						KleidersPlayerAnimatedRenderer kleidersRenderer = new KleidersPlayerAnimatedRenderer(context, _texture, newModel);
						kleidersRenderer.render((AbstractClientPlayer) _evt.getEntity(), _evt.getEntity().m_146908_(), _evt.getPartialTick(),
								_evt.getPoseStack(), _evt.getMultiBufferSource(), _evt.getPackedLight());
						poseStack.m_85849_();
					}
				}
			}
		}
	}
}
