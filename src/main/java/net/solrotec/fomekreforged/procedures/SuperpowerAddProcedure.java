/*
 * Grants a superpower to target by loading
 * <tmpdir>/fomekreforged/multiverse/<worldUUID>/data/superpowers/<power>.json into the target's
 * playerPowers compound under the lowercased power id. The JSON must be a non-empty object with a
 * "superpower" key and an "abilities" array of [name, amount] pairs. An optional "provider" array
 * supplies a type and an item. Each failure is reported to entity only when displayStatus is set
 * and entity is a Player on a server-side level. A successful add then runs
 * CurrentPowerHandlerProcedure with "init" on the target.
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
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.solrotec.fomekreforged.network.FomekreforgedModVariables;

public class SuperpowerAddProcedure {
	/**
	 * entity only receives status messages; target is the one whose powers change; any null
	 * argument returns without a message.
	 */
	public static void execute(LevelAccessor world, Entity entity, Entity target, boolean displayStatus, String power) {
		if (entity == null || target == null|| power == null)
			return;
		Entity _player = null;
		JsonObject jsonObject = new JsonObject();
		File file = new File("");
		File _file = new File("");
		String _power_id = "";
		String _world_uuid = "";
        String _loop_power = "";
        boolean _check_def_power = false;
        double _loop_ = 0;
        double _amt = 0;
		JsonArray _array = new JsonArray();
		JsonArray _array_struct = new JsonArray();
		JsonArray _subarray = new JsonArray();
        JsonArray _provider_array = new JsonArray();
		_world_uuid = ((FomekreforgedModVariables.MapVariables.get(world).worldUUID));
        CompoundTag _nbt_loop = new CompoundTag();
        CompoundTag _current_power = new CompoundTag();
        _player = target;
        // Lowercasing maps "Fly" and "fly" to the same fly.json file and the same playerPowers
        // key.
        _power_id = power.toLowerCase();
        file = new File(System.getProperty("java.io.tmpdir") + "/fomekreforged/multiverse/" + _world_uuid + "/data/superpowers/", File.separator + _power_id + ".json");
        File _power_dir = new File(System.getProperty("java.io.tmpdir") + "/fomekreforged/multiverse/" + _world_uuid + "/data/superpowers/");
        // The canonical-path check turns ids such as "../x", which resolve outside the superpowers
        // directory, into the same "not found" result as a missing file.
        if (isInsideDirectory(_power_dir, file) && file.exists()) {
            try {
                BufferedReader bufferedReader = new BufferedReader(new FileReader(file));
                StringBuilder jsonstringbuilder = new StringBuilder();
                String line;
                // Lines are concatenated without their line breaks before parsing.
                while ((line = bufferedReader.readLine()) != null) {
                    jsonstringbuilder.append(line);
                }
                bufferedReader.close();
                // Gson returns null for empty input, so an empty file and {} both take the
                // main-syntax error branch.
                jsonObject = new Gson().fromJson(jsonstringbuilder.toString(), JsonObject.class);
                if (jsonObject != null && jsonObject.size() != 0) {
                    // An id the target already owns is refused, so adding never overwrites an
                    // existing entry.
                    if (!(((FomekreforgedModVariables.PlayerVariables)_player.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                            .orElse(new FomekreforgedModVariables.PlayerVariables())).playerPowers.m_128441_(_power_id))) {
                        if (jsonObject.has("superpower")) {
                            if (jsonObject.has("abilities")) {
                                // Each element must itself be an array with the name at index 0
                                // and the amount at index 1; e.g. ["speed", 2] stores
                                // speed:{amount:2.0} in _current_power.
                                _array_struct = jsonObject.get("abilities").getAsJsonArray();
                                _loop_ = 0;
                                for (int index0 = 0; index0 < (int) (_array_struct.size()); index0++) {
                                    _nbt_loop = new CompoundTag();
                                    _subarray = _array_struct.get((int) _loop_).getAsJsonArray();
                                    _nbt_loop.m_128365_("amount", DoubleTag.m_128500_(_subarray.get(1).getAsDouble()));
                                    // A repeated ability name replaces the earlier entry, so the
                                    // last pair wins.
                                    _current_power.m_128365_((_subarray.get(0).getAsString()), _nbt_loop);
                                    _loop_++;
                                }
                                if (jsonObject.has("provider")) {
                                    // A non-empty provider array needs at least two strings, read
                                    // as type then item; an ability named "provider" is replaced
                                    // by this entry.
                                    _provider_array = jsonObject.get("provider").getAsJsonArray();
                                    if (!(_provider_array.isEmpty())) {
                                        CompoundTag _prov_nbt = new CompoundTag();
                                        _prov_nbt.m_128365_("type", StringTag.m_129297_(_provider_array.get(0).getAsString()));
                                        _prov_nbt.m_128365_("item", StringTag.m_129297_(_provider_array.get(1).getAsString()));
                                        _current_power.m_128365_("provider", _prov_nbt);
                                    }
                                }
                                ((FomekreforgedModVariables.PlayerVariables) _player.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY,
                                        null).orElse(
                                     new FomekreforgedModVariables.PlayerVariables())).playerPowers.m_128365_(_power_id, _current_power);
                                // The power is already stored at this point; the message and the
                                // init call below follow only a successful put.
                                if (displayStatus) {
                                    if (entity instanceof Player _sender) {
                                        // Status text is sent only when the sender's level is not
                                        // client-side.
                                        if (!_sender.m_9236_().m_5776_())
                                            _sender.m_5661_(
                                                    Component.m_237113_("Superpower added to the player!"), false);
                                    }
                                }
                                // SuperpowerRemoveProcedure makes the same "init" call after a
                                // removal, so both paths refresh through
                                // CurrentPowerHandlerProcedure.
                                CurrentPowerHandlerProcedure.execute(world, _player, "init");
                            }
                            else {
                                // A file with "superpower" but no "abilities" grants nothing.
                                if (displayStatus) {
                                    if (entity instanceof Player _sender) {
                                        if (!_sender.m_9236_().m_5776_())
                                            _sender.m_5661_(Component.m_237113_("Error: could not find 'abilities' syntax!"), false);
                                    }
                                }
                            }
                        } else {
                            if (displayStatus) {
                                if (entity instanceof Player _sender) {
                                    if (!_sender.m_9236_().m_5776_())
                                        _sender.m_5661_(Component.m_237113_("Error: could not find 'superpower' syntax!"), false);
                                }
                            }
                        }
                    } else {
                        if (displayStatus) {
                            if (entity instanceof Player _sender) {
                                if (!_sender.m_9236_().m_5776_())
                                    _sender.m_5661_(Component.m_237113_("Player already has this superpower!"), false);
                            }
                        }
                    }
                } else {
                    if (displayStatus) {
                        if (entity instanceof Player _sender) {
                            if (!_sender.m_9236_().m_5776_())
                                _sender.m_5661_(Component.m_237113_("Error: Superpower main syntax!"), false);
                        }
                    }
                }
            } catch (IOException e) {
                // Read failures are only printed; no chat message is sent.
                e.printStackTrace();
            }
        } else {
            if (displayStatus) {
                if (entity instanceof Player _sender) {
                    if (!_sender.m_9236_().m_5776_())
                        _sender.m_5661_(Component.m_237113_("Superpower not found!"), false);
                }
            }
        }


    }

	/**
	 * Compares canonical paths, so ".." segments and symbolic links are resolved before the prefix
	 * test; any IOException counts as outside.
	 */
	private static boolean isInsideDirectory(File directory, File file) {
		try {
			return file.getCanonicalFile().toPath().startsWith(directory.getCanonicalFile().toPath());
		} catch (IOException e) {
			return false;
		}
	}
}
