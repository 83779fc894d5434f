/*
 * All tests share one world joined once in setUp, held in the static mc, player and level fields.
 * setUp also writes a key_tester superpower whose three abilities are all on keys, two of them
 * new: one toggle ability and one hold ability. Each test first calls give, which replaces the
 * player's powers and the right arm slot, so the powers held do not depend on test order. Keys are
 * sent through mc.keyPress followed by a tick, and an ability's key is found from its place in the
 * HUD list.
 */
package net.solrotec.fomekreforged;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.solrotec.fomekreforged.init.FomekreforgedModItems;
import net.solrotec.fomekreforged.network.FomekreforgedModVariables;
import net.solrotec.fomekreforged.procedures.SuperpowerAddProcedure;

/** Keys N, R Z X C V and the mouse wheel, pressed through the registered mappings. */
class PowerKeysTest {
	private static Minecraft mc;
	private static ServerPlayer player;
	private static LevelAccessor level;

	@BeforeAll
	static void setUp() throws IOException {
		mc = TestGame.join("power_keys");
		// The data folder's abilities and superpowers directories are not created here, so they
		// must already exist once these ticks have run.
		mc.runTicks(40);
		player = TestGame.serverPlayer(mc);
		level = player.m_9236_();
		// Hand-made: a power whose three abilities are all on keys, one of each key type.
		Path data = Path.of(System.getProperty("java.io.tmpdir"), "fomekreforged", "multiverse", FomekreforgedModVariables.MapVariables.get(level).worldUUID, "data");
		Files.writeString(data.resolve("abilities/test_toggle.json"), "{\"name\":\"Toggle\",\"icon\":\"none.png\",\"key\":true,\"keyType\":\"toggle\"}");
		Files.writeString(data.resolve("abilities/test_hold.json"), "{\"name\":\"Hold\",\"icon\":\"none.png\",\"key\":true,\"keyType\":\"hold\"}");
		Files.writeString(data.resolve("superpowers/key_tester.json"),
				"{\"superpower\":[\"Key tester\",\"\",\"none.png\"],\"abilities\":[[\"open_multiversal_device\",0],[\"test_toggle\",0],[\"test_hold\",0]]}");
	}

	private static FomekreforgedModVariables.PlayerVariables vars() {
		return TestGame.vars(player);
	}

	/** The player holds exactly these powers; the device is worn in the right arm slot or not. */
	private static void give(boolean wearDevice, String... powers) {
		// A fresh tag drops every power held before; the slot becomes the device or the empty
		// stack before the new powers are added.
		vars().playerPowers = new CompoundTag();
		vars().slotRightArm = wearDevice ? new ItemStack(FomekreforgedModItems.MULTIVERSAL_DEVICE.get()) : ItemStack.f_41583_;
		for (String power : powers)
			SuperpowerAddProcedure.execute(level, player, player, false, power);
		mc.runTick();
	}

	private static void tap(int key) {
		// The press and the release each get their own tick, so both are handled as separate key
		// events.
		mc.keyPress(key, true);
		mc.runTick();
		mc.keyPress(key, false);
		mc.runTick();
	}

	private static List<String> hud() {
		return TestGame.hud(player);
	}

	private static int keyOf(String ability) {
		// The HUD position picks the key: if the HUD reads open_multiversal_device, test_toggle,
		// test_hold, then test_toggle maps to index 1, key Z. An ability missing from the HUD
		// gives -1 and an ArrayIndexOutOfBoundsException.
		return TestGame.ABILITY_KEYS[hud().indexOf(ability)];
	}

	@Test
	void tapOnNSwitchesToTheOtherPower() {
		give(true, "multiversal_device", "demon_beast");
		String before = vars().selectedPowerGui;
		assertTrue(Set.of("multiversal_device", "demon_beast").contains(before));
		tap(GLFW.GLFW_KEY_N);
		String after = vars().selectedPowerGui;
		assertNotEquals(before, after);
		assertTrue(Set.of("multiversal_device", "demon_beast").contains(after));
		// The switch must also reach currentPower, whose power_id has to match the newly selected
		// power.
		assertEquals(after, vars().currentPower.m_128461_("power_id"));
	}

	@Test
	void holdingNTurnsTheWheelIntoAbilityScrollWithoutSwitching() {
		give(false, "demon_beast", "key_tester");
		// With exactly two powers, one tap of N always lands on key_tester when it is not selected
		// already.
		if (!vars().selectedPowerGui.equals("key_tester"))
			tap(GLFW.GLFW_KEY_N);
		assertEquals(3, hud().size());
		mc.keyPress(GLFW.GLFW_KEY_N, true);
		// N is held for 10 ticks, not tapped; holding it is what turns on abilityScroll.
		mc.runTicks(10);
		assertTrue(vars().abilityScroll);
		List<String> before = hud();
		int hotbar = mc.f_91074_.m_150109_().f_35977_;
		mc.scrollMouse(1);
		mc.runTick();
		// One step of the wheel rotates the HUD by one: a, b, c become c, a, b; the selected
		// hotbar slot must stay the same.
		assertEquals(List.of(before.get(2), before.get(0), before.get(1)), hud());
		assertEquals(hotbar, mc.f_91074_.m_150109_().f_35977_);
		mc.keyPress(GLFW.GLFW_KEY_N, false);
		mc.runTick();
		assertFalse(vars().abilityScroll);
		// Releasing N turns the scroll mode off without switching power, unlike the tap in the
		// first test.
		assertEquals("key_tester", vars().selectedPowerGui);
	}

	@Test
	void abilityKeysActByKeyType() throws IOException {
		give(false, "key_tester");
		tap(keyOf("test_toggle"));
		assertTrue(vars().keyAbilityToggle.m_128441_("test_toggle"));
		tap(keyOf("test_toggle"));
		// Each tap flips the toggle: the key is present after the first tap and gone after the
		// second.
		assertFalse(vars().keyAbilityToggle.m_128441_("test_toggle"));

		int hold = keyOf("test_hold");
		mc.keyPress(hold, true);
		mc.runTick();
		assertTrue(vars().keyAbilityHold.m_128471_("test_hold"));
		mc.keyPress(hold, false);
		mc.runTick();
		// While held, the hold entry is true; after release it must be removed, not merely set to
		// false.
		assertFalse(vars().keyAbilityHold.m_128441_("test_hold"));

		// An empty or malformed ability file makes its key do nothing.
		Path file = Path.of(System.getProperty("java.io.tmpdir"), "fomekreforged", "multiverse", FomekreforgedModVariables.MapVariables.get(level).worldUUID, "data", "abilities", "test_toggle.json");
		String json = Files.readString(file);
		for (String broken : new String[]{"", "{\"key\":"}) {
			Files.writeString(file, broken);
			tap(keyOf("test_toggle"));
			assertFalse(vars().keyAbilityToggle.m_128441_("test_toggle"));
		}
		// The valid file is written back because the other tests share this data folder.
		Files.writeString(file, json);
	}
}
