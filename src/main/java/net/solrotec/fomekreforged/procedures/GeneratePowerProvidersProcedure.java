/*
 * Rebuilds the powerWithProviders tag from the superpower JSON files in the current world's temp
 * folder, mapping each power name to a compound with its provider type and item. The tag is
 * replaced with an empty one first, so entries from earlier runs or deleted files do not survive.
 */
package net.solrotec.fomekreforged.procedures;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.solrotec.fomekreforged.PathUtils;
import net.solrotec.fomekreforged.network.FomekreforgedModVariables;

public class GeneratePowerProvidersProcedure {
	public static void execute(LevelAccessor world) {
		Entity _ent = null;
		File loopPower = new File("");
		JsonArray provider = new JsonArray();
		boolean foundAbility = false;
		ItemStack stack = ItemStack.f_41583_;
		String power = "";
		String type = "";
		String item = "";
		JsonObject superpower = new JsonObject();
		{
			CompoundTag _setval = new CompoundTag();
			FomekreforgedModVariables.powerWithProviders = _setval;
		}
		CompoundTag powerObject = new CompoundTag();
		File powerdirectory = new File((System.getProperty("java.io.tmpdir") + "/fomekreforged/multiverse/"
				+ FomekreforgedModVariables.MapVariables.get(world).worldUUID + "/data/superpowers/"));
		// When the folder is missing, isDirectory is false, so the loop is skipped and the tag
		// stays empty; the check also keeps a null listFiles result out of the loop.
		if (powerdirectory.isDirectory()) {
			for (File directoryIterator : powerdirectory.listFiles()) {
				String filePath = directoryIterator.getPath();
				power = filePath;
				power = PathUtils.getWorldName(power);
				// replace strips every ".json" in the name, not only a suffix: if the helper
				// returns "flight.json" the key becomes "flight".
				power = power.replace(".json", "");
				if (!FomekreforgedModVariables.powerWithProviders.m_128441_(power)) {
					loopPower = new File(filePath);
					if (loopPower.exists()) {
						try (BufferedReader br = new BufferedReader(new FileReader(loopPower))) {
							StringBuilder jsonstringbuilder = new StringBuilder();
							String line;
							while ((line = br.readLine()) != null) {
								jsonstringbuilder.append(line);
							}
							br.close();
							superpower = new Gson().fromJson(jsonstringbuilder.toString(), JsonObject.class);
							// provider is read as [type, item]. Elements after the second are
							// ignored, and powers without a provider get no entry.
							// An empty file reads as null; it and a malformed one or a short
							// provider are skipped, and the other powers still get their entries.
							if (superpower != null && superpower.has("provider")) {
								provider = superpower.get("provider").getAsJsonArray();
								type = provider.get(0).getAsString();
								item = provider.get(1).getAsString();
								// The same powerObject is filled on every pass, so type and item
								// overwrite the previous file's values before the result is stored
								// under this power name.
								powerObject.m_128365_("type", StringTag.m_129297_(type));
								powerObject.m_128365_("item", StringTag.m_129297_(item));
								{
									// store a copy so later powers don't overwrite this entry
									CompoundTag _tag = FomekreforgedModVariables.powerWithProviders;
									CompoundTag _setval = powerObject.m_6426_();
									_tag.m_128365_((power), _setval);
								}
							}
						} catch (IOException | RuntimeException e) {
							e.printStackTrace();
						}
					}
				}
			}
		}
	}
}
