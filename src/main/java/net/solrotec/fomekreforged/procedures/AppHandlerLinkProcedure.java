/*
 * Handles taps in the Link app of the multiversal device on every player tick while the player has
 * a MultiversalDeviceGuiMenu open. The tick handler calls execute, which reads the pending tap
 * from the "button0" entry of the player's multiversalDeviceTouch data and the screen size from
 * its "screen" entry. It reads the device's "system" data from the right-arm slot when that slot
 * holds a MULTIVERSAL_DEVICE, and from the left-arm slot otherwise. With no confirm dialog open, a
 * tap can select a link from the list or open a closeRift or changeDestination dialog. With a
 * dialog open, a tap confirms, cancels or types destination digits, and a confirmation writes a
 * task into the linked block's persistent data.
 */
package net.solrotec.fomekreforged.procedures;

import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.solrotec.fomekreforged.init.FomekreforgedModItems;
import net.solrotec.fomekreforged.network.FomekreforgedModVariables;
import net.solrotec.fomekreforged.world.inventory.MultiversalDeviceGuiMenu;

/**
 * Makes Forge register the static onPlayerTick as an event subscriber. The class keeps no state of
 * its own, so every value is rebuilt from NBT on each tick.
 */
@Mod.EventBusSubscriber
public class AppHandlerLinkProcedure {
	/**
	 * Forge fires PlayerTickEvent in both the START and END phases of a player's tick.
	 */
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Acting only in the END phase makes the handler run once per tick instead of twice.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player.m_9236_(), event.player);
		}
	}

	/**
	 * Runs the same handling without an event and passes null for it. The private execute never
	 * reads the event.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	/**
	 * Every hit box below is inclusive at both ends and is measured from the screen centre (midX,
	 * midY). A tap is handled through nested gates: the menu must be open, "poweron" must be
	 * present, and then "confirmWindow" decides whether the tap is read as a normal Link-app tap
	 * or as a dialog tap.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		ItemStack item = ItemStack.f_41583_;
		ItemStack holdItem = ItemStack.f_41583_;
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
		double z_ = 0;
		double y_ = 0;
		double x_ = 0;
		String clockSuffix = "";
		String loopString = "";
		String riftDestinationString = "";
		// For non-players, or for players in any other menu, nothing below runs and the tap entry
		// is left untouched.
		if (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.f_36096_ instanceof MultiversalDeviceGuiMenu) {
			// the device worn on the right arm takes precedence over the left one
			item = ((entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FomekreforgedModVariables.PlayerVariables())).slotRightArm.m_41720_() == FomekreforgedModItems.MULTIVERSAL_DEVICE.get()
					? (entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FomekreforgedModVariables.PlayerVariables())).slotRightArm
					: (entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FomekreforgedModVariables.PlayerVariables())).slotLeftArm).m_41777_();
			// button0 carries the pending tap. Each hit replaces it with an empty tag. Because
			// button0 is stored back into multiversalDeviceTouch at the very end, an empty tag
			// consumes the tap, so neither the later checks in this tick nor the next tick act on
			// it again.
			CompoundTag screenData = new CompoundTag();
			CompoundTag button0 = new CompoundTag();
			CompoundTag button1 = new CompoundTag();
			// Any missing or non-compound entry becomes an empty tag. With no "screen" data, for
			// example, width and height read as 0, so midX and midY are both 0.
			screenData = ((entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FomekreforgedModVariables.PlayerVariables())).multiversalDeviceTouch.m_128423_("screen") instanceof CompoundTag _tag
					? _tag.m_6426_()
					: new CompoundTag());
			button0 = ((entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FomekreforgedModVariables.PlayerVariables())).multiversalDeviceTouch.m_128423_("button0") instanceof CompoundTag _tag
					? _tag.m_6426_()
					: new CompoundTag());
			button1 = ((entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FomekreforgedModVariables.PlayerVariables())).multiversalDeviceTouch.m_128423_("button1") instanceof CompoundTag _tag
					? _tag.m_6426_()
					: new CompoundTag());
			// item comes from the slot picked by the same right-arm test that chooses where
			// "system" is written back, so reads and writes go to the same device.
			CompoundTag deviceData = item.m_41784_();
			// The int is halved before it is widened to double, so an odd width loses the half: a
			// width of 427 gives midX 213, not 213.5.
			midX = (((screenData.m_128423_("width") instanceof IntTag _iT ? _iT.m_7047_() : 0)) / 2);
			midY = (((screenData.m_128423_("height") instanceof IntTag _iT ? _iT.m_7047_() : 0)) / 2);
			CompoundTag osData = (deviceData.m_128423_("system") instanceof CompoundTag _tag ? _tag.m_6426_() : new CompoundTag());
			CompoundTag launchedAppsData = (osData.m_128423_("launchedApps") instanceof CompoundTag _tag ? _tag.m_6426_() : new CompoundTag());
			CompoundTag installedAppsData = (osData.m_128423_("installedApps") instanceof CompoundTag _tag ? _tag.m_6426_() : new CompoundTag());
			CompoundTag settingsData = (osData.m_128423_("settings") instanceof CompoundTag _tag ? _tag.m_6426_() : new CompoundTag());
			CompoundTag cacheData = (osData.m_128423_("cache") instanceof CompoundTag _tag ? _tag.m_6426_() : new CompoundTag());
			// appDataLink and appData are both read from the "appDataLink" entry. A new selection
			// is written into appDataLink, while the action blocks below read selectedLink from
			// appData.
			CompoundTag appDataLink = (osData.m_128423_("appDataLink") instanceof CompoundTag _tag ? _tag.m_6426_() : new CompoundTag());
			CompoundTag appData = (osData.m_128423_("appDataLink") instanceof CompoundTag _tag ? _tag.m_6426_() : new CompoundTag());
			// Without "poweron", neither branch runs and the device's system data is not written
			// back; only the unchanged tap entry is stored at the end.
			if (osData.m_128441_("poweron")) {
				// In this file "confirmWindow" is only ever set to an empty string. Its presence
				// alone selects the branch, so a tap is handled either as a normal Link tap or as
				// a dialog tap, never as both.
				if (!osData.m_128441_("confirmWindow")) {
					// With no dialog open, three blocks test the same tap in order: list
					// selection, then the close-rift button, then the change-destination button.
					if ((osData.m_128423_("currentWindow") instanceof StringTag _stringTag ? _stringTag.m_7916_() : "").equals("app")
							&& (osData.m_128423_("currentApp") instanceof StringTag _stringTag ? _stringTag.m_7916_() : "").equals("Link")) {
						appDataLink = (osData.m_128423_("appDataLink") instanceof CompoundTag _tag ? _tag.m_6426_() : new CompoundTag());
						// linkList maps each link key to a compound holding x, y, z, earthID and
						// dimension.
						CompoundTag linkListData = (appDataLink.m_128423_("linkList") instanceof CompoundTag _tag ? _tag.m_6426_() : new CompoundTag());
						// A tap that misses every row stays in button0 and is then tested against
						// the action buttons below.
						if (!button0.m_128456_()) {
							mouseX = button0.m_128423_("x") instanceof IntTag _iT ? _iT.m_7047_() : 0;
							mouseY = button0.m_128423_("y") instanceof IntTag _iT ? _iT.m_7047_() : 0;
							loop = 0;
							// each link occupies one 9-pixel row of the list
							for (String loop_s : linkListData.m_128431_()) {
								CompoundTag linkData = (linkListData.m_128423_(loop_s) instanceof CompoundTag _tag ? _tag.m_6426_() : new CompoundTag());
								// The row index counts every key visited, so row n is the n-th key
								// in the key set's iteration order. Row n spans x
								// midX-110..midX-51 and y midY-68+9n..midY-60+9n; row 0 is
								// midY-68..midY-60 and row 1 is midY-59..midY-51, so the rows
								// touch without overlapping.
								if (mouseX >= midX - 110 && (mouseX <= midX - 51) && (mouseY >= midY - (68 - loop * 9)) && (mouseY <= midY - (60 - loop * 9))) {
									// The key itself is stored as selectedLink. The break below
									// stops the scan, so a tap selects at most one row.
									appDataLink.m_128365_("selectedLink", StringTag.m_129297_(loop_s));
									button0 = new CompoundTag();
									break;
								}
								loop = loop + 1;
							}
						}
					}
					// This block and the next one share the same preconditions: the link is in
					// this earthID and dimension, its chunk lookup is non-null, and the block
					// there has "rift" set, energy above 0 and "isWorking" not set. Only the hit
					// box differs.
					if ((osData.m_128423_("currentWindow") instanceof StringTag _stringTag ? _stringTag.m_7916_() : "").equals("app")
							&& (osData.m_128423_("currentApp") instanceof StringTag _stringTag ? _stringTag.m_7916_() : "").equals("Link")
							&& !((appData.m_128423_("selectedLink") instanceof StringTag _stringTag ? _stringTag.m_7916_() : "")).equals("")) {
						// If selectedLink names a key that linkList lacks, linkData is empty and
						// the coordinates below fall back to 0.
						CompoundTag linkListData = (appDataLink.m_128423_("linkList") instanceof CompoundTag _tag ? _tag.m_6426_() : new CompoundTag());
						CompoundTag linkData = (linkListData.m_128423_((appData.m_128423_("selectedLink") instanceof StringTag _stringTag ? _stringTag.m_7916_() : "")) instanceof CompoundTag _tag
								? _tag.m_6426_()
								: new CompoundTag());
						x_ = linkData.m_128423_("x") instanceof DoubleTag _dT ? _dT.m_7061_() : 0;
						y_ = linkData.m_128423_("y") instanceof DoubleTag _dT ? _dT.m_7061_() : 0;
						z_ = linkData.m_128423_("z") instanceof DoubleTag _dT ? _dT.m_7061_() : 0;
						// earthID is compared as a double with the static
						// FomekreforgedModVariables.worldID, and dimension is compared with the
						// string built from entity.m_9236_(). (int) x_ >> 4 gives the index of the
						// 16-block chunk: x 37.9 gives 37 >> 4 = 2, and x -20.0 gives -20 >> 4 =
						// -2. The && chain short-circuits, so the block-entity reads only happen
						// once the earlier checks pass.
						if (((linkData.m_128423_("earthID") instanceof DoubleTag _dT ? _dT.m_7061_() : 0) == FomekreforgedModVariables.worldID) && (((linkData.m_128423_("dimension") instanceof StringTag _stringTag ? _stringTag.m_7916_() : "")).equals(entity.m_9236_().m_46472_().m_135782_().toString()))
								&& world.m_7726_().m_7131_((int) x_ >> 4, (int) z_ >> 4) != null
								&& new Object() {
									// Reads a boolean flag from the persistent data of the block
									// entity at pos. If there is no block entity, the flag counts
									// as false.
									public boolean getValue(LevelAccessor world, BlockPos pos, String tag) {
										BlockEntity blockEntity = world.m_7702_(pos);
										if (blockEntity != null)
											return blockEntity.getPersistentData().m_128471_(tag);
										return false;
									}
								}.getValue(world, BlockPos.m_274561_(x_, y_, z_), "rift")
								&& new Object() {
									// Returns the energy stored according to the block entity's
									// ENERGY capability. It returns 0 when there is no block
									// entity or no such capability, which makes the > 0 test fail.
									// The AtomicInteger is only a holder that the lambda can set.
									public int getEnergyStored(LevelAccessor level, BlockPos pos) {
										AtomicInteger _retval = new AtomicInteger(0);
										BlockEntity _ent = level.m_7702_(pos);
										if (_ent != null)
											_ent.getCapability(ForgeCapabilities.ENERGY, null).ifPresent(capability -> _retval.set(capability.getEnergyStored()));
										return _retval.get();
									}
								}.getEnergyStored(world, BlockPos.m_274561_(x_, y_, z_)) > 0
								&& !new Object() {
									// This reads the "isWorking" flag. While the flag is true,
									// neither action button is offered for this block.
									public boolean getValue(LevelAccessor world, BlockPos pos, String tag) {
										BlockEntity blockEntity = world.m_7702_(pos);
										if (blockEntity != null)
											return blockEntity.getPersistentData().m_128471_(tag);
										return false;
									}
								}.getValue(world, BlockPos.m_274561_(x_, y_, z_), "isWorking") && !button0.m_128456_()) {
							mouseX = button0.m_128423_("x") instanceof IntTag _iT ? _iT.m_7047_() : 0;
							mouseY = button0.m_128423_("y") instanceof IntTag _iT ? _iT.m_7047_() : 0;
							// The close-rift button spans x midX-6..midX+64 and y
							// midY+35..midY+47. The change-destination button uses the same x
							// range at y midY+20..midY+32, so the two boxes never overlap.
							if (mouseX >= midX - 6 && (mouseX <= midX + 64) && (mouseY >= midY + 35) && (mouseY <= midY + 47)) {
								// Opening a dialog only records its type. From the next tick on,
								// taps go to the dialog branch because confirmWindow is now
								// present.
								osData.m_128365_("confirmWindow", StringTag.m_129297_(""));
								osData.m_128365_("confirmWindowType", StringTag.m_129297_("closeRift"));
								button0 = new CompoundTag();
							}
						}
					}
					if ((osData.m_128423_("currentWindow") instanceof StringTag _stringTag ? _stringTag.m_7916_() : "").equals("app")
							&& (osData.m_128423_("currentApp") instanceof StringTag _stringTag ? _stringTag.m_7916_() : "").equals("Link")
							&& !((appData.m_128423_("selectedLink") instanceof StringTag _stringTag ? _stringTag.m_7916_() : "")).equals("")) {
						CompoundTag linkListData = (appDataLink.m_128423_("linkList") instanceof CompoundTag _tag ? _tag.m_6426_() : new CompoundTag());
						CompoundTag linkData = (linkListData.m_128423_((appData.m_128423_("selectedLink") instanceof StringTag _stringTag ? _stringTag.m_7916_() : "")) instanceof CompoundTag _tag
								? _tag.m_6426_()
								: new CompoundTag());
						x_ = linkData.m_128423_("x") instanceof DoubleTag _dT ? _dT.m_7061_() : 0;
						y_ = linkData.m_128423_("y") instanceof DoubleTag _dT ? _dT.m_7061_() : 0;
						z_ = linkData.m_128423_("z") instanceof DoubleTag _dT ? _dT.m_7061_() : 0;
						if (((linkData.m_128423_("earthID") instanceof DoubleTag _dT ? _dT.m_7061_() : 0) == FomekreforgedModVariables.worldID) && (((linkData.m_128423_("dimension") instanceof StringTag _stringTag ? _stringTag.m_7916_() : "")).equals(entity.m_9236_().m_46472_().m_135782_().toString()))
								&& world.m_7726_().m_7131_((int) x_ >> 4, (int) z_ >> 4) != null
								&& new Object() {
									public boolean getValue(LevelAccessor world, BlockPos pos, String tag) {
										BlockEntity blockEntity = world.m_7702_(pos);
										if (blockEntity != null)
											return blockEntity.getPersistentData().m_128471_(tag);
										return false;
									}
								}.getValue(world, BlockPos.m_274561_(x_, y_, z_), "rift")
								&& new Object() {
									public int getEnergyStored(LevelAccessor level, BlockPos pos) {
										AtomicInteger _retval = new AtomicInteger(0);
										BlockEntity _ent = level.m_7702_(pos);
										if (_ent != null)
											_ent.getCapability(ForgeCapabilities.ENERGY, null).ifPresent(capability -> _retval.set(capability.getEnergyStored()));
										return _retval.get();
									}
								}.getEnergyStored(world, BlockPos.m_274561_(x_, y_, z_)) > 0
								&& !new Object() {
									public boolean getValue(LevelAccessor world, BlockPos pos, String tag) {
										BlockEntity blockEntity = world.m_7702_(pos);
										if (blockEntity != null)
											return blockEntity.getPersistentData().m_128471_(tag);
										return false;
									}
								}.getValue(world, BlockPos.m_274561_(x_, y_, z_), "isWorking") && !button0.m_128456_()) {
							mouseX = button0.m_128423_("x") instanceof IntTag _iT ? _iT.m_7047_() : 0;
							mouseY = button0.m_128423_("y") instanceof IntTag _iT ? _iT.m_7047_() : 0;
							// When the close-rift hit above has already cleared button0, this
							// block's condition fails, so a single tap never opens both dialogs.
							if (mouseX >= midX - 6 && (mouseX <= midX + 64) && (mouseY >= midY + 20) && (mouseY <= midY + 32)) {
								osData.m_128365_("confirmWindow", StringTag.m_129297_(""));
								osData.m_128365_("confirmWindowType", StringTag.m_129297_("changeDestination"));
								button0 = new CompoundTag();
							}
						}
					}
					// These sub-tags are put back into osData before osData is stored under
					// "system" on the worn device.
					osData.m_128365_("launchedApps", launchedAppsData);
					osData.m_128365_("settings", settingsData);
					osData.m_128365_("cache", cacheData);
					osData.m_128365_("appDataLink", appDataLink);
					// write the updated system data back to the worn device
					if ((entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FomekreforgedModVariables.PlayerVariables())).slotRightArm.m_41720_() == FomekreforgedModItems.MULTIVERSAL_DEVICE.get()) {
						CompoundTag slotTag = (entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FomekreforgedModVariables.PlayerVariables())).slotRightArm.m_41784_();
						slotTag.m_128365_("system", osData);
					} else {
						CompoundTag slotTag = (entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FomekreforgedModVariables.PlayerVariables())).slotLeftArm.m_41784_();
						slotTag.m_128365_("system", osData);
					}
				} else {
					// The dialog branch also requires the Link app to be the current one. If
					// selectedLink is missing, the empty key finds no entry and the target
					// coordinates become 0, 0, 0.
					if ((osData.m_128423_("currentWindow") instanceof StringTag _stringTag ? _stringTag.m_7916_() : "").equals("app")
							&& (osData.m_128423_("currentApp") instanceof StringTag _stringTag ? _stringTag.m_7916_() : "").equals("Link")) {
						CompoundTag linkListData = (appDataLink.m_128423_("linkList") instanceof CompoundTag _tag ? _tag.m_6426_() : new CompoundTag());
						CompoundTag linkData = (linkListData.m_128423_((appData.m_128423_("selectedLink") instanceof StringTag _stringTag ? _stringTag.m_7916_() : "")) instanceof CompoundTag _tag
								? _tag.m_6426_()
								: new CompoundTag());
						x_ = linkData.m_128423_("x") instanceof DoubleTag _dT ? _dT.m_7061_() : 0;
						y_ = linkData.m_128423_("y") instanceof DoubleTag _dT ? _dT.m_7061_() : 0;
						z_ = linkData.m_128423_("z") instanceof DoubleTag _dT ? _dT.m_7061_() : 0;
						// In the closeRift dialog, yes spans x midX-48..midX-1 and cancel spans
						// midX+1..midX+48. Both span y midY+12..midY+23, and a tap exactly at midX
						// hits neither.
						if ((osData.m_128423_("confirmWindowType") instanceof StringTag _stringTag ? _stringTag.m_7916_() : "").equals("closeRift")) {
							if (!button0.m_128456_()) {
								mouseX = button0.m_128423_("x") instanceof IntTag _iT ? _iT.m_7047_() : 0;
								mouseY = button0.m_128423_("y") instanceof IntTag _iT ? _iT.m_7047_() : 0;
								if (mouseX >= midX - 48 && (mouseX <= midX - 1) && (mouseY >= midY + 12) && (mouseY <= midY + 23)) {
									osData.m_128473_("confirmWindow");
									osData.m_128473_("confirmWindowType");
									button0 = new CompoundTag();
									// Each of these writes is skipped when m_5776_() is true.
									// "isWorking" is set last, and while it stays true the action
									// buttons (close rift, change destination) are not offered again for this block.
									if (!world.m_5776_()) {
										// workTime is reset before the task is set, and isWorking
										// comes last. Each write passes the same block state, read
										// just before, as both arguments to m_7260_.
										BlockPos _pos = BlockPos.m_274561_(x_, y_, z_);
										BlockEntity _blockEntity = world.m_7702_(_pos);
										BlockState _bs = world.m_8055_(_pos);
										if (_blockEntity != null)
											_blockEntity.getPersistentData().m_128347_("workTime", 0);
										if (world instanceof Level _level)
											_level.m_7260_(_pos, _bs, _bs, 3);
									}
									if (!world.m_5776_()) {
										BlockPos _pos = BlockPos.m_274561_(x_, y_, z_);
										BlockEntity _blockEntity = world.m_7702_(_pos);
										BlockState _bs = world.m_8055_(_pos);
										if (_blockEntity != null)
											_blockEntity.getPersistentData().m_128359_("task", "close_rift");
										if (world instanceof Level _level)
											_level.m_7260_(_pos, _bs, _bs, 3);
									}
									if (!world.m_5776_()) {
										BlockPos _pos = BlockPos.m_274561_(x_, y_, z_);
										BlockEntity _blockEntity = world.m_7702_(_pos);
										BlockState _bs = world.m_8055_(_pos);
										if (_blockEntity != null)
											_blockEntity.getPersistentData().m_128379_("isWorking", true);
										if (world instanceof Level _level)
											_level.m_7260_(_pos, _bs, _bs, 3);
									}
								}
							}
							// Cancel only closes the dialog and leaves the block alone. If yes has
							// already cleared the tap, this check is skipped.
							if (!button0.m_128456_()) {
								mouseX = button0.m_128423_("x") instanceof IntTag _iT ? _iT.m_7047_() : 0;
								mouseY = button0.m_128423_("y") instanceof IntTag _iT ? _iT.m_7047_() : 0;
								if (mouseX >= midX + 1 && (mouseX <= midX + 48) && (mouseY >= midY + 12) && (mouseY <= midY + 23)) {
									osData.m_128473_("confirmWindow");
									osData.m_128473_("confirmWindowType");
									button0 = new CompoundTag();
								}
							}
						}
						// A closeRift yes or cancel removes confirmWindowType above, so this test
						// then reads an empty string and cannot act on the same tap again.
						if ((osData.m_128423_("confirmWindowType") instanceof StringTag _stringTag ? _stringTag.m_7916_() : "").equals("changeDestination")) {
							if (!button0.m_128456_()) {
								mouseX = button0.m_128423_("x") instanceof IntTag _iT ? _iT.m_7047_() : 0;
								mouseY = button0.m_128423_("y") instanceof IntTag _iT ? _iT.m_7047_() : 0;
								// The changeDestination dialog has "yes" at midX-48..midX+1 and
								// "cancel" at midX+3..midX+52. The one-pixel gap at midX+2 matches
								// neither box. "yes" does nothing while no digit has been typed.
								if (mouseX >= midX - 48 && (mouseX <= midX + 1) && (mouseY >= midY + 12) && (mouseY <= midY + 23)
										&& !(cacheData.m_128423_("newRiftDestination") instanceof StringTag _stringTag ? _stringTag.m_7916_() : "").isEmpty()) {
									// On yes, the dialog is closed first. Then the block receives
									// workTime, newDestination, task and finally isWorking, and
									// after that the typed digits are dropped and the tap is
									// consumed.
									osData.m_128473_("confirmWindow");
									osData.m_128473_("confirmWindowType");
									if (!world.m_5776_()) {
										BlockPos _pos = BlockPos.m_274561_(x_, y_, z_);
										BlockEntity _blockEntity = world.m_7702_(_pos);
										BlockState _bs = world.m_8055_(_pos);
										if (_blockEntity != null)
											_blockEntity.getPersistentData().m_128347_("workTime", 0);
										if (world instanceof Level _level)
											_level.m_7260_(_pos, _bs, _bs, 3);
									}
									if (!world.m_5776_()) {
										BlockPos _pos = BlockPos.m_274561_(x_, y_, z_);
										BlockEntity _blockEntity = world.m_7702_(_pos);
										BlockState _bs = world.m_8055_(_pos);
										if (_blockEntity != null)
											_blockEntity.getPersistentData().m_128347_("newDestination", (new Object() {
												// Trims the text and parses it; any failure gives 0.
												// The keypad below appends only digits, so "0042"
												// becomes 42.0. The 22-digit cap allows entries such
												// as 22 nines, which a double holds only
												// approximately, as about 1.0E22.
												double convert(String s) {
													try {
														return Double.parseDouble(s.trim());
													} catch (Exception e) {
														return 0;
													}
												}
											}.convert((cacheData.m_128423_("newRiftDestination") instanceof StringTag _stringTag ? _stringTag.m_7916_() : ""))));
										if (world instanceof Level _level)
											_level.m_7260_(_pos, _bs, _bs, 3);
									}
									if (!world.m_5776_()) {
										BlockPos _pos = BlockPos.m_274561_(x_, y_, z_);
										BlockEntity _blockEntity = world.m_7702_(_pos);
										BlockState _bs = world.m_8055_(_pos);
										if (_blockEntity != null)
											_blockEntity.getPersistentData().m_128359_("task", "change_destination");
										if (world instanceof Level _level)
											_level.m_7260_(_pos, _bs, _bs, 3);
									}
									if (!world.m_5776_()) {
										BlockPos _pos = BlockPos.m_274561_(x_, y_, z_);
										BlockEntity _blockEntity = world.m_7702_(_pos);
										BlockState _bs = world.m_8055_(_pos);
										if (_blockEntity != null)
											_blockEntity.getPersistentData().m_128379_("isWorking", true);
										if (world instanceof Level _level)
											_level.m_7260_(_pos, _bs, _bs, 3);
									}
									// Removing the entry means the next changeDestination dialog
									// starts with nothing typed. cacheData reaches osData through
									// the put after this branch.
									cacheData.m_128473_("newRiftDestination");
									button0 = new CompoundTag();
								}
							}
							if (!button0.m_128456_()) {
								mouseX = button0.m_128423_("x") instanceof IntTag _iT ? _iT.m_7047_() : 0;
								mouseY = button0.m_128423_("y") instanceof IntTag _iT ? _iT.m_7047_() : 0;
								// Cancel spans x midX+3..midX+52 at the same height as yes.
								// Besides closing the dialog, it also discards the typed digits.
								if (mouseX >= midX + 3 && (mouseX <= midX + 52) && (mouseY >= midY + 12) && (mouseY <= midY + 23)) {
									osData.m_128473_("confirmWindow");
									osData.m_128473_("confirmWindowType");
									cacheData.m_128473_("newRiftDestination");
									button0 = new CompoundTag();
								}
							}
							// keypad: digits 0-9 followed by a backspace key
							if (!button0.m_128456_()) {
								// The entry is read again from cache on every tap, so each key
								// press extends what earlier ticks stored.
								riftDestinationString = ((cacheData.m_128423_("newRiftDestination") instanceof StringTag _stringTag ? _stringTag.m_7916_() : ""));
								mouseX = button0.m_128423_("x") instanceof IntTag _iT ? _iT.m_7047_() : 0;
								mouseY = button0.m_128423_("y") instanceof IntTag _iT ? _iT.m_7047_() : 0;
								// Digit d spans x midX-52+10d..midX-43+10d in the row at y
								// midY-1..midY+8. Digit 0 is midX-52..midX-43, digit 7 is
								// midX+18..midX+27, and backspace takes the next slot at
								// midX+48..midX+57. These checks test only the coordinates, not
								// button0, so they rely on the slots never overlapping for one tap
								// to press just one key.
								if (mouseX >= midX - 52 && (mouseX <= midX - 43) && (mouseY >= midY - 1) && (mouseY <= midY + 8)) {
									// Entries stop at 22 characters. A press at the cap is still
									// consumed, because button0 is cleared outside this check.
									if (riftDestinationString.length() < 22) {
										riftDestinationString = riftDestinationString + "0";
										cacheData.m_128365_("newRiftDestination", StringTag.m_129297_(riftDestinationString));
									}
									button0 = new CompoundTag();
								}
								if (mouseX >= midX - 42 && (mouseX <= midX - 33) && (mouseY >= midY - 1) && (mouseY <= midY + 8)) {
									if (riftDestinationString.length() < 22) {
										riftDestinationString = riftDestinationString + "1";
										cacheData.m_128365_("newRiftDestination", StringTag.m_129297_(riftDestinationString));
									}
									button0 = new CompoundTag();
								}
								if (mouseX >= midX - 32 && (mouseX <= midX - 23) && (mouseY >= midY - 1) && (mouseY <= midY + 8)) {
									if (riftDestinationString.length() < 22) {
										riftDestinationString = riftDestinationString + "2";
										cacheData.m_128365_("newRiftDestination", StringTag.m_129297_(riftDestinationString));
									}
									button0 = new CompoundTag();
								}
								if (mouseX >= midX - 22 && (mouseX <= midX - 13) && (mouseY >= midY - 1) && (mouseY <= midY + 8)) {
									if (riftDestinationString.length() < 22) {
										riftDestinationString = riftDestinationString + "3";
										cacheData.m_128365_("newRiftDestination", StringTag.m_129297_(riftDestinationString));
									}
									button0 = new CompoundTag();
								}
								if (mouseX >= midX - 12 && (mouseX <= midX - 3) && (mouseY >= midY - 1) && (mouseY <= midY + 8)) {
									if (riftDestinationString.length() < 22) {
										riftDestinationString = riftDestinationString + "4";
										cacheData.m_128365_("newRiftDestination", StringTag.m_129297_(riftDestinationString));
									}
									button0 = new CompoundTag();
								}
								if (mouseX >= midX - 2 && (mouseX <= midX + 7) && (mouseY >= midY - 1) && (mouseY <= midY + 8)) {
									if (riftDestinationString.length() < 22) {
										riftDestinationString = riftDestinationString + "5";
										cacheData.m_128365_("newRiftDestination", StringTag.m_129297_(riftDestinationString));
									}
									button0 = new CompoundTag();
								}
								if (mouseX >= midX + 8 && (mouseX <= midX + 17) && (mouseY >= midY - 1) && (mouseY <= midY + 8)) {
									if (riftDestinationString.length() < 22) {
										riftDestinationString = riftDestinationString + "6";
										cacheData.m_128365_("newRiftDestination", StringTag.m_129297_(riftDestinationString));
									}
									button0 = new CompoundTag();
								}
								if (mouseX >= midX + 18 && (mouseX <= midX + 27) && (mouseY >= midY - 1) && (mouseY <= midY + 8)) {
									if (riftDestinationString.length() < 22) {
										riftDestinationString = riftDestinationString + "7";
										cacheData.m_128365_("newRiftDestination", StringTag.m_129297_(riftDestinationString));
									}
									button0 = new CompoundTag();
								}
								if (mouseX >= midX + 28 && (mouseX <= midX + 37) && (mouseY >= midY - 1) && (mouseY <= midY + 8)) {
									if (riftDestinationString.length() < 22) {
										riftDestinationString = riftDestinationString + "8";
										cacheData.m_128365_("newRiftDestination", StringTag.m_129297_(riftDestinationString));
									}
									button0 = new CompoundTag();
								}
								if (mouseX >= midX + 38 && (mouseX <= midX + 47) && (mouseY >= midY - 1) && (mouseY <= midY + 8)) {
									if (riftDestinationString.length() < 22) {
										riftDestinationString = riftDestinationString + "9";
										cacheData.m_128365_("newRiftDestination", StringTag.m_129297_(riftDestinationString));
									}
									button0 = new CompoundTag();
								}
								if (mouseX >= midX + 48 && (mouseX <= midX + 57) && (mouseY >= midY - 1) && (mouseY <= midY + 8)) {
									// Backspace drops the last character. On an empty entry
									// nothing changes, but the tap is still consumed.
									if (riftDestinationString.length() > 0) {
										riftDestinationString = riftDestinationString.substring(0, riftDestinationString.length() - 1);
										cacheData.m_128365_("newRiftDestination", StringTag.m_129297_(riftDestinationString));
									}
									button0 = new CompoundTag();
								}
							}
						}
					}
					// In the dialog branch, taps change only the cache and osData's own dialog
					// keys, so only cache is put back before osData returns to the device chosen
					// by the same right-arm test.
					osData.m_128365_("cache", cacheData);
					if ((entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FomekreforgedModVariables.PlayerVariables())).slotRightArm.m_41720_() == FomekreforgedModItems.MULTIVERSAL_DEVICE.get()) {
						CompoundTag slotTag = (entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FomekreforgedModVariables.PlayerVariables())).slotRightArm.m_41784_();
						slotTag.m_128365_("system", osData);
					} else {
						CompoundTag slotTag = (entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FomekreforgedModVariables.PlayerVariables())).slotLeftArm.m_41784_();
						slotTag.m_128365_("system", osData);
					}
				}
			}
			(entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FomekreforgedModVariables.PlayerVariables())).multiversalDeviceTouch.m_128365_("button0", button0);
		}
	}
}
