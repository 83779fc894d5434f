/*
 * Handles clicks in the Settings app of the multiversal device screen at the end of every player
 * tick while that menu is open. The device is the right-arm slot if it holds the device, otherwise
 * the left-arm slot. The code reads copies of the device's "system" compound and of the player's
 * touch data, then tests the pending click in button0 against rectangles measured from the screen
 * centre. Matching clicks edit the settings, the cache or the dialog keys. When the device is
 * powered on, the edited system compound is written back into the slot's tag.
 */
package net.solrotec.fomekreforged.procedures;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.solrotec.fomekreforged.init.FomekreforgedModItems;
import net.solrotec.fomekreforged.network.FomekreforgedModVariables;
import net.solrotec.fomekreforged.world.inventory.MultiversalDeviceGuiMenu;

@Mod.EventBusSubscriber
public class AppHandlerSettingsProcedure {
	/**
	 * The tick event fires in both the START and END phases, so filtering on END handles each
	 * click once per tick.
	 */
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player);
		}
	}

	/**
	 * Entry point for callers with no event; the handler below never reads the event argument.
	 */
	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		double midY = 0;
		double midX = 0;
		double mouseX = 0;
		double mouseY = 0;
		double loop = 0;
		double minutes = 0;
		double verticalRow = 0;
		double adjustedTime = 0;
		double horizontalAppsAmount = 0;
		double hour = 0;
		String clockSuffix = "";
		ItemStack item = ItemStack.f_41583_;
		ItemStack holdItem = ItemStack.f_41583_;
		// Work only happens while the player's open container menu is the device GUI; clicks
		// stored in the touch data stay unprocessed while any other screen is open.
		if (entity instanceof Player _player && _player.f_36096_ instanceof MultiversalDeviceGuiMenu) {
			// Copy of the device stack: the right-arm slot when it holds the device, otherwise the
			// left-arm slot, with no item check. Edits go into copies of its data and reach the
			// real slot stack only in the write-back further down.
			item = (((FomekreforgedModVariables.PlayerVariables) entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new FomekreforgedModVariables.PlayerVariables())).slotRightArm.m_41720_() == FomekreforgedModItems.MULTIVERSAL_DEVICE.get()
							? ((FomekreforgedModVariables.PlayerVariables) entity
									.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new FomekreforgedModVariables.PlayerVariables())).slotRightArm
							: ((FomekreforgedModVariables.PlayerVariables) entity
									.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new FomekreforgedModVariables.PlayerVariables())).slotLeftArm)
					.m_41777_();
			// button0 is stored back into the touch data at the end whenever the device menu is
			// open. It is emptied if a region consumed the click and left unchanged otherwise.
			CompoundTag screenData = new CompoundTag();
			CompoundTag button0 = new CompoundTag();
			CompoundTag button1 = new CompoundTag();
			// A missing or non-compound entry yields an empty tag, so with no pending click
			// button0 is empty and every hit test is skipped.
			screenData = (((FomekreforgedModVariables.PlayerVariables) entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FomekreforgedModVariables.PlayerVariables())).multiversalDeviceTouch
					.m_128423_("screen") instanceof CompoundTag _tag ? _tag.m_6426_() : new CompoundTag());
			button0 = (((FomekreforgedModVariables.PlayerVariables) entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FomekreforgedModVariables.PlayerVariables())).multiversalDeviceTouch
					.m_128423_("button0") instanceof CompoundTag _tag ? _tag.m_6426_() : new CompoundTag());
			button1 = (((FomekreforgedModVariables.PlayerVariables) entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FomekreforgedModVariables.PlayerVariables())).multiversalDeviceTouch
					.m_128423_("button1") instanceof CompoundTag _tag ? _tag.m_6426_() : new CompoundTag());
			CompoundTag deviceData = item.m_41784_();
			// Integer halves of the screen size, so a width of 255 gives midX 127. Every rectangle
			// below is offset from these centres; with width 320 the Apperance tab spans x 50 to
			// 109.
			midX = ((screenData.m_128423_("width") instanceof IntTag _tag ? _tag.m_7047_() : 0) / 2);
			midY = ((screenData.m_128423_("height") instanceof IntTag _tag ? _tag.m_7047_() : 0) / 2);
			// osData is a copy, so nothing changes on the device until it is put back into a slot
			// tag.
			CompoundTag osData = (deviceData.m_128423_("system") instanceof CompoundTag _tag ? _tag.m_6426_() : new CompoundTag());
			CompoundTag launchedAppsData = (osData.m_128423_("launchedApps") instanceof CompoundTag _tag ? _tag.m_6426_() : new CompoundTag());
			CompoundTag installedAppsData = (osData.m_128423_("installedApps") instanceof CompoundTag _tag ? _tag.m_6426_() : new CompoundTag());
			CompoundTag settingsData = (osData.m_128423_("settings") instanceof CompoundTag _tag ? _tag.m_6426_() : new CompoundTag());
			CompoundTag cacheData = (osData.m_128423_("cache") instanceof CompoundTag _tag ? _tag.m_6426_() : new CompoundTag());
			// Seeds settings with idleShutdown 0 when the key is absent. This also rebuilds the
			// defaults on the tick after a default-settings confirm removes the key.
			if (!osData.m_128441_("settings")) {
				settingsData.m_128365_("idleShutdown", DoubleTag.m_128500_((double) 0));
				osData.m_128365_("settings", settingsData);
			}
			// All handling needs the poweron key. Without it the system compound is never written
			// back, so the settings seeded above are dropped for that tick.
			if (osData.m_128441_("poweron")) {
				// With no confirmWindow key the Settings screen itself is hit-tested; otherwise
				// only the confirm dialog's two buttons are.
				if (!osData.m_128441_("confirmWindow")) {
					if (((osData.m_128423_("currentWindow") instanceof StringTag _tag ? _tag.m_7916_() : "")).equals("app")
							&& ((osData.m_128423_("currentApp") instanceof StringTag _tag ? _tag.m_7916_() : "")).equals("Settings")) {
						// A test reads the click only while button0 is non-empty and empties it on
						// a match, so a consumed click skips every later test in this tick.
						// Missing coordinates read as 0.
						if (!button0.m_128456_()) {
							mouseX = (button0.m_128423_("x") instanceof IntTag _tag ? _tag.m_7047_() : 0);
							mouseY = (button0.m_128423_("y") instanceof IntTag _tag ? _tag.m_7047_() : 0);
							// Tab rectangles share columns midX-110 to midX-51: "Apperance" covers
							// rows midY-68 to midY-60 and System covers midY-59 to midY-51, with
							// all bounds inclusive.
							if (mouseX >= midX - 110 && mouseX <= midX - 51 && mouseY >= midY - 68 && mouseY <= midY - 60) {
								osData.m_128365_("currentSubApp", StringTag.m_129297_("Apperance"));
								button0 = new CompoundTag();
							}
						}
						if (!button0.m_128456_()) {
							mouseX = (button0.m_128423_("x") instanceof IntTag _tag ? _tag.m_7047_() : 0);
							mouseY = (button0.m_128423_("y") instanceof IntTag _tag ? _tag.m_7047_() : 0);
							if (mouseX >= midX - 110 && mouseX <= midX - 51 && mouseY >= midY - 59 && mouseY <= midY - 51) {
								osData.m_128365_("currentSubApp", StringTag.m_129297_("System"));
								button0 = new CompoundTag();
							}
						}
						// The sub-app checks run after the tab checks. A tab click has already
						// emptied button0, so switching tabs never also presses a control in the
						// new tab.
						if (((osData.m_128423_("currentSubApp") instanceof StringTag _tag ? _tag.m_7916_() : "")).equals("Apperance")) {
							if (!button0.m_128456_()) {
								mouseX = (button0.m_128423_("x") instanceof IntTag _tag ? _tag.m_7047_() : 0);
								mouseY = (button0.m_128423_("y") instanceof IntTag _tag ? _tag.m_7047_() : 0);
								// The 24-hour toggle is a 5x5 box. Its flag is a key holding an
								// empty string, and only the key's presence matters.
								if (mouseX >= midX + 48 && mouseX <= midX + 52 && mouseY >= midY - 57 && mouseY <= midY - 53) {
									if (settingsData.m_128441_("use24hclock")) {
										settingsData.m_128473_("use24hclock");
										button0 = new CompoundTag();
									} else {
										settingsData.m_128365_("use24hclock", StringTag.m_129297_(""));
										button0 = new CompoundTag();
									}
								}
							}
						}
						if (((osData.m_128423_("currentSubApp") instanceof StringTag _tag ? _tag.m_7916_() : "")).equals("System")) {
							if (!button0.m_128456_()) {
								mouseX = (button0.m_128423_("x") instanceof IntTag _tag ? _tag.m_7047_() : 0);
								mouseY = (button0.m_128423_("y") instanceof IntTag _tag ? _tag.m_7047_() : 0);
								// Clicking the dropdown header (columns midX+47 to midX+100, rows
								// midY-59 to midY-52) toggles the open flag kept in the cache
								// compound.
								if (mouseX >= midX + 47 && mouseX <= midX + 100 && mouseY >= midY - 59 && mouseY <= midY - 52) {
									if (cacheData.m_128441_("systemSettings.ShutdownDropdown")) {
										cacheData.m_128473_("systemSettings.ShutdownDropdown");
										button0 = new CompoundTag();
									} else {
										cacheData.m_128365_("systemSettings.ShutdownDropdown", StringTag.m_129297_(""));
										button0 = new CompoundTag();
									}
								} else if (cacheData.m_128441_("systemSettings.ShutdownDropdown")) {
									if (!(mouseX >= midX + 47 && mouseX <= midX + 100 && mouseY >= midY - 51 && mouseY <= midY - 6))
										cacheData.m_128473_("systemSettings.ShutdownDropdown");
								}
							}
							// List rows use the header's columns and are 9 pixels tall, running
							// from midY-51 down to midY-6. They choose idleShutdown 0, 12000,
							// 9000, 6000 and 3000, reusing the coordinates read above.
							// Neighbouring rows share a boundary and the upper row wins: a click
							// at midY-42 selects 0 because that test runs first and empties
							// button0.
							if (!button0.m_128456_() && cacheData.m_128441_("systemSettings.ShutdownDropdown")) {
								if (mouseX >= midX + 47 && mouseX <= midX + 100 && mouseY >= midY - 51 && mouseY <= midY - 42) {
									settingsData.m_128365_("idleShutdown", DoubleTag.m_128500_((double) (0)));
									cacheData.m_128473_("systemSettings.ShutdownDropdown");
									button0 = new CompoundTag();
								}
							}
							if (!button0.m_128456_() && cacheData.m_128441_("systemSettings.ShutdownDropdown")) {
								if (mouseX >= midX + 47 && mouseX <= midX + 100 && mouseY >= midY - 42 && mouseY <= midY - 33) {
									settingsData.m_128365_("idleShutdown", DoubleTag.m_128500_((double) (12000)));
									cacheData.m_128473_("systemSettings.ShutdownDropdown");
									button0 = new CompoundTag();
								}
							}
							if (!button0.m_128456_() && cacheData.m_128441_("systemSettings.ShutdownDropdown")) {
								if (mouseX >= midX + 47 && mouseX <= midX + 100 && mouseY >= midY - 33 && mouseY <= midY - 24) {
									settingsData.m_128365_("idleShutdown", DoubleTag.m_128500_((double) (9000)));
									cacheData.m_128473_("systemSettings.ShutdownDropdown");
									button0 = new CompoundTag();
								}
							}
							if (!button0.m_128456_() && cacheData.m_128441_("systemSettings.ShutdownDropdown")) {
								if (mouseX >= midX + 47 && mouseX <= midX + 100 && mouseY >= midY - 24 && mouseY <= midY - 15) {
									settingsData.m_128365_("idleShutdown", DoubleTag.m_128500_((double) (6000)));
									cacheData.m_128473_("systemSettings.ShutdownDropdown");
									button0 = new CompoundTag();
								}
							}
							if (!button0.m_128456_() && cacheData.m_128441_("systemSettings.ShutdownDropdown")) {
								if (mouseX >= midX + 47 && mouseX <= midX + 100 && mouseY >= midY - 15 && mouseY <= midY - 6) {
									settingsData.m_128365_("idleShutdown", DoubleTag.m_128500_((double) (3000)));
									cacheData.m_128473_("systemSettings.ShutdownDropdown");
									button0 = new CompoundTag();
								}
							}
							// The two bottom buttons do not act directly. They set confirmWindow
							// and record the action in confirmWindowType, and the next tick takes
							// the dialog branch.
							if (!button0.m_128456_()) {
								mouseX = (button0.m_128423_("x") instanceof IntTag _tag ? _tag.m_7047_() : 0);
								mouseY = (button0.m_128423_("y") instanceof IntTag _tag ? _tag.m_7047_() : 0);
								if (mouseX >= midX - 41 && mouseX <= midX + 29 && mouseY >= midY + 67 && mouseY <= midY + 79) {
									osData.m_128365_("confirmWindow", StringTag.m_129297_(""));
									osData.m_128365_("confirmWindowType", StringTag.m_129297_("defaultSettings"));
									button0 = new CompoundTag();
								}
							}
							if (!button0.m_128456_()) {
								mouseX = (button0.m_128423_("x") instanceof IntTag _tag ? _tag.m_7047_() : 0);
								mouseY = (button0.m_128423_("y") instanceof IntTag _tag ? _tag.m_7047_() : 0);
								if (mouseX >= midX + 30 && mouseX <= midX + 100 && mouseY >= midY + 67 && mouseY <= midY + 79) {
									osData.m_128365_("confirmWindow", StringTag.m_129297_(""));
									osData.m_128365_("confirmWindowType", StringTag.m_129297_("factoryReset"));
									button0 = new CompoundTag();
								}
							}
						}
					}
					// Puts the edited copies back into osData so the write-back below includes
					// them.
					osData.m_128365_("launchedApps", launchedAppsData);
					osData.m_128365_("settings", settingsData);
					osData.m_128365_("cache", cacheData);
					// The write-back repeats the slot choice and stores the system compound in
					// that real stack's tag, creating the tag if needed.
					if (((FomekreforgedModVariables.PlayerVariables) entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new FomekreforgedModVariables.PlayerVariables())).slotRightArm.m_41720_() == FomekreforgedModItems.MULTIVERSAL_DEVICE.get()) {
						CompoundTag slotTag = ((FomekreforgedModVariables.PlayerVariables) entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new FomekreforgedModVariables.PlayerVariables())).slotRightArm.m_41784_();
						slotTag.m_128365_("system", osData);
					} else {
						CompoundTag slotTag = ((FomekreforgedModVariables.PlayerVariables) entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new FomekreforgedModVariables.PlayerVariables())).slotLeftArm.m_41784_();
						slotTag.m_128365_("system", osData);
					}
				} else {
					// In the dialog, both buttons sit in rows midY+12 to midY+23. The left button
					// (midX-48 to midX-1) confirms, and the right button (midX+1 to midX+48)
					// cancels by removing the dialog keys.
					if (((osData.m_128423_("currentWindow") instanceof StringTag _tag ? _tag.m_7916_() : "")).equals("app")
							&& ((osData.m_128423_("currentApp") instanceof StringTag _tag ? _tag.m_7916_() : "")).equals("Settings")) {
						if (((osData.m_128423_("confirmWindowType") instanceof StringTag _tag ? _tag.m_7916_() : "")).equals("defaultSettings")) {
							if (!button0.m_128456_()) {
								mouseX = (button0.m_128423_("x") instanceof IntTag _tag ? _tag.m_7047_() : 0);
								mouseY = (button0.m_128423_("y") instanceof IntTag _tag ? _tag.m_7047_() : 0);
								if (mouseX >= midX - 48 && mouseX <= midX - 1 && mouseY >= midY + 12 && mouseY <= midY + 23) {
									osData.m_128473_("confirmWindow");
									osData.m_128473_("confirmWindowType");
									// Removing settings makes the seeding step rebuild the
									// defaults next tick, so the clock toggle and the shutdown
									// choice revert.
									osData.m_128473_("settings");
									button0 = new CompoundTag();
								}
							}
							if (!button0.m_128456_()) {
								mouseX = (button0.m_128423_("x") instanceof IntTag _tag ? _tag.m_7047_() : 0);
								mouseY = (button0.m_128423_("y") instanceof IntTag _tag ? _tag.m_7047_() : 0);
								if (mouseX >= midX + 1 && mouseX <= midX + 48 && mouseY >= midY + 12 && mouseY <= midY + 23) {
									osData.m_128473_("confirmWindow");
									osData.m_128473_("confirmWindowType");
									button0 = new CompoundTag();
								}
							}
						}
						if (((osData.m_128423_("confirmWindowType") instanceof StringTag _tag ? _tag.m_7916_() : "")).equals("factoryReset")) {
							if (!button0.m_128456_()) {
								mouseX = (button0.m_128423_("x") instanceof IntTag _tag ? _tag.m_7047_() : 0);
								mouseY = (button0.m_128423_("y") instanceof IntTag _tag ? _tag.m_7047_() : 0);
								if (mouseX >= midX - 48 && mouseX <= midX - 1 && mouseY >= midY + 12 && mouseY <= midY + 23) {
									// Factory reset replaces the whole system compound with an
									// empty one. Once written back, the poweron key is gone too,
									// so later ticks do nothing more here.
									osData = new CompoundTag();
									button0 = new CompoundTag();
								}
							}
							if (!button0.m_128456_()) {
								mouseX = (button0.m_128423_("x") instanceof IntTag _tag ? _tag.m_7047_() : 0);
								mouseY = (button0.m_128423_("y") instanceof IntTag _tag ? _tag.m_7047_() : 0);
								if (mouseX >= midX + 1 && mouseX <= midX + 48 && mouseY >= midY + 12 && mouseY <= midY + 23) {
									osData.m_128473_("confirmWindow");
									osData.m_128473_("confirmWindowType");
									button0 = new CompoundTag();
								}
							}
						}
					}
					// Only osData is written in this branch, because settings and cache were not
					// edited here.
					if (((FomekreforgedModVariables.PlayerVariables) entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new FomekreforgedModVariables.PlayerVariables())).slotRightArm.m_41720_() == FomekreforgedModItems.MULTIVERSAL_DEVICE.get()) {
						CompoundTag slotTag = ((FomekreforgedModVariables.PlayerVariables) entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new FomekreforgedModVariables.PlayerVariables())).slotRightArm.m_41784_();
						slotTag.m_128365_("system", osData);
					} else {
						CompoundTag slotTag = ((FomekreforgedModVariables.PlayerVariables) entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new FomekreforgedModVariables.PlayerVariables())).slotLeftArm.m_41784_();
						slotTag.m_128365_("system", osData);
					}
				}
			}
			((FomekreforgedModVariables.PlayerVariables) entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new FomekreforgedModVariables.PlayerVariables())).multiversalDeviceTouch.m_128365_("button0", button0);
		}
	}
}
