/*
 * Turns a press of a numbered ability key into state changes on the entity's player variables. The
 * key text names a 1-based slot in currentHudAbilities, and the ability name in that slot picks a
 * JSON definition under the world's data folder, which Gson reads. When that definition has key
 * set to true, its keyType decides which compound gets the name: keyAbilityActions, keyAbilityHold
 * or keyAbilityToggle. AbilityKeyReleasedProcedure removes the hold entry when the key goes up. An
 * action named open_multiversal_device is handled here at once.
 */
package net.solrotec.fomekreforged.procedures;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import net.minecraft.nbt.ByteTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.solrotec.fomekreforged.network.FomekreforgedModVariables;

public class AbilityKeyHandlerProcedure {
	/**
	 * The key is a slot number as text, such as "2". The world supplies its worldUUID for the file
	 * path and is passed on to the device screen call. Each capability lookup falls back to a
	 * fresh PlayerVariables, so without the capability nothing written here is kept.
	 */
	public static void execute(LevelAccessor world, Entity entity, String key) {
		if (entity == null || key == null)
			return;
		{
			 Entity _ent = entity;
			 String keyPos = "";
			 JsonObject jsonObject = new JsonObject();
			boolean toggleKey = false;
			// Bounds check on the slot. For key "2" and three HUD abilities, 3 >= 2.0 passes, and
			// later lookups use index (int)(2.0 - 1) = 1, the second entry. Key "2.7" also maps to
			// index 1 because the cast truncates. With four entries and key "5", 4 >= 5 fails and
			// nothing happens.
			if (!(_ent.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FomekreforgedModVariables.PlayerVariables())).currentHudAbilities.isEmpty() && (_ent.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FomekreforgedModVariables.PlayerVariables())).currentHudAbilities
					.size() >= new Object() {
				// Parses the trimmed text as a double; any exception, such as for non-numeric
				// text, gives 0.
				double convert(String s) {
					try {
						return Double.parseDouble(s.trim());
					} catch (Exception e) {
					}
					return 0;
				}
			}.convert(key)) {
				 File jsonFile = new File("");
				 Entity ent = _ent;
				keyPos = key;
				// Ability definitions are stored per world under the temp directory, one JSON file per ability
				jsonFile = new File(System.getProperty("java.io.tmpdir") + "/fomekreforged/multiverse/" + FomekreforgedModVariables.MapVariables.get(world).worldUUID + "/data/abilities/",
						File.separator + ((_ent.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FomekreforgedModVariables.PlayerVariables())).currentHudAbilities
								.get((int) (new Object() {
									double convert(String s) {
										try {
											return Double.parseDouble(s.trim());
										} catch (Exception e) {
										}
										return 0;
									}
								}.convert(key) - 1)) instanceof StringTag _tag ? _tag.m_7916_() : "") + ".json");
				// A slot whose ability has no definition file is ignored. A slot entry that is not
				// a string tag gives an empty name, so the file looked up is just ".json".
				if (jsonFile.exists()) {
					// Lines are joined without separators, which JSON accepts because line breaks
					// are only whitespace between tokens.
					try (BufferedReader br = new BufferedReader(new FileReader(jsonFile))) {
						StringBuilder jsonstringbuilder = new StringBuilder();
						String line;
						while ((line = br.readLine()) != null) {
							jsonstringbuilder.append(line);
						}
						br.close();
						jsonObject = new Gson().fromJson(jsonstringbuilder.toString(), JsonObject.class);
					} catch (IOException | JsonParseException exception) {
						exception.printStackTrace();
					}
					// Only abilities whose "key" is true react. "keyType" is matched
					// case-sensitively against action, hold and toggle, and any other value does
					// nothing.
					// An empty file reads as null and a malformed one keeps the empty object: no reaction.
					if (jsonObject != null && jsonObject.has("key") && jsonObject.get("key").getAsBoolean()) {
						if (jsonObject.has("keyType")) {
							// An action stores the ability name with a true byte in
							// keyAbilityActions. Only the open_multiversal_device entry is cleared
							// again in this method.
							if ((jsonObject.get("keyType").getAsString()).equals("action")) {
								(ent.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FomekreforgedModVariables.PlayerVariables())).keyAbilityActions.m_128365_((ent.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FomekreforgedModVariables.PlayerVariables())).currentHudAbilities
										.get((int) (new Object() {
											double convert(String s) {
												try {
													return Double.parseDouble(s.trim());
												} catch (Exception e) {
												}
												return 0;
											}
										}.convert(key) - 1)) instanceof StringTag _tag ? _tag.m_7916_() : "",
										ByteTag.m_128273_(true));
								// The device's action is consumed at once: it opens the device screen.
								if ((ent.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FomekreforgedModVariables.PlayerVariables())).keyAbilityActions.m_128471_("open_multiversal_device")) {
									(ent.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FomekreforgedModVariables.PlayerVariables())).keyAbilityActions.m_128473_("open_multiversal_device");
									KeyMultiversalDevicePressedProcedure.execute(world, ent.m_20185_(), ent.m_20186_(), ent.m_20189_(), ent);
								}
							}
							// A hold entry is stored with a true byte. It stays until
							// AbilityKeyReleasedProcedure removes it when the same slot key is
							// released.
							if ((jsonObject.get("keyType").getAsString()).equals("hold")) {
								(ent.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FomekreforgedModVariables.PlayerVariables())).keyAbilityHold.m_128365_((ent.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FomekreforgedModVariables.PlayerVariables())).currentHudAbilities
										.get((int) (new Object() {
											double convert(String s) {
												try {
													return Double.parseDouble(s.trim());
												} catch (Exception e) {
												}
												return 0;
											}
										}.convert(key) - 1)) instanceof StringTag _tag ? _tag.m_7916_() : "",
										ByteTag.m_128273_(true));
							}
							if ((jsonObject.get("keyType").getAsString()).equals("toggle")) {
								// Toggle flips presence: a name already in keyAbilityToggle is
								// removed, and otherwise it is added with a true byte, so two
								// presses return to the starting state.
								if ((ent.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FomekreforgedModVariables.PlayerVariables())).keyAbilityToggle.m_128441_((ent.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FomekreforgedModVariables.PlayerVariables())).currentHudAbilities
										.get((int) (new Object() {
											double convert(String s) {
												try {
													return Double.parseDouble(s.trim());
												} catch (Exception e) {
												}
												return 0;
											}
										}.convert(key) - 1)) instanceof StringTag _tag ? _tag.m_7916_() : "")) {
									(ent.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FomekreforgedModVariables.PlayerVariables())).keyAbilityToggle.m_128473_((ent.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FomekreforgedModVariables.PlayerVariables())).currentHudAbilities
											.get((int) (new Object() {
												double convert(String s) {
													try {
														return Double.parseDouble(s.trim());
													} catch (Exception e) {
													}
													return 0;
												}
											}.convert(key) - 1)) instanceof StringTag _tag ? _tag.m_7916_() : "");
								} else {
									(ent.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FomekreforgedModVariables.PlayerVariables())).keyAbilityToggle.m_128365_((ent.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FomekreforgedModVariables.PlayerVariables())).currentHudAbilities
											.get((int) (new Object() {
												double convert(String s) {
													try {
														return Double.parseDouble(s.trim());
													} catch (Exception e) {
													}
													return 0;
												}
											}.convert(key) - 1)) instanceof StringTag _tag ? _tag.m_7916_() : "",
											ByteTag.m_128273_(true));
								}
							}
						}
					}
				}
			}
		}
	}
}
