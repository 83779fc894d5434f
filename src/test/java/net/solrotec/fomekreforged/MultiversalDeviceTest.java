/*
 * Drives the multiversal device worn in the right arm slot through its key and its screen,
 * checking state in the device's "system" compound. All tests share one joined world, player and
 * device set up once, and run in method-name order, so each starts from whatever the previous one
 * left. The open and desktop helpers bring the device back to a known screen before a test acts.
 * Touches are presses at screen coordinates followed by one tick so the server applies them.
 */
package net.solrotec.fomekreforged;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;


import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.solrotec.fomekreforged.client.gui.MultiversalDeviceGuiScreen;
import net.solrotec.fomekreforged.init.FomekreforgedModBlocks;
import net.solrotec.fomekreforged.init.FomekreforgedModItems;
import net.solrotec.fomekreforged.network.FomekreforgedModVariables;
import net.solrotec.fomekreforged.world.inventory.MultiversalDeviceGuiMenu;

/** The multiversal device worn in an arm slot, opened with its ability key and tapped on its screen (427 x 240, centre 213, 120). */
@TestMethodOrder(MethodOrderer.MethodName.class)
class MultiversalDeviceTest {
	/**
	 * Static because the world is joined once in setUp and every test reuses it.
	 */
	private static Minecraft mc;
	private static ServerPlayer player;

	@BeforeAll
	static void setUp() {
		mc = TestGame.join("device");
		player = TestGame.serverPlayer(mc);
		ItemStack device = new ItemStack(FomekreforgedModItems.MULTIVERSAL_DEVICE.get());
		// The device starts with 500 energy in its tag.
		device.m_41784_().m_128347_("energy", 500);
		vars().slotRightArm = device;
		// The first test expects the device's power to be listed for the player after these ticks.
		mc.runTicks(11);
	}

	private static FomekreforgedModVariables.PlayerVariables vars() {
		return TestGame.vars(player);
	}

	private static CompoundTag system() {
		// Read from the device tag on every call, so each check sees the latest state.
		return vars().slotRightArm.m_41784_().m_128469_("system");
	}

	/** Opens the device with the key of the HUD slot that holds open_multiversal_device, unless it is open. */
	private static void open() {
		if (mc.f_91080_ instanceof MultiversalDeviceGuiScreen)
			return;
		// The key is the ability key at the same index as the HUD slot holding the open action.
		int key = TestGame.ABILITY_KEYS[TestGame.hud(player).indexOf("open_multiversal_device")];
		// Press and release each get a tick so the client and server both see them.
		mc.keyPress(key, true);
		mc.runTick();
		mc.keyPress(key, false);
		mc.runTick();
	}

	private static void touch(int x, int y) {
		mc.f_91080_.m_6375_(x, y, 0);
		mc.runTick();
	}

	/** Powered on and on the desktop. */
	private static void desktop() {
		open();
		if (!system().m_128441_("poweron"))
			touch(213, 120);
		if (system().m_128461_("currentWindow").equals("app"))
			touch(318, 46);
	}

	@Test
	void abilityKeyOpensTheDeviceAndATouchPowersItOn() {
		assertTrue(vars().playerPowers.m_128441_("multiversal_device"));
		open();
		assertInstanceOf(MultiversalDeviceGuiScreen.class, mc.f_91080_);
		assertInstanceOf(MultiversalDeviceGuiMenu.class, player.f_36096_);
		// The pending key action is consumed once the device opens.
		assertFalse(vars().keyAbilityActions.m_128441_("open_multiversal_device"));

		touch(213, 120);
		assertTrue(system().m_128441_("poweron"));
		assertEquals("desktop", system().m_128461_("currentWindow"));
		// A touch at (110,210) opens the home panel.
		touch(110, 210);
		assertTrue(system().m_128441_("homePanel"));
	}

	@Test
	void powerOnTouchOnAnIconOnlyPowersOnAndTheTaskbarBringsAMinimizedAppBack() {
		desktop();
		if (!system().m_128441_("homePanel"))
			touch(110, 210);
		// A touch at (120,195) in the home panel powers the device off.
		touch(120, 195);
		assertFalse(system().m_128441_("poweron"));
		// Touching an icon's place while off only powers on; the extra tick lets that settle
		// before the checks.
		touch(120, 55);
		mc.runTick();
		assertTrue(system().m_128441_("poweron"));
		assertEquals("desktop", system().m_128461_("currentWindow"));

		// Opens the Info app, then (309,46) minimizes it, and the taskbar touch at (128,210)
		// brings it back.
		touch(120, 55);
		touch(309, 46);
		assertEquals("desktop", system().m_128461_("currentWindow"));
		touch(128, 210);
		assertEquals("app", system().m_128461_("currentWindow"));
		assertEquals("Info", system().m_128461_("currentApp"));
	}

	@Test
	void settingsAppTogglesTheClockAndSetsIdleShutdown() {
		desktop();
		touch(110, 210);
		// From the home panel, (120,180) opens Settings.
		touch(120, 180);
		assertEquals("Settings", system().m_128461_("currentApp"));
		touch(120, 55);
		// Each touch at (263,65) flips the 24-hour clock setting.
		touch(263, 65);
		assertTrue(system().m_128469_("settings").m_128441_("use24hclock"));
		touch(263, 65);
		assertFalse(system().m_128469_("settings").m_128441_("use24hclock"));

		touch(120, 65);
		// Selecting the entry at (120,65) and touching (280,64) then (280,82) sets idleShutdown to
		// 12000.
		touch(280, 64);
		touch(280, 82);
		assertEquals(12000, system().m_128469_("settings").m_128459_("idleShutdown"));
	}

	@Test
	void linkAppKeypadTypesTheDestinationAndConfirmingSetsTheRiftTask() {
		desktop();
		// Installed apps in the compound's (hash) order, Info then Link, 23 pixels apart from 121.
		touch(144, 59);
		// The second app, 23 pixels below the first at 121, is Link.
		assertEquals("Link", system().m_128461_("currentApp"));

		// A link to a rift block with its change-destination dialog open (no block entity here offers
		// the energy the dialog's button asks of the rift).
		BlockPos rift = new BlockPos(3, 64, 3);
		player.m_284548_().m_7731_(rift, FomekreforgedModBlocks.RIFT_MANIPULATOR_MACHINE.get().m_49966_(), 3);
		CompoundTag link = new CompoundTag(), links = new CompoundTag(), appData = new CompoundTag();
		link.m_128347_("x", 3);
		link.m_128347_("y", 64);
		link.m_128347_("z", 3);
		links.m_128365_("home", link);
		appData.m_128365_("linkList", links);
		appData.m_128365_("selectedLink", StringTag.m_129297_("home"));
		system().m_128365_("appDataLink", appData);
		system().m_128359_("confirmWindow", "");
		system().m_128359_("confirmWindowType", "changeDestination");

		// Two keypad touches append their digits in order, giving "42".
		touch(205, 124);
		touch(185, 124);
		assertEquals("42", system().m_128469_("cache").m_128461_("newRiftDestination"));
		// Confirming puts the change_destination task on the rift's block entity, marks it working
		// and clears the cached destination.
		touch(190, 137);
		CompoundTag task = player.m_284548_().m_7702_(rift).getPersistentData();
		assertEquals("change_destination", task.m_128461_("task"));
		assertEquals(42, task.m_128459_("newDestination"));
		assertTrue(task.m_128471_("isWorking"));
		assertFalse(system().m_128469_("cache").m_128441_("newRiftDestination"));
	}
}
