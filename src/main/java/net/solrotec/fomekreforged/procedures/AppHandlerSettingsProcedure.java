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

/**
 * Runs every player tick while a multiversal device menu is open, and turns stored clicks into
 * Settings app changes inside the device item's "system" tag.
 */
@Mod.EventBusSubscriber
public class AppHandlerSettingsProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Only the END phase is handled, so a click is processed once per tick instead of once per
		// phase.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player);
		}
	}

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
		ItemStack item = ItemStack.EMPTY;
		ItemStack holdItem = ItemStack.EMPTY;
		if (entity instanceof Player _player && _player.containerMenu instanceof MultiversalDeviceGuiMenu) {
			// The right arm slot is used when it holds the device; otherwise the left arm slot is
			// used, whatever it holds. This is a copy, so edits here never reach the slot; the tag
			// is written back further down.
			item = (((FomekreforgedModVariables.PlayerVariables) entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new FomekreforgedModVariables.PlayerVariables())).slotRightArm.getItem() == FomekreforgedModItems.MULTIVERSAL_DEVICE.get()
							? ((FomekreforgedModVariables.PlayerVariables) entity
									.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new FomekreforgedModVariables.PlayerVariables())).slotRightArm
							: ((FomekreforgedModVariables.PlayerVariables) entity
									.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new FomekreforgedModVariables.PlayerVariables())).slotLeftArm)
					.copy();
			CompoundTag screenData = new CompoundTag();
			CompoundTag button0 = new CompoundTag();
			CompoundTag button1 = new CompoundTag();
			// These touch tags are copies. Only button0 is stored back, at the end of the menu
			// branch: cleared if a handler used the click, unchanged otherwise.
			screenData = (((FomekreforgedModVariables.PlayerVariables) entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FomekreforgedModVariables.PlayerVariables())).multiversalDeviceTouch
					.get("screen") instanceof CompoundTag _tag ? _tag.copy() : new CompoundTag());
			button0 = (((FomekreforgedModVariables.PlayerVariables) entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FomekreforgedModVariables.PlayerVariables())).multiversalDeviceTouch
					.get("button0") instanceof CompoundTag _tag ? _tag.copy() : new CompoundTag());
			button1 = (((FomekreforgedModVariables.PlayerVariables) entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FomekreforgedModVariables.PlayerVariables())).multiversalDeviceTouch
					.get("button1") instanceof CompoundTag _tag ? _tag.copy() : new CompoundTag());
			CompoundTag datamap = item.getOrCreateTag();
			CompoundTag deviceData = datamap;
			// The division is done on ints before widening, so a width of 255 gives midX 127, not
			// 127.5. Every hit box below is an inclusive offset from this centre.
			midX = ((screenData.get("width") instanceof IntTag _tag ? _tag.getAsInt() : 0) / 2);
			midY = ((screenData.get("height") instanceof IntTag _tag ? _tag.getAsInt() : 0) / 2);
			// osData is a copy; the item changes only when it is put back under "system".
			CompoundTag osData = (deviceData.get("system") instanceof CompoundTag _tag ? _tag.copy() : new CompoundTag());
			CompoundTag launchedAppsData = (osData.get("launchedApps") instanceof CompoundTag _tag ? _tag.copy() : new CompoundTag());
			CompoundTag installedAppsData = (osData.get("installedApps") instanceof CompoundTag _tag ? _tag.copy() : new CompoundTag());
			CompoundTag settingsData = (osData.get("settings") instanceof CompoundTag _tag ? _tag.copy() : new CompoundTag());
			CompoundTag cacheData = (osData.get("cache") instanceof CompoundTag _tag ? _tag.copy() : new CompoundTag());
			// A missing settings tag gets idleShutdown 0. This default is stored only when
			// "poweron" is present, because only then is osData written back.
			if (!osData.contains("settings")) {
				settingsData.put("idleShutdown", DoubleTag.valueOf((double) 0));
				osData.put("settings", settingsData);
			}
			// Without "poweron" no click is handled and the item's tag is left as it was.
			if (osData.contains("poweron")) {
				if (!osData.contains("confirmWindow")) {
					// Page clicks count only while the Settings app is the current window.
					if (((osData.get("currentWindow") instanceof StringTag _tag ? _tag.getAsString() : "")).equals("app")
							&& ((osData.get("currentApp") instanceof StringTag _tag ? _tag.getAsString() : "")).equals("Settings")) {
						// Each handled click is replaced by an empty tag, so later checks in the
						// same tick skip it. The order of the checks decides which overlapping box
						// wins, and the sidebar tabs come first, so a tab click never also reaches
						// the page content.
						if (!button0.isEmpty()) {
							mouseX = (button0.get("x") instanceof IntTag _tag ? _tag.getAsInt() : 0);
							mouseY = (button0.get("y") instanceof IntTag _tag ? _tag.getAsInt() : 0);
							if (mouseX >= midX - 110 && mouseX <= midX - 51 && mouseY >= midY - 68 && mouseY <= midY - 60) {
								osData.put("currentSubApp", StringTag.valueOf("Apperance"));
								button0 = new CompoundTag();
							}
						}
						if (!button0.isEmpty()) {
							mouseX = (button0.get("x") instanceof IntTag _tag ? _tag.getAsInt() : 0);
							mouseY = (button0.get("y") instanceof IntTag _tag ? _tag.getAsInt() : 0);
							if (mouseX >= midX - 110 && mouseX <= midX - 51 && mouseY >= midY - 59 && mouseY <= midY - 51) {
								osData.put("currentSubApp", StringTag.valueOf("System"));
								button0 = new CompoundTag();
							}
						}
						if (((osData.get("currentSubApp") instanceof StringTag _tag ? _tag.getAsString() : "")).equals("Apperance")) {
							if (!button0.isEmpty()) {
								mouseX = (button0.get("x") instanceof IntTag _tag ? _tag.getAsInt() : 0);
								mouseY = (button0.get("y") instanceof IntTag _tag ? _tag.getAsInt() : 0);
								if (mouseX >= midX + 48 && mouseX <= midX + 52 && mouseY >= midY - 57 && mouseY <= midY - 53) {
									// The 24-hour clock setting is a presence flag; its empty
									// string value is never read here.
									if (settingsData.contains("use24hclock")) {
										settingsData.remove("use24hclock");
										button0 = new CompoundTag();
									} else {
										settingsData.put("use24hclock", StringTag.valueOf(""));
										button0 = new CompoundTag();
									}
								}
							}
						}
						if (((osData.get("currentSubApp") instanceof StringTag _tag ? _tag.getAsString() : "")).equals("System")) {
							if (!button0.isEmpty()) {
								mouseX = (button0.get("x") instanceof IntTag _tag ? _tag.getAsInt() : 0);
								mouseY = (button0.get("y") instanceof IntTag _tag ? _tag.getAsInt() : 0);
								// Clicking the dropdown toggle opens the shutdown list if it is
								// closed and closes it if it is open.
								if (mouseX >= midX + 47 && mouseX <= midX + 100 && mouseY >= midY - 59 && mouseY <= midY - 52) {
									if (cacheData.contains("systemSettings.ShutdownDropdown")) {
										cacheData.remove("systemSettings.ShutdownDropdown");
										button0 = new CompoundTag();
									} else {
										cacheData.put("systemSettings.ShutdownDropdown", StringTag.valueOf(""));
										button0 = new CompoundTag();
									}
								} else if (cacheData.contains("systemSettings.ShutdownDropdown")) {
									if (!(mouseX >= midX + 47 && mouseX <= midX + 100 && mouseY >= midY - 51 && mouseY <= midY - 6))
										cacheData.remove("systemSettings.ShutdownDropdown");
								}
							}
							// The option rows reuse mouseX and mouseY read above. Each row is 9
							// units high and neighbours share an edge, so a click exactly on midY
							// - 42 selects the first row.
							if (!button0.isEmpty() && cacheData.contains("systemSettings.ShutdownDropdown")) {
								if (mouseX >= midX + 47 && mouseX <= midX + 100 && mouseY >= midY - 51 && mouseY <= midY - 42) {
									settingsData.put("idleShutdown", DoubleTag.valueOf((double) (0)));
									cacheData.remove("systemSettings.ShutdownDropdown");
									button0 = new CompoundTag();
								}
							}
							if (!button0.isEmpty() && cacheData.contains("systemSettings.ShutdownDropdown")) {
								if (mouseX >= midX + 47 && mouseX <= midX + 100 && mouseY >= midY - 42 && mouseY <= midY - 33) {
									settingsData.put("idleShutdown", DoubleTag.valueOf((double) (12000)));
									cacheData.remove("systemSettings.ShutdownDropdown");
									button0 = new CompoundTag();
								}
							}
							if (!button0.isEmpty() && cacheData.contains("systemSettings.ShutdownDropdown")) {
								if (mouseX >= midX + 47 && mouseX <= midX + 100 && mouseY >= midY - 33 && mouseY <= midY - 24) {
									settingsData.put("idleShutdown", DoubleTag.valueOf((double) (9000)));
									cacheData.remove("systemSettings.ShutdownDropdown");
									button0 = new CompoundTag();
								}
							}
							if (!button0.isEmpty() && cacheData.contains("systemSettings.ShutdownDropdown")) {
								if (mouseX >= midX + 47 && mouseX <= midX + 100 && mouseY >= midY - 24 && mouseY <= midY - 15) {
									settingsData.put("idleShutdown", DoubleTag.valueOf((double) (6000)));
									cacheData.remove("systemSettings.ShutdownDropdown");
									button0 = new CompoundTag();
								}
							}
							if (!button0.isEmpty() && cacheData.contains("systemSettings.ShutdownDropdown")) {
								if (mouseX >= midX + 47 && mouseX <= midX + 100 && mouseY >= midY - 15 && mouseY <= midY - 6) {
									settingsData.put("idleShutdown", DoubleTag.valueOf((double) (3000)));
									cacheData.remove("systemSettings.ShutdownDropdown");
									button0 = new CompoundTag();
								}
							}
							if (!button0.isEmpty()) {
								mouseX = (button0.get("x") instanceof IntTag _tag ? _tag.getAsInt() : 0);
								mouseY = (button0.get("y") instanceof IntTag _tag ? _tag.getAsInt() : 0);
								// These two buttons only open a confirmation dialog; the reset
								// itself runs in the dialog branch on a later click.
								if (mouseX >= midX - 41 && mouseX <= midX + 29 && mouseY >= midY + 67 && mouseY <= midY + 79) {
									osData.put("confirmWindow", StringTag.valueOf(""));
									osData.put("confirmWindowType", StringTag.valueOf("defaultSettings"));
									button0 = new CompoundTag();
								}
							}
							if (!button0.isEmpty()) {
								mouseX = (button0.get("x") instanceof IntTag _tag ? _tag.getAsInt() : 0);
								mouseY = (button0.get("y") instanceof IntTag _tag ? _tag.getAsInt() : 0);
								if (mouseX >= midX + 30 && mouseX <= midX + 100 && mouseY >= midY + 67 && mouseY <= midY + 79) {
									osData.put("confirmWindow", StringTag.valueOf(""));
									osData.put("confirmWindowType", StringTag.valueOf("factoryReset"));
									button0 = new CompoundTag();
								}
							}
						}
					}
					// launchedApps goes back unchanged; settings and cache carry this tick's
					// edits.
					osData.put("launchedApps", launchedAppsData);
					osData.put("settings", settingsData);
					osData.put("cache", cacheData);
					// Writes go to the live slot stack, chosen with the same right-then-left rule
					// as item, not to the copy.
					if (((FomekreforgedModVariables.PlayerVariables) entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new FomekreforgedModVariables.PlayerVariables())).slotRightArm.getItem() == FomekreforgedModItems.MULTIVERSAL_DEVICE.get()) {
						CompoundTag slotTag = ((FomekreforgedModVariables.PlayerVariables) entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new FomekreforgedModVariables.PlayerVariables())).slotRightArm.getOrCreateTag();
						slotTag.put("system", osData);
					} else {
						CompoundTag slotTag = ((FomekreforgedModVariables.PlayerVariables) entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new FomekreforgedModVariables.PlayerVariables())).slotLeftArm.getOrCreateTag();
						slotTag.put("system", osData);
					}
				} else {
					// While a confirmation dialog is open, only its two buttons respond and the
					// settings page ignores clicks.
					if (((osData.get("currentWindow") instanceof StringTag _tag ? _tag.getAsString() : "")).equals("app")
							&& ((osData.get("currentApp") instanceof StringTag _tag ? _tag.getAsString() : "")).equals("Settings")) {
						if (((osData.get("confirmWindowType") instanceof StringTag _tag ? _tag.getAsString() : "")).equals("defaultSettings")) {
							if (!button0.isEmpty()) {
								mouseX = (button0.get("x") instanceof IntTag _tag ? _tag.getAsInt() : 0);
								mouseY = (button0.get("y") instanceof IntTag _tag ? _tag.getAsInt() : 0);
								// Confirming removes "settings", so the next tick recreates it
								// with idleShutdown 0.
								if (mouseX >= midX - 48 && mouseX <= midX - 1 && mouseY >= midY + 12 && mouseY <= midY + 23) {
									osData.remove("confirmWindow");
									osData.remove("confirmWindowType");
									osData.remove("settings");
									button0 = new CompoundTag();
								}
							}
							if (!button0.isEmpty()) {
								mouseX = (button0.get("x") instanceof IntTag _tag ? _tag.getAsInt() : 0);
								mouseY = (button0.get("y") instanceof IntTag _tag ? _tag.getAsInt() : 0);
								// Cancelling closes the dialog and keeps every setting.
								if (mouseX >= midX + 1 && mouseX <= midX + 48 && mouseY >= midY + 12 && mouseY <= midY + 23) {
									osData.remove("confirmWindow");
									osData.remove("confirmWindowType");
									button0 = new CompoundTag();
								}
							}
						}
						if (((osData.get("confirmWindowType") instanceof StringTag _tag ? _tag.getAsString() : "")).equals("factoryReset")) {
							if (!button0.isEmpty()) {
								mouseX = (button0.get("x") instanceof IntTag _tag ? _tag.getAsInt() : 0);
								mouseY = (button0.get("y") instanceof IntTag _tag ? _tag.getAsInt() : 0);
								if (mouseX >= midX - 48 && mouseX <= midX - 1 && mouseY >= midY + 12 && mouseY <= midY + 23) {
									// Confirming a factory reset replaces the whole system tag
									// with an empty one, which also drops "poweron".
									osData = new CompoundTag();
									button0 = new CompoundTag();
								}
							}
							if (!button0.isEmpty()) {
								mouseX = (button0.get("x") instanceof IntTag _tag ? _tag.getAsInt() : 0);
								mouseY = (button0.get("y") instanceof IntTag _tag ? _tag.getAsInt() : 0);
								if (mouseX >= midX + 1 && mouseX <= midX + 48 && mouseY >= midY + 12 && mouseY <= midY + 23) {
									osData.remove("confirmWindow");
									osData.remove("confirmWindowType");
									button0 = new CompoundTag();
								}
							}
						}
					}
					// Only osData is stored here, because settingsData and cacheData are not
					// edited in this branch.
					if (((FomekreforgedModVariables.PlayerVariables) entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new FomekreforgedModVariables.PlayerVariables())).slotRightArm.getItem() == FomekreforgedModItems.MULTIVERSAL_DEVICE.get()) {
						CompoundTag slotTag = ((FomekreforgedModVariables.PlayerVariables) entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new FomekreforgedModVariables.PlayerVariables())).slotRightArm.getOrCreateTag();
						slotTag.put("system", osData);
					} else {
						CompoundTag slotTag = ((FomekreforgedModVariables.PlayerVariables) entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new FomekreforgedModVariables.PlayerVariables())).slotLeftArm.getOrCreateTag();
						slotTag.put("system", osData);
					}
				}
			}
			((FomekreforgedModVariables.PlayerVariables) entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new FomekreforgedModVariables.PlayerVariables())).multiversalDeviceTouch.put("button0", button0);
		}
	}
}
