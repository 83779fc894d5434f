/*
 * Runs at the end phase of each player tick event and, while the player has a
 * MultiversalDeviceGuiMenu open, treats the touch stored under "button0" in the player's variables
 * as a tap on the device screen. The device comes from the right arm slot if that slot holds one,
 * else from the left, and its "system" compound holds the OS state. When the device is on, the tap
 * is tested in turn against the taskbar, the home button and panel, the desktop icons and the
 * window buttons. Most hits replace TouchButton0 with an empty tag so that later tests skip it.
 * The state then goes back under "system" on the same slot, and TouchButton0 goes back as button0.
 */
package net.solrotec.fomekreforged.procedures;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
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
public class MultiversalDeviceHandlerProcedure {
	/**
	 * Only the END phase is handled, so the device logic runs once per tick event rather than
	 * twice.
	 */
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player);
		}
	}

	/**
	 * Entry point for callers that have no event; the logic below never reads the event argument.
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
		double app = 0;
		double column = 0;
		double appAmountY = 0;
		double row = 0;
		double appAmountX = 0;
		double homeX = 0;
		String intentname = "";
		ItemStack item = ItemStack.f_41583_;
		ItemStack holdItem = ItemStack.f_41583_;
		// Nothing happens unless the entity is a Player whose f_36096_ holds a
		// MultiversalDeviceGuiMenu.
		if ((entity instanceof Player _plrOpenMenu1&& _plrOpenMenu1.f_36096_ instanceof MultiversalDeviceGuiMenu) == true) {
			// The device worn on the right arm takes priority over the left one
			item = (((entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FomekreforgedModVariables.PlayerVariables())).slotRightArm.m_41720_() == FomekreforgedModItems.MULTIVERSAL_DEVICE
					.get() ? (entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FomekreforgedModVariables.PlayerVariables())).slotRightArm : (entity
							.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FomekreforgedModVariables.PlayerVariables())).slotLeftArm)).m_41777_();
			CompoundTag TouchInfo = new CompoundTag();
			CompoundTag TouchButton0 = new CompoundTag();
			CompoundTag TouchButton1 = new CompoundTag();
			TouchInfo = (entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FomekreforgedModVariables.PlayerVariables())).multiversalDeviceTouch
					.m_128423_("screen") instanceof CompoundTag _tag ? _tag.m_6426_() : new CompoundTag();
			TouchButton0 = (entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FomekreforgedModVariables.PlayerVariables())).multiversalDeviceTouch
					.m_128423_("button0") instanceof CompoundTag _tag ? _tag.m_6426_() : new CompoundTag();
			TouchButton1 = (entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FomekreforgedModVariables.PlayerVariables())).multiversalDeviceTouch
					.m_128423_("button1") instanceof CompoundTag _tag ? _tag.m_6426_() : new CompoundTag();
			CompoundTag deviceData = item.m_41784_();
			// Screen centre, used as the origin for all touch areas
			midX = (TouchInfo.m_128423_("width") instanceof IntTag _tag ? _tag.m_7047_() : 0) / 2;
			midY = (TouchInfo.m_128423_("height") instanceof IntTag _tag ? _tag.m_7047_() : 0) / 2;
			CompoundTag osData = deviceData.m_128423_("system") instanceof CompoundTag _tag ? _tag.m_6426_() : new CompoundTag();
			// A launchedApps entry that is not a compound, such as the empty string put below on
			// first use, reads as an empty compound, so no apps count as running.
			CompoundTag runningApps = osData.m_128423_("launchedApps") instanceof CompoundTag _tag ? _tag.m_6426_() : new CompoundTag();
			CompoundTag installedApps = osData.m_128423_("installedApps") instanceof CompoundTag _tag ? _tag.m_6426_() : new CompoundTag();
			CompoundTag settingsData = osData.m_128423_("settings") instanceof CompoundTag _tag ? _tag.m_6426_() : new CompoundTag();
			CompoundTag cacheData = osData.m_128423_("cache") instanceof CompoundTag _tag ? _tag.m_6426_() : new CompoundTag();
			// A device with no currentWindow is put on the desktop. These defaults reach the item
			// only through one of the write-backs further down.
			if (!osData.m_128441_("currentWindow")) {
				osData.m_128365_("currentWindow", StringTag.m_129297_("desktop"));
				osData.m_128365_("launchedApps", StringTag.m_129297_(""));
			}
			// Each device lists at least the Info and Link apps, which then fill desktop slots in
			// the key order that installedApps yields.
			if (!osData.m_128441_("installedApps")) {
				installedApps = new CompoundTag();
				installedApps.m_128365_("Info", StringTag.m_129297_(""));
				installedApps.m_128365_("Link", StringTag.m_129297_(""));
				osData.m_128365_("installedApps", installedApps);
			}
			// Only the presence of poweron matters; its value is an empty string.
			if (osData.m_128441_("poweron")) {
				// While a confirmWindow is present, no tap is tested and "system" is not written
				// back, but button0 is still stored back unchanged at the end.
				if (!osData.m_128441_("confirmWindow")) {
					// Taskbar icons of the launched apps
					if (!TouchButton0.m_128456_()) {
						mouseX = TouchButton0.m_128423_("x") instanceof IntTag _tag ? _tag.m_7047_() : 0;
						mouseY = TouchButton0.m_128423_("y") instanceof IntTag _tag ? _tag.m_7047_() : 0;
						app = 0;
						// Icon i covers x from midX-92+15i to midX-78+15i. With midX 160, icon 0
						// spans 68..82 and icon 1 spans 83..97. Only the first 17 keys (app 0..16)
						// are hit-tested.
						for (String runningAppsKeys : runningApps.m_128431_()) {
							if (app <= 16) {
								if (mouseX >= midX - (92 - (app * 15)) && mouseX <= midX - (78 - (app * 15)) && mouseY >= midY + 83 && mouseY <= midY + 97) {
									// Tapping the icon of an app that is not in front (another app,
									// or this one minimized to the desktop) brings it to front.
									// Tapping the icon of the app already in front returns to the
									// desktop.
									if (!runningAppsKeys.equals(osData.m_128423_("currentApp") instanceof StringTag _tag ? _tag.m_7916_() : "")
											|| !(osData.m_128423_("currentWindow") instanceof StringTag _tag ? _tag.m_7916_() : "").equals("app")) {
										osData.m_128365_("currentWindow", StringTag.m_129297_("app"));
										osData.m_128365_("currentApp", StringTag.m_129297_(runningAppsKeys));
										TouchButton0 = new CompoundTag();
										// The break stops hit-testing after a switch, so at most
										// one app is brought to front per tap.
										break;
									} else {
										// There is no break here, but the icons do not overlap, so
										// no later key can match the same point and the loop just
										// runs out.
										osData.m_128365_("currentApp", StringTag.m_129297_(""));
										osData.m_128365_("currentWindow", StringTag.m_129297_("desktop"));
										TouchButton0 = new CompoundTag();
									}
								}
								app = app + 1;
							}
						}
					}
					// Home button and its panel (power off, settings)
					if (!TouchButton0.m_128456_()) {
						mouseX = TouchButton0.m_128423_("x") instanceof IntTag _tag ? _tag.m_7047_() : 0;
						mouseY = TouchButton0.m_128423_("y") instanceof IntTag _tag ? _tag.m_7047_() : 0;
						// The home button spans x midX-109..midX-96 and y midY+84..midY+97.
						// Tapping it toggles the panel and consumes the tap.
						if (mouseX >= midX - 109 && mouseX <= midX - 96 && mouseY >= midY + 84 && mouseY <= midY + 97) {
							if (osData.m_128441_("homePanel")) {
								osData.m_128473_("homePanel");
								TouchButton0 = new CompoundTag();
							} else {
								osData.m_128365_("homePanel", StringTag.m_129297_(""));
								TouchButton0 = new CompoundTag();
							}
						} else if (osData.m_128441_("homePanel")) {
							if (!(mouseX >= midX - 109 && mouseX <= midX - 70 && mouseY >= midY + 57 && mouseY <= midY + 83)) {
								osData.m_128473_("homePanel");
							}
						}
						// Power off (x midX-110..midX-71, y midY+70..midY+81) and Settings (y
						// midY+58..midY+69) are rows inside the panel and act only while homePanel
						// is still set after the checks above. Once power off removes
						// currentWindow, the desktop and window tests below cannot match.
						if (mouseX >= midX - 110 && mouseX <= midX - 71 && mouseY >= midY + 70 && mouseY <= midY + 81 && osData.m_128441_("homePanel")) {
							osData.m_128473_("currentWindow");
							osData.m_128473_("currentApp");
							osData.m_128473_("launchedApps");
							osData.m_128473_("homePanel");
							osData.m_128473_("poweron");
							TouchButton0 = new CompoundTag();
						}
						// Opening Settings also registers it in runningApps, so it gets a taskbar
						// icon.
						if (mouseX >= midX - 110 && mouseX <= midX - 71 && mouseY >= midY + 58 && mouseY <= midY + 69 && osData.m_128441_("homePanel")) {
							osData.m_128365_("currentWindow", StringTag.m_129297_("app"));
							osData.m_128365_("currentApp", StringTag.m_129297_("Settings"));
							runningApps.m_128365_("Settings", StringTag.m_129297_(""));
							osData.m_128473_("homePanel");
							TouchButton0 = new CompoundTag();
						}
					}
					// Desktop icons, laid out in rows of 9
					if (!TouchButton0.m_128456_()) {
						// Icons are tested only while the desktop is shown, so a tap on an open
						// app's window never launches an app behind it.
						if ((osData.m_128423_("currentWindow") instanceof StringTag _tag ? _tag.m_7916_() : "").equals("desktop")) {
							mouseX = TouchButton0.m_128423_("x") instanceof IntTag _tag ? _tag.m_7047_() : 0;
							mouseY = TouchButton0.m_128423_("y") instanceof IntTag _tag ? _tag.m_7047_() : 0;
							column = 0;
							row = 0;
							app = 0;
							for (String installedAppsKeys : installedApps.m_128431_()) {
								if (app <= 53) {
									// Slot n sits in column n%9 and row n/9, on a 23-pixel pitch
									// across and a 25-pixel pitch down, each 19 pixels wide
									// inclusive. Slot 9 spans x midX-101..midX-83 and y
									// midY-45..midY-27. At most 54 slots (6 rows) are tested.
									if (mouseX >= (midX - 110) + (9 + (column * 23)) && mouseX <= (midX - 110) + (9 + (column * 23)) + 18 && mouseY >= (midY - 79) + (9 + (row * 25))
											&& mouseY <= (midY - 79) + (9 + (row * 25)) + 18) {
										// Launching brings the app to front and adds it to
										// runningApps. Launching an app that is already running
										// just sets its entry again, so each key appears once.
										osData.m_128365_("currentWindow", StringTag.m_129297_("app"));
										osData.m_128365_("currentApp", StringTag.m_129297_(installedAppsKeys));
										runningApps.m_128365_(installedAppsKeys, StringTag.m_129297_(""));
										TouchButton0 = new CompoundTag();
										break;
									}
									app = app + 1;
									column = column + 1;
									if (column >= 9) {
										column = 0;
										row = row + 1;
									}
								}
							}
						}
					}
					// Close and minimize buttons of the app window
					if ((osData.m_128423_("currentWindow") instanceof StringTag _tag ? _tag.m_7916_() : "").equals("app")) {
						if (!TouchButton0.m_128456_()) {
							mouseX = TouchButton0.m_128423_("x") instanceof IntTag _tag ? _tag.m_7047_() : 0;
							mouseY = TouchButton0.m_128423_("y") instanceof IntTag _tag ? _tag.m_7047_() : 0;
							// The close button spans x midX+101..midX+109 and y midY-78..midY-70.
							// It returns to the desktop and removes the current app from
							// runningApps, so its taskbar icon goes.
							if (mouseX >= midX + 101 && mouseX <= midX + 109 && mouseY >= midY - 78 && mouseY <= midY - 70) {
								osData.m_128365_("currentWindow", StringTag.m_129297_("desktop"));
								runningApps.m_128473_(osData.m_128423_("currentApp") instanceof StringTag _tag ? _tag.m_7916_() : "");
								TouchButton0 = new CompoundTag();
							}
						}
						if (!TouchButton0.m_128456_()) {
							mouseX = TouchButton0.m_128423_("x") instanceof IntTag _tag ? _tag.m_7047_() : 0;
							mouseY = TouchButton0.m_128423_("y") instanceof IntTag _tag ? _tag.m_7047_() : 0;
							// The minimize button sits just left of close, at x midX+92..midX+100.
							// It returns to the desktop but keeps the app in runningApps, so its
							// taskbar icon can bring it back.
							if (mouseX >= midX + 92 && mouseX <= midX + 100 && mouseY >= midY - 78 && mouseY <= midY - 70) {
								osData.m_128365_("currentWindow", StringTag.m_129297_("desktop"));
								TouchButton0 = new CompoundTag();
							}
						}
					}
					// Changes to osData only reach the item through the "system" put below. The
					// slot chosen must match the one that supplied the item above.
					osData.m_128365_("launchedApps", runningApps);
					osData.m_128365_("cache", cacheData);
					if ((entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FomekreforgedModVariables.PlayerVariables())).slotRightArm
							.m_41720_() == FomekreforgedModItems.MULTIVERSAL_DEVICE.get()) {
						CompoundTag slotTag = (entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FomekreforgedModVariables.PlayerVariables())).slotRightArm
								.m_41784_();
						slotTag.m_128365_("system", osData);
					} else {
						CompoundTag slotTag = (entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FomekreforgedModVariables.PlayerVariables())).slotLeftArm
								.m_41784_();
						slotTag.m_128365_("system", osData);
					}
				}
			} else {
				// Touching the screen while off powers the device on if it has energy
				if (!TouchButton0.m_128456_()) {
					mouseX = TouchButton0.m_128423_("x") instanceof IntTag _tag ? _tag.m_7047_() : 0;
					mouseY = TouchButton0.m_128423_("y") instanceof IntTag _tag ? _tag.m_7047_() : 0;
					// The whole screen rectangle counts, x midX-110..midX+110 and y
					// midY-79..midY+98. With no energy, the tap stays unconsumed and is stored
					// back as is.
					if (mouseX >= midX - 110 && mouseX <= midX + 110 && mouseY >= midY - 79 && mouseY <= midY + 98 && item.m_41784_().m_128459_("energy") > 0) {
						// Leftover confirm, panel and cache state is cleared so that none of it
						// carries into the new session.
						osData.m_128473_("confirmWindow");
						osData.m_128473_("confirmWindowType");
						osData.m_128473_("homePanel");
						osData.m_128473_("cache");
						osData.m_128365_("poweron", StringTag.m_129297_(""));
						// The touch that powered the device on is used up, so it is not taken as
						// a tap on the desktop in the next tick.
						TouchButton0 = new CompoundTag();
						if ((entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FomekreforgedModVariables.PlayerVariables())).slotRightArm
								.m_41720_() == FomekreforgedModItems.MULTIVERSAL_DEVICE.get()) {
							CompoundTag slotTag = (entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FomekreforgedModVariables.PlayerVariables())).slotRightArm
									.m_41784_();
							slotTag.m_128365_("system", osData);
						} else {
							CompoundTag slotTag = (entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FomekreforgedModVariables.PlayerVariables())).slotLeftArm
									.m_41784_();
							slotTag.m_128365_("system", osData);
						}
					}
				}
			}
			(entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FomekreforgedModVariables.PlayerVariables())).multiversalDeviceTouch.m_128365_("button0", TouchButton0);
		}
	}
}
