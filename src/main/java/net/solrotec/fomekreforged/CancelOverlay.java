/*
 * Hides vanilla HUD layers on the client while the local player's cancelOverlay flag is set.
 * Before each overlay layer is drawn, its type is compared by reference against a fixed list of
 * vanilla overlay types, and a match cancels the drawing of that one layer for the current frame.
 * The flag is read from the player-variables capability every time the event fires, so turning it
 * off brings the layers back on the next frame. Overlays that are not in the list are still drawn.
 */
package net.solrotec.fomekreforged;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.solrotec.fomekreforged.network.FomekreforgedModVariables;

@Mod.EventBusSubscriber(modid = "fomekreforged", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class CancelOverlay {
	/**
	 * Fires once per overlay layer per frame, so cancelling here skips only the layer being drawn
	 * now.
	 */
	@SubscribeEvent
	public static void renderOverlay(RenderGuiOverlayEvent.Pre event) {
		Player entity = Minecraft.m_91087_().f_91074_;
		// Stays false unless one of the listed overlay types matches below, and only then is the
		// event cancelled.
		Boolean cancel = false;
		// When the player has no such capability, orElse supplies a fresh PlayerVariables, and
		// that default object's cancelOverlay field decides the outcome.
		var cancelOverlay = (entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FomekreforgedModVariables.PlayerVariables())).cancelOverlay;
		if (cancelOverlay) {
			// Uses == rather than equals, so the event's overlay must be the very instance
			// returned by type() for the vanilla entry.
			if (event.getOverlay() == VanillaGuiOverlay.AIR_LEVEL.type()) {
				cancel = true;
			} else if (event.getOverlay() == VanillaGuiOverlay.ARMOR_LEVEL.type()) {
				cancel = true;
			} else if (event.getOverlay() == VanillaGuiOverlay.BOSS_EVENT_PROGRESS.type()) {
				cancel = true;
			} else if (event.getOverlay() == VanillaGuiOverlay.CHAT_PANEL.type()) {
				cancel = true;
			} else if (event.getOverlay() == VanillaGuiOverlay.CROSSHAIR.type()) {
				cancel = true;
			} else if (event.getOverlay() == VanillaGuiOverlay.DEBUG_TEXT.type()) {
				cancel = true;
			} else if (event.getOverlay() == VanillaGuiOverlay.EXPERIENCE_BAR.type()) {
				cancel = true;
			} else if (event.getOverlay() == VanillaGuiOverlay.FOOD_LEVEL.type()) {
				cancel = true;
			} else if (event.getOverlay() == VanillaGuiOverlay.FPS_GRAPH.type()) {
				cancel = true;
			} else if (event.getOverlay() == VanillaGuiOverlay.FROSTBITE.type()) {
				cancel = true;
			} else if (event.getOverlay() == VanillaGuiOverlay.HELMET.type()) {
				cancel = true;
			} else if (event.getOverlay() == VanillaGuiOverlay.HOTBAR.type()) {
				cancel = true;
			} else if (event.getOverlay() == VanillaGuiOverlay.ITEM_NAME.type()) {
				cancel = true;
			} else if (event.getOverlay() == VanillaGuiOverlay.JUMP_BAR.type()) {
				cancel = true;
			} else if (event.getOverlay() == VanillaGuiOverlay.MOUNT_HEALTH.type()) {
				cancel = true;
			} else if (event.getOverlay() == VanillaGuiOverlay.PLAYER_HEALTH.type()) {
				cancel = true;
			} else if (event.getOverlay() == VanillaGuiOverlay.PLAYER_LIST.type()) {
				cancel = true;
			} else if (event.getOverlay() == VanillaGuiOverlay.PORTAL.type()) {
				cancel = true;
			} else if (event.getOverlay() == VanillaGuiOverlay.POTION_ICONS.type()) {
				cancel = true;
			} else if (event.getOverlay() == VanillaGuiOverlay.RECORD_OVERLAY.type()) {
				cancel = true;
			} else if (event.getOverlay() == VanillaGuiOverlay.SCOREBOARD.type()) {
				cancel = true;
			} else if (event.getOverlay() == VanillaGuiOverlay.SLEEP_FADE.type()) {
				cancel = true;
			} else if (event.getOverlay() == VanillaGuiOverlay.SPYGLASS.type()) {
				cancel = true;
			} else if (event.getOverlay() == VanillaGuiOverlay.SUBTITLES.type()) {
				cancel = true;
			} else if (event.getOverlay() == VanillaGuiOverlay.TITLE_TEXT.type()) {
				cancel = true;
			} else if (event.getOverlay() == VanillaGuiOverlay.VIGNETTE.type()) {
				cancel = true;
			}
			// If the flag is set but no listed overlay matched, the event is left alone and the
			// layer draws normally.
			if (cancel)
				event.setCanceled(true);
		}
	}
}
