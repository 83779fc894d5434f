/*
 * Each test joins its own named world through TestGame.join and changes player state on the server
 * side or a file under the temporary folder. It then ticks the client and searches the text lines
 * that renderFrame returns for markers such as a texture path, "arm right", "overlay ..." or
 * "outline x y z". A PlayerVariables change made on the server counts only after
 * syncPlayerVariables and at least one client tick, so every check keeps that order. The cape test
 * reads the first pixel of the texture the cape location is bound to.
 */
package net.solrotec.fomekreforged;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.solrotec.fomekreforged.init.FomekreforgedModBlocks;
import net.solrotec.fomekreforged.init.FomekreforgedModItems;
import net.solrotec.fomekreforged.network.FomekreforgedModVariables;
import net.solrotec.fomekreforged.procedures.KeyMultiversalDevicePressedProcedure;
import net.solrotec.fomekreforged.world.inventory.MultiversalDeviceGuiMenu;

/** The device drawn on the player, capes, and the HUD and block outline hidden, seen in what the stand-in's frames draw. */
class PlayerRenderTest {
	/**
	 * Fails with a ClassCastException unless the texture registered under the cape location is a
	 * DynamicTexture; the int returned is the packed pixel at 0,0 of its image.
	 */
	private static int capePixel(Minecraft mc, ResourceLocation cape) {
		return ((DynamicTexture) mc.m_91097_().getTexture(cape)).m_117991_().m_84985_(0, 0);
	}

	@Test
	void deviceInAnArmSlotIsDrawnOnThePlayer() {
		Minecraft mc = TestGame.join("render_device");
		String device = "texture fomekreforged:textures/cosmetics/multiversal_device.png";
		// The device is expected only in a view that draws the player's own model; the finally
		// block puts the camera back even when an assertion fails.
		mc.f_91066_.setCameraType(CameraType.THIRD_PERSON_BACK);
		try {
			// Baseline frame: with the arm slot still empty no line names the device texture, so
			// the later match can only come from the filled slot.
			assertFalse(mc.f_91063_.renderFrame().contains(device));
			ServerPlayer player = TestGame.serverPlayer(mc);
			TestGame.vars(player).slotLeftArm = new ItemStack(FomekreforgedModItems.MULTIVERSAL_DEVICE.get());
			// The slot is set on the server's copy; the sync plus the following tick carry it to
			// the client before the next frame is drawn.
			TestGame.vars(player).syncPlayerVariables(player);
			mc.runTick();
			assertTrue(mc.f_91063_.renderFrame().contains(device));
		} finally {
			mc.f_91066_.setCameraType(CameraType.FIRST_PERSON);
		}
	}

	@Test
	void deviceOnTheMainArmIsDrawnInFirstPersonAndHiddenWhileItsScreenIsOpen() {
		Minecraft mc = TestGame.join("render_arm");
		String device = "texture fomekreforged:textures/cosmetics/multiversal_device.png";
		ServerPlayer player = TestGame.serverPlayer(mc);
		TestGame.vars(player).slotRightArm = new ItemStack(FomekreforgedModItems.MULTIVERSAL_DEVICE.get());
		TestGame.vars(player).syncPlayerVariables(player);
		mc.runTick();
		// In first person, a device in the right arm slot adds both the arm and the device texture
		// to the same frame.
		assertTrue(mc.f_91063_.renderFrame().containsAll(List.of("arm right", device)));
		// Pressing the device key on the server side opens the device menu; two ticks let the
		// client take up that menu, which the next line confirms.
		KeyMultiversalDevicePressedProcedure.execute(player.m_9236_(), 0, 0, 0, player);
		mc.runTicks(2);
		assertTrue(mc.f_91074_.f_36096_ instanceof MultiversalDeviceGuiMenu);
		// The open device screen alone must remove the right arm from the frame, although the slot
		// still holds the device.
		assertFalse(mc.f_91063_.renderFrame().contains("arm right"));
	}

	@Test
	void capesJsonGivesThePlayerItsCape() throws Exception {
		Minecraft mc = TestGame.join("render_capes");
		Path capes = TestGame.ROOT.resolve("tmp/fomekreforged/capes.json");
		Files.createDirectories(capes.getParent());
		// capes.json maps a string taken from the client player to a cape name; one tick is enough
		// for the red cape to be bound to the player.
		Files.writeString(capes, "{\"" + mc.f_91074_.m_20149_() + "\": \"red\"}");
		mc.runTick();
		ResourceLocation red = mc.f_91074_.m_108561_();
		assertEquals(new ResourceLocation("fomekreforged:capes/red"), red);
		// The first pixel of the red cape's texture must equal this packed value exactly.
		assertEquals(0xFF0000FF, capePixel(mc, red));

		Files.writeString(capes, "{\"" + mc.f_91074_.m_20149_() + "\": \"RGB\"}");
		// Moves the file's modified time 2000 ms past now, so it differs from the first write's
		// time even when both writes fall on the same clock reading.
		capes.toFile().setLastModified(System.currentTimeMillis() + 2000);
		mc.runTicks(2);
		ResourceLocation rgb = mc.f_91074_.m_108561_();
		assertEquals(new ResourceLocation("fomekreforged:capes/rgb"), rgb);
		int before = capePixel(mc, rgb);
		mc.runTicks(20);
		// The rgb cape must change over time: its first pixel after 20 more ticks differs from the
		// one read before them.
		assertNotEquals(before, capePixel(mc, rgb));
	}

	@Test
	void vanillaHudIsHiddenWhileCancelOverlayIsSet() {
		Minecraft mc = TestGame.join("render_hud");
		// Twelve ticks first let the join's follow-up finish, so the hotbar overlay is drawn in
		// the baseline frame.
		mc.runTicks(12);
		assertTrue(mc.f_91063_.renderFrame().contains("overlay minecraft:hotbar"));
		ServerPlayer player = TestGame.serverPlayer(mc);
		FomekreforgedModVariables.PlayerVariables vars = TestGame.vars(player);
		vars.cancelOverlay = true;
		vars.syncPlayerVariables(player);
		mc.runTick();
		// Checks every overlay, not only the hotbar: no frame line may start with "overlay " once
		// cancelOverlay reaches the client.
		assertTrue(mc.f_91063_.renderFrame().stream().noneMatch(line -> line.startsWith("overlay ")));
	}

	@Test
	void riftManipulatorDummyGetsNoOutline() {
		Minecraft mc = TestGame.join("render_outline");
		// The player is put on the block above 0,63,0 and turned with a rotation of 90, so that
		// block is the one the frame would outline.
		mc.f_91074_.m_6034_(0.5, 64, 0.5);
		mc.f_91074_.m_146926_(90);
		BlockPos below = new BlockPos(0, 63, 0);
		// The stand-in server sends no blocks to the client: the block goes where the client sees it.
		mc.f_91073_.m_7731_(below, FomekreforgedModBlocks.RIFT_MANIPULATOR_DUMMY.get().m_49966_(), 3);
		// An outline would appear as "outline 0 63 0"; for the dummy block that line must be
		// absent.
		assertFalse(mc.f_91063_.renderFrame().contains("outline 0 63 0"));
	}
}
