/*
 * Rebuilds a player's active power state, held in the player-variables capability, from JSON files
 * under the temp directory keyed by the world's worldUUID. The init action clears the power list,
 * HUD abilities, current power, key-ability tags and selectedPowerGui. When m_128456_ on
 * playerPowers returns false, init also refills playerPowerList from entries whose superpowers
 * file exists. The switch action calls PowerHandler.scrollPlayerPower when the list is non-empty.
 * Either path then sets applyCurrentPower, and the final block loads the superpower file for
 * element 0 of playerPowerList, reads each listed ability file and stores the result as
 * currentPower.
 */
package net.solrotec.fomekreforged.procedures;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.solrotec.fomekreforged.PowerHandler;
import net.solrotec.fomekreforged.network.FomekreforgedModVariables;

/**
 * Holds no state of its own; all work happens in the static execute method, which reads and writes
 * the capability attached to the entity.
 */
public class CurrentPowerHandlerProcedure {
	public static void execute(LevelAccessor world, Entity entity, String action) {
		// Action strings other than init and switch pass every branch untouched, so such a call
		// changes nothing.
		if (entity == null || action == null)
			return;
		Entity sourceEntity = null;
		File loopFile = new File("");
		File powerFile = new File("");
		double loop = 0;
		double abilitiesAmount = 0;
		JsonObject jsonObject = new JsonObject();
		JsonObject loopJsonObject = new JsonObject();
		String loopSelectedPower = "";
		String currentPower = "";
		String newPower = "";
		boolean applyCurrentPower = false;
		JsonArray jsonArray = new JsonArray();
		JsonArray subJsonArray = new JsonArray();

		CompoundTag newCurrentPower = new CompoundTag();
		CompoundTag currentAbilities = new CompoundTag();
		CompoundTag loopAbility = new CompoundTag();
		sourceEntity = entity;
		if (action.equals("init")) {
			// Both branches clear the same six capability fields and selectedPowerGui. Only this
			// one, taken when m_128456_ on playerPowers returns false, rebuilds playerPowerList
			// and requests the apply step. When the capability is absent, orElse supplies a fresh
			// PlayerVariables, so the check reads that default instead.
			if (!(((FomekreforgedModVariables.PlayerVariables) sourceEntity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new FomekreforgedModVariables.PlayerVariables())).playerPowers.m_128456_())) {
				// These resets run only for a Player, each followed by its own sync;
				// selectedPowerGui below is cleared through entity for any entity carrying the
				// capability.
				if (sourceEntity instanceof Player _player)
					_player.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.playerPowerList = new ListTag();
						capability.syncPlayerVariables(_player);
					});
				if (sourceEntity instanceof Player _player)
					_player.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.currentHudAbilities = new ListTag();
						capability.syncPlayerVariables(_player);
					});
				if (sourceEntity instanceof Player _player)
					_player.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.currentPower = new CompoundTag();
						capability.syncPlayerVariables(_player);
					});
				if (sourceEntity instanceof Player _player)
					_player.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.keyAbilityActions = new CompoundTag();
						capability.syncPlayerVariables(_player);
					});
				if (sourceEntity instanceof Player _player)
					_player.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.keyAbilityHold = new CompoundTag();
						capability.syncPlayerVariables(_player);
					});
				if (sourceEntity instanceof Player _player)
					_player.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.keyAbilityToggle = new CompoundTag();
						capability.syncPlayerVariables(_player);
					});
				entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.selectedPowerGui = "";
					capability.syncPlayerVariables(entity);
				});
				// iterate over a copy, since missing powers are removed from the tag inside the loop
				for (String keyiterator : new ArrayList<>(((FomekreforgedModVariables.PlayerVariables) sourceEntity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new FomekreforgedModVariables.PlayerVariables())).playerPowers.m_128431_())) {
					// For a power id p the file resolves to
					// tmpdir/fomekreforged/multiverse/<worldUUID>/data/superpowers/p.json.
					loopFile = new File(
							System.getProperty("java.io.tmpdir") + "/" + "fomekreforged" + "/multiverse/"
									+ FomekreforgedModVariables.MapVariables.get(world).worldUUID + "/" + "data" + "/" + "superpowers" + "/",
							File.separator + keyiterator + ".json");
					// Ids without a file are dropped from playerPowers, and the rest go to
					// playerPowerList through m_7614_ with index 0. These direct edits are not
					// followed by a sync call of their own.
					if (!loopFile.exists()) {
						((FomekreforgedModVariables.PlayerVariables) sourceEntity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new FomekreforgedModVariables.PlayerVariables())).playerPowers.m_128473_(keyiterator);
					} else {
						((FomekreforgedModVariables.PlayerVariables) sourceEntity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new FomekreforgedModVariables.PlayerVariables())).playerPowerList.m_7614_(0, StringTag.m_129297_(keyiterator));
					}
				}
				// Init reaches the apply step only through this branch; the else branch leaves
				// every field cleared and currentPower empty.
				applyCurrentPower = true;
			} else {
				if (sourceEntity instanceof Player _player)
					_player.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.playerPowerList = new ListTag();
						capability.syncPlayerVariables(_player);
					});
				if (sourceEntity instanceof Player _player)
					_player.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.currentHudAbilities = new ListTag();
						capability.syncPlayerVariables(_player);
					});
				if (sourceEntity instanceof Player _player)
					_player.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.currentPower = new CompoundTag();
						capability.syncPlayerVariables(_player);
					});
				if (sourceEntity instanceof Player _player)
					_player.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.keyAbilityActions = new CompoundTag();
						capability.syncPlayerVariables(_player);
					});
				if (sourceEntity instanceof Player _player)
					_player.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.keyAbilityHold = new CompoundTag();
						capability.syncPlayerVariables(_player);
					});
				if (sourceEntity instanceof Player _player)
					_player.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.keyAbilityToggle = new CompoundTag();
						capability.syncPlayerVariables(_player);
					});
				entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.selectedPowerGui = "";
					capability.syncPlayerVariables(entity);
				});
			}
		}
		// Switch needs a non-empty playerPowerList; with an empty list, both the scroll call and
		// the apply step are skipped.
		if (action.equals("switch")
				&& !(((FomekreforgedModVariables.PlayerVariables) sourceEntity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new FomekreforgedModVariables.PlayerVariables())).playerPowerList.isEmpty())) {
			PowerHandler.scrollPlayerPower(sourceEntity);
			applyCurrentPower = true;
		}
		// Both collections are checked again because init can drop every power whose file is
		// missing, leaving playerPowerList empty, and get(0) below needs at least one entry.
		if (applyCurrentPower
				&& !(((FomekreforgedModVariables.PlayerVariables) sourceEntity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new FomekreforgedModVariables.PlayerVariables())).playerPowers.m_128456_())
				&& !(((FomekreforgedModVariables.PlayerVariables) sourceEntity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new FomekreforgedModVariables.PlayerVariables())).playerPowerList.isEmpty())) {
			// The old power's key-ability tags and HUD list are cleared before the new power is
			// built, so a failed read below leaves them empty rather than holding the previous
			// power's data.
			if (sourceEntity instanceof Player _player)
				_player.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.currentPower = new CompoundTag();
					capability.syncPlayerVariables(_player);
				});
			if (sourceEntity instanceof Player _player)
				_player.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.keyAbilityActions = new CompoundTag();
					capability.syncPlayerVariables(_player);
				});
			if (sourceEntity instanceof Player _player)
				_player.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.keyAbilityHold = new CompoundTag();
					capability.syncPlayerVariables(_player);
				});
			if (sourceEntity instanceof Player _player)
				_player.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.keyAbilityToggle = new CompoundTag();
					capability.syncPlayerVariables(_player);
				});
			if (sourceEntity instanceof Player _player)
				_player.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.currentHudAbilities = new ListTag();
					capability.syncPlayerVariables(_player);
				});
			// Element 0 of playerPowerList is the power that gets applied; an entry that is not a
			// StringTag yields the empty string.
			loopSelectedPower = ((((FomekreforgedModVariables.PlayerVariables) sourceEntity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new FomekreforgedModVariables.PlayerVariables())).playerPowerList.get(0) instanceof StringTag _entryPower_modded_stringtag)
							? _entryPower_modded_stringtag.m_7916_()
							: "");
			// A second copy is taken because the lambda below may capture only effectively final
			// locals, and loopSelectedPower is reassigned.
			String selectedPowerGui = ((((FomekreforgedModVariables.PlayerVariables) sourceEntity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new FomekreforgedModVariables.PlayerVariables())).playerPowerList.get(0) instanceof StringTag _entryPower_modded_stringtag)
							? _entryPower_modded_stringtag.m_7916_()
							: "");
			entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.selectedPowerGui = selectedPowerGui;
				capability.syncPlayerVariables(entity);
			});
			// If the id fails the m_128441_ check or its file is missing, currentPower stays the
			// empty tag set above, while selectedPowerGui already names the id.
			if ((((FomekreforgedModVariables.PlayerVariables) sourceEntity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new FomekreforgedModVariables.PlayerVariables())).playerPowers.m_128441_(loopSelectedPower))) {
				powerFile = new File(
						System.getProperty("java.io.tmpdir") + "/" + "fomekreforged" + "/multiverse/"
								+ FomekreforgedModVariables.MapVariables.get(world).worldUUID + "/" + "data" + "/" + "superpowers" + "/",
						File.separator + loopSelectedPower + ".json");
				if (powerFile.exists()) {
					{
						try {
							BufferedReader bufferedReader = new BufferedReader(new FileReader(powerFile));
							StringBuilder jsonstringbuilder = new StringBuilder();
							String line;
							// Lines are joined without separators; line breaks in JSON are only
							// whitespace between tokens, so Gson still parses the result.
							while ((line = bufferedReader.readLine()) != null) {
								jsonstringbuilder.append(line);
							}
							bufferedReader.close();
							jsonObject = new Gson().fromJson(jsonstringbuilder.toString(), JsonObject.class);
							// superpower must be an array with name, description and icon at
							// indexes 0, 1 and 2. Only IOException is caught here. A malformed
							// file, a missing key or a short array ends the call with an unchecked
							// exception before currentPower is replaced.
							jsonArray = jsonObject.get("superpower").getAsJsonArray();
							newCurrentPower.m_128365_("power_id", StringTag.m_129297_(loopSelectedPower));
							newCurrentPower.m_128365_("power_name", StringTag.m_129297_(jsonArray.get(0).getAsString()));
							newCurrentPower.m_128365_("power_description", StringTag.m_129297_(jsonArray.get(1).getAsString()));
							newCurrentPower.m_128365_("power_icon", StringTag.m_129297_(jsonArray.get(2).getAsString()));
							// From here on, jsonArray holds the ability entries, each an array
							// whose element 0 is an ability id.
							jsonArray = jsonObject.get("abilities").getAsJsonArray();
						} catch (IOException e) {
							// An IOException can only come from opening or reading the file,
							// before any field is set. jsonArray is then still the empty array
							// from the top, so no abilities are read, and currentPower ends up with
							// only abilities_amount 0.0 and an empty abilities tag.
							e.printStackTrace();
						}
					}
					abilitiesAmount = 0;
					loop = 0;
					// loop advances together with index0 and always equals it; it is the value
					// actually used to pick each entry.
					for (int index0 = 0; index0 < jsonArray.size(); index0++) {
						loopAbility = new CompoundTag();
						subJsonArray = jsonArray.get((int) loop).getAsJsonArray();
						// Ability files follow the same path layout as power files, under
						// data/abilities instead of data/superpowers.
						loopFile = new File(
								System.getProperty("java.io.tmpdir") + "/" + "fomekreforged" + "/multiverse/"
										+ FomekreforgedModVariables.MapVariables.get(world).worldUUID + "/" + "data" + "/" + "abilities" + "/",
								File.separator + subJsonArray.get(0).getAsString() + ".json");
						{
							try {
								// Ability files are not checked for existence. A missing one makes
								// FileReader throw FileNotFoundException, which is an IOException,
								// so that entry is skipped after its stack trace and the loop
								// moves on to the next.
								BufferedReader bufferedReader = new BufferedReader(new FileReader(loopFile));
								StringBuilder jsonstringbuilder = new StringBuilder();
								String line;
								while ((line = bufferedReader.readLine()) != null) {
									jsonstringbuilder.append(line);
								}
								bufferedReader.close();
								loopJsonObject = new Gson().fromJson(jsonstringbuilder.toString(), JsonObject.class);
								// Only abilities whose key field is present and true are counted
								// and listed. Example: for entries a, b and c, where a has key
								// true, b has key false and c has no file, abilities_amount is 1.0
								// and the abilities tag holds only a.
								if (loopJsonObject.has("key")) {
									if (loopJsonObject.get("key").getAsBoolean()) {
										abilitiesAmount = abilitiesAmount + 1;
										// currentHudAbilities is edited in place with no sync of
										// its own; the next sync call comes when currentPower is
										// stored at the end.
										loopAbility.m_128365_("name", StringTag.m_129297_(loopJsonObject.get("name").getAsString()));
										loopAbility.m_128365_("icon", StringTag.m_129297_(loopJsonObject.get("icon").getAsString()));
										((FomekreforgedModVariables.PlayerVariables) entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new FomekreforgedModVariables.PlayerVariables())).currentHudAbilities
												.m_7614_(0, StringTag.m_129297_(subJsonArray.get(0).getAsString()));
										// Each counted ability's name and icon tag is filed under
										// its ability id.
										currentAbilities.m_128365_(subJsonArray.get(0).getAsString(), loopAbility);
									}
								}
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
						loop = loop + 1;
					}
					// abilitiesAmount counts every ability that passed the key check and is stored
					// as a double.
					newCurrentPower.m_128365_("abilities_amount", DoubleTag.m_128500_(abilitiesAmount));
					newCurrentPower.m_128365_("abilities", currentAbilities);
					// The built tag replaces currentPower only for a Player; for any other entity
					// it is dropped.
					if (sourceEntity instanceof Player _player)
						_player.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.currentPower = newCurrentPower;
							capability.syncPlayerVariables(_player);
						});
				}
			}
		}
	}
}
