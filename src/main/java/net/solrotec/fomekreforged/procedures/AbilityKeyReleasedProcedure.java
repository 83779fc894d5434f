/*
 * Handles the release of a numbered ability key by clearing the hold entry that
 * AbilityKeyHandlerProcedure set on the press. It uses the same slot rule: the key text parses to
 * a number n, and the ability name at index n - 1 of currentHudAbilities is removed from
 * keyAbilityHold if it is there. No definition file is read, so the check runs whatever the
 * ability's keyType is.
 */
package net.solrotec.fomekreforged.procedures;

import com.google.gson.JsonObject;

import java.io.File;

import net.minecraft.nbt.StringTag;
import net.minecraft.world.entity.Entity;
import net.solrotec.fomekreforged.network.FomekreforgedModVariables;

public class AbilityKeyReleasedProcedure {
	public static void execute(Entity entity, String key) {
		if (entity == null || key == null)
			return;
		{
			 Entity _ent = entity;
			 String keyPos = "";
			 JsonObject jsonObject = new JsonObject();
			boolean toggleKey = false;
			// Same bounds test as on the press: with two HUD abilities, key "2" passes and key "3"
			// does nothing.
			if (!(_ent.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FomekreforgedModVariables.PlayerVariables())).currentHudAbilities.isEmpty() && (_ent.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FomekreforgedModVariables.PlayerVariables())).currentHudAbilities
					.size() >= new Object() {
				double convert(String s) {
					try {
						return Double.parseDouble(s.trim());
					} catch (Exception e) {
					}
					return 0;
				}
			}.convert(key)) {
				 File jsonFile = new File("");
				keyPos = key;
				// Only a present entry is removed, so for an ability that never put an entry in
				// keyAbilityHold, the release changes nothing.
				if ((_ent.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FomekreforgedModVariables.PlayerVariables())).keyAbilityHold
						.m_128441_((_ent.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FomekreforgedModVariables.PlayerVariables())).currentHudAbilities
								.get((int) (new Object() {
									double convert(String s) {
										try {
											return Double.parseDouble(s.trim());
										} catch (Exception e) {
										}
										return 0;
									}
								}.convert(key) - 1)) instanceof StringTag _tag ? _tag.m_7916_() : "")) {
					(_ent.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FomekreforgedModVariables.PlayerVariables())).keyAbilityHold
							.m_128473_((_ent.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FomekreforgedModVariables.PlayerVariables())).currentHudAbilities
									.get((int) (new Object() {
										double convert(String s) {
											try {
												return Double.parseDouble(s.trim());
											} catch (Exception e) {
											}
											return 0;
										}
									}.convert(key) - 1)) instanceof StringTag _tag ? _tag.m_7916_() : "");
				}
			}
		}
	}
}
