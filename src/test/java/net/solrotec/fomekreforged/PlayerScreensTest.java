/*
 * The tests drive the player screens the way a user would, by clicking at computed screen
 * coordinates or by firing named widgets. They then check which Screen the client shows and which
 * container menu the server player holds. click presses and releases at one point and then ticks,
 * and inventoryButton and clickSlot turn a button offset or slot index into such a point. press
 * skips coordinates and fires a button found by its widget name, and field reads private fields of
 * screens and rows by reflection. Server-side player data is checked only after enough ticks for
 * the clicks to be handled.
 */
package net.solrotec.fomekreforged;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.solrotec.fomekreforged.client.gui.CosmeticMenuScreen;
import net.solrotec.fomekreforged.client.gui.ExtendedInventoryScreen;
import net.solrotec.fomekreforged.client.gui.PowerMenuScreen;
import net.solrotec.fomekreforged.client.gui.TrainingMenuScreen;
import net.solrotec.fomekreforged.init.FomekreforgedModItems;
import net.solrotec.fomekreforged.init.FomekreforgedModScreens;
import net.solrotec.fomekreforged.network.FomekreforgedModVariables;
import net.solrotec.fomekreforged.procedures.SuperpowerAddProcedure;
import net.solrotec.fomekreforged.world.inventory.CosmeticMenuMenu;
import net.solrotec.fomekreforged.world.inventory.ExtendedInventoryMenu;
import net.solrotec.fomekreforged.world.inventory.PowerMenuMenu;
import net.solrotec.fomekreforged.world.inventory.TrainingMenuMenu;

/** The player screens, driven by clicks on their buttons and slots. */
class PlayerScreensTest {
	/**
	 * The press must report that the screen handled it, so a click that lands on empty space fails
	 * here and not at a later assertion; the release goes to the same point, and one tick then
	 * handles whatever the click sent.
	 */
	private static void click(Minecraft mc, double x, double y) {
		assertTrue(mc.f_91080_.m_6375_(x, y, 0));
		mc.f_91080_.m_6348_(x, y, 0);
		mc.runTick();
	}

	/** Opens the player's inventory (key E) and clicks the added button whose left edge is at dx. */
	private static void inventoryButton(Minecraft mc, int dx) {
		// Key 256 is GLFW's Escape: any open screen is closed through its own key handling before
		// a fresh inventory screen is opened.
		if (mc.f_91080_ != null)
			mc.f_91080_.m_7933_(256, 0, 0);
		mc.m_91152_(new InventoryScreen(mc.f_91074_));
		AbstractContainerScreen<?> screen = (AbstractContainerScreen<?>) mc.f_91080_;
		// dx is a button's left edge relative to the panel; adding 10 lands inside a button at
		// least 20 pixels wide, and guiTop - 13 is the strip just above the panel. Example: dx 32
		// clicks at guiLeft + 42.
		click(mc, screen.getGuiLeft() + dx + 10, screen.getGuiTop() - 13);
	}

	/**
	 * The current screen must be a WidgetScreen, otherwise a ClassCastException is thrown; an
	 * unknown name gives a null widget and a NullPointerException. The button's press action runs
	 * directly, with no mouse position.
	 */
	private static void press(Minecraft mc, String button) {
		((Button) ((FomekreforgedModScreens.WidgetScreen) mc.f_91080_).getWidgets().get("button:" + button)).m_5691_();
		mc.runTick();
	}

	private static void clickSlot(Minecraft mc, int index) {
		AbstractContainerScreen<?> screen = (AbstractContainerScreen<?>) mc.f_91080_;
		// Slot coordinates are relative to the panel's top-left; adding 8 aims at the centre of a
		// 16-pixel slot.
		Slot slot = screen.m_6262_().m_38853_(index);
		click(mc, screen.getGuiLeft() + slot.f_40220_ + 8, screen.getGuiTop() + slot.f_40221_ + 8);
	}

	private static Object field(Object owner, String name) throws ReflectiveOperationException {
		// getDeclaredField searches only the runtime class itself, so the field must be declared
		// on the concrete screen or row class and not on a superclass.
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	@Test
	void inventoryButtonsOpenTheirScreensAndMenus() {
		Minecraft mc = TestGame.join("screens-buttons");
		mc.m_91152_(new InventoryScreen(mc.f_91074_));
		List<Integer> drawnWidths = new ArrayList<>();
		// This GuiGraphics records only x2 - x1 of each call to the overridden rectangle method
		// and draws nothing for them; all other calls go to the base class.
		mc.f_91080_.m_88315_(new GuiGraphics() {
			@Override
			public void m_280509_(int x1, int y1, int x2, int y2, int color) {
				drawnWidths.add(x2 - x1);
			}
		}, 0, 0, 0);
		// The inventory screen must draw exactly three such rectangles, in this order and with
		// these widths; 72 is wide enough for the +10 click offset too.
		assertEquals(List.of(20, 20, 72), drawnWidths);
		assertTrue(InventoryGuiHandler.inventoryOpenState);

		inventoryButton(mc, 32);
		assertInstanceOf(ExtendedInventoryScreen.class, mc.f_91080_);
		assertInstanceOf(ExtendedInventoryMenu.class, TestGame.serverPlayer(mc).f_36096_);
		// The vanilla-inventory flag is true while the plain inventory shows and false once the
		// extended inventory has replaced it.
		assertFalse(InventoryGuiHandler.inventoryOpenState);
		inventoryButton(mc, 62);
		assertInstanceOf(TrainingMenuScreen.class, mc.f_91080_);
		assertInstanceOf(TrainingMenuMenu.class, TestGame.serverPlayer(mc).f_36096_);
		inventoryButton(mc, 86);
		assertInstanceOf(PowerMenuScreen.class, mc.f_91080_);
		assertInstanceOf(PowerMenuMenu.class, TestGame.serverPlayer(mc).f_36096_);
	}

	@Test
	void deviceInArmSlotIsKeptAndGrantsItsPower() {
		Minecraft mc = TestGame.join("screens-slots");
		ServerPlayer player = TestGame.serverPlayer(mc);
		// Inventory slot 0 gets the device; in the extended menu, menu indexes 35 to 43 reach
		// inventory slots 0 to 8, so 35 is slot 0, 36 is slot 1 and 43 is slot 8.
		player.m_150109_().m_6836_(0, new ItemStack(FomekreforgedModItems.MULTIVERSAL_DEVICE.get()));
		inventoryButton(mc, 32);
		mc.runTicks(3);

		clickSlot(mc, 35);
		// Picks the device up from menu slot 35 and drops it into menu slot 6, the right arm slot;
		// the power is checked only after 11 more ticks.
		clickSlot(mc, 6);
		mc.runTicks(11);
		FomekreforgedModVariables.PlayerVariables vars = TestGame.vars(player);
		assertEquals(FomekreforgedModItems.MULTIVERSAL_DEVICE.get(), vars.slotRightArm.m_41720_());
		assertTrue(vars.playerPowers.m_128441_("multiversal_device"));
		assertTrue(player.m_150109_().m_8020_(0).m_41619_());

		clickSlot(mc, 6);
		// Moving the device back out to inventory slot 8 must also remove the power it granted.
		clickSlot(mc, 43);
		mc.runTicks(11);
		assertTrue(vars.slotRightArm.m_41619_());
		assertFalse(vars.playerPowers.m_128441_("multiversal_device"));
		assertEquals(FomekreforgedModItems.MULTIVERSAL_DEVICE.get(), player.m_150109_().m_8020_(8).m_41720_());

		// A stack clicked into a body slot leaves one item there and the rest with the player; reopened, the menu shows it again.
		player.m_150109_().m_6836_(1, new ItemStack(Items.f_42416_, 5));
		clickSlot(mc, 36);
		clickSlot(mc, 3);
		// Picking up 5 iron from slot 36, clicking body slot 3 and then slot 36 again returns the
		// carried rest: 5 - 1 = 4 stay in inventory slot 1.
		clickSlot(mc, 36);
		mc.runTicks(11);
		// Escape closes the menu; opening it again builds it fresh, so the count of 1 in slot 3
		// must come from the stored arm-slot data.
		mc.f_91080_.m_7933_(256, 0, 0);
		mc.runTick();
		inventoryButton(mc, 32);
		mc.runTicks(3);
		assertEquals(1, ((AbstractContainerScreen<?>) mc.f_91080_).m_6262_().m_38853_(3).m_7993_().m_41613_());
		assertEquals(4, player.m_150109_().m_8020_(1).m_41613_());
	}

	@Test
	void trainingMenuListsTheCombatRows() throws Exception {
		Minecraft mc = TestGame.join("screens-training");
		ServerPlayer player = TestGame.serverPlayer(mc);
		mc.runTicks(10);
		FomekreforgedModVariables.PlayerVariables vars = TestGame.vars(player);
		CompoundTag combat = new CompoundTag(), punch = new CompoundTag();
		punch.m_128347_("value", 250);
		combat.m_128365_("punch_damage", punch);
		// attack_speed is an empty tag with no value; the row built for it must still read 0.0 of
		// 1000.0.
		combat.m_128365_("attack_speed", new CompoundTag());
		vars.trainingData.m_128365_("combat", combat);
		vars.syncPlayerVariables(player);
		inventoryButton(mc, 62);

		// button202 selects the Combat category, which is checked on the server's copy of the
		// variables.
		press(mc, "imagebutton_blank_button202");
		Thread.sleep(200);
		mc.runTick();
		assertEquals("Combat", vars.trainingGuiCategory);
		List<String> rows = new ArrayList<>();
		for (Object row : (List<?>) field(mc.f_91080_, "componentList"))
			rows.add(field(row, "text") + " " + field(row, "value") + "/" + field(row, "maxValue"));
		// Each row is rendered as "text value/maxValue"; both rows share the 1000.0 maximum and
		// keep the order of the tag.
		assertEquals(List.of("Punch Damage 250.0/1000.0", "Attack Speed 0.0/1000.0"), rows);
	}

	@Test
	void powerMenuNextSelectsTheNextPower() throws Exception {
		Minecraft mc = TestGame.join("screens-power");
		ServerPlayer player = TestGame.serverPlayer(mc);
		FomekreforgedModVariables.PlayerVariables vars = TestGame.vars(player);
		vars.slotLeftLeg = new ItemStack(FomekreforgedModItems.MULTIVERSAL_DEVICE.get());
		// Two powers: the device in the left leg slot grants multiversal_device after the ticks,
		// and demon_beast is added directly, so the list must hold 2.
		SuperpowerAddProcedure.execute(player.m_284548_(), player, player, false, "demon_beast");
		mc.runTicks(21);
		assertEquals(2, vars.playerPowerList.size());
		inventoryButton(mc, 86);
		String first = vars.selectedPowerGui;
		// The list order is not fixed, so the expected name is worked out from whichever power is
		// selected first.
		assertEquals(first.equals("demon_beast") ? "Demon Beast" : "Multiversal Device", field(mc.f_91080_, "powerName"));

		press(mc, "imagebutton_blank_button203");
		String next = first.equals("demon_beast") ? "multiversal_device" : "demon_beast";
		assertEquals(next, vars.selectedPowerGui);
		// After one press and tick, the server's copy and the client player's copy of
		// selectedPowerGui must already agree.
		assertEquals(next, TestGame.vars(mc.f_91074_).selectedPowerGui);
		assertEquals(next.equals("demon_beast") ? "Demon Beast" : "Multiversal Device", field(mc.f_91080_, "powerName"));

		// An ability icon that is no valid resource location is drawn as a missing icon.
		Files.writeString(TestGame.ROOT.resolve("tmp/fomekreforged/multiverse/" + FomekreforgedModVariables.MapVariables.get(player.m_9236_()).worldUUID + "/data/abilities/armor.json"),
				"{\"name\":\"Armor\",\"icon\":\"Bad Icon!\"}");
		press(mc, "imagebutton_blank_button203");
		// With two powers, at most two presses always reach demon_beast, whichever was selected
		// before.
		if (!vars.selectedPowerGui.equals("demon_beast"))
			press(mc, "imagebutton_blank_button203");
		// One full render makes the screen rebuild its rows, so the first row's icon falls back to
		// none.png.
		mc.f_91080_.m_88315_(new GuiGraphics(), 0, 0, 0);
		assertEquals("Demon Beast", field(mc.f_91080_, "powerName"));
		assertEquals("fomekreforged:textures/gui/icons/none.png", field(((List<?>) field(mc.f_91080_, "componentList")).get(0), "icon"));
	}

	@Test
	void cosmeticTabOpensTheCosmeticMenuAndItsTabsLeadBack() {
		Minecraft mc = TestGame.join("screens-cosmetic");
		inventoryButton(mc, 32);
		// The tab buttons share the same names on every screen: button20 is cosmetic, 201 extended
		// inventory, 202 training and 203 power.
		press(mc, "imagebutton_blank_button20");
		assertInstanceOf(CosmeticMenuScreen.class, mc.f_91080_);
		assertInstanceOf(CosmeticMenuMenu.class, TestGame.serverPlayer(mc).f_36096_);

		press(mc, "imagebutton_blank_button202");
		assertInstanceOf(TrainingMenuScreen.class, mc.f_91080_);
		press(mc, "imagebutton_blank_button20");
		assertInstanceOf(CosmeticMenuScreen.class, mc.f_91080_);
		press(mc, "imagebutton_blank_button203");
		assertInstanceOf(PowerMenuScreen.class, mc.f_91080_);
		// The extended inventory is reached from the cosmetic screen, and the server must then
		// hold its menu again.
		press(mc, "imagebutton_blank_button20");
		press(mc, "imagebutton_blank_button201");
		assertInstanceOf(ExtendedInventoryScreen.class, mc.f_91080_);
		assertInstanceOf(ExtendedInventoryMenu.class, TestGame.serverPlayer(mc).f_36096_);
	}
}
