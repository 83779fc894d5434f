// Stand-in for net.minecraft.server.PlayerAdvancements, written for this mod; not the real class.
package net.minecraft.server;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.resources.ResourceLocation;

/** One player's advancement progress, kept in saves/<world>/advancements/<uuid>.json. */
public class PlayerAdvancements {
	private final File file;
	private final Map<Advancement, AdvancementProgress> progress = new LinkedHashMap<>();

	public PlayerAdvancements(File file, ServerAdvancementManager manager) {
		this.file = file;
		if (!file.exists())
			return;
		try {
			// Reads ids mapped to arrays of criterion names; Minecraft's file maps ids to objects
			// of dated criteria and a done flag.
			JsonObject json = JsonParser.parseString(Files.readString(file.toPath())).getAsJsonObject();
			for (Map.Entry<String, JsonElement> e : json.entrySet()) {
				Advancement advancement = manager.m_136041_(new ResourceLocation(e.getKey()));
				if (advancement != null)
					e.getValue().getAsJsonArray().forEach(c -> m_135996_(advancement).grant(c.getAsString()));
			}
		} catch (IOException e) {
			throw new UncheckedIOException("Could not read " + file, e);
		}
	}

	/** getOrStartProgress */
	public AdvancementProgress m_135996_(Advancement advancement) {
		return progress.computeIfAbsent(advancement, AdvancementProgress::new);
	}

	/** award(advancement, criterion): true when the criterion was not done before. */
	public boolean m_135988_(Advancement advancement, String criterion) {
		// Only marks the criterion; Minecraft also gives the rewards and may announce the
		// advancement.
		return m_135996_(advancement).grant(criterion);
	}

	public void save() {
		JsonObject json = new JsonObject();
		progress.forEach((advancement, p) -> {
			JsonArray done = new JsonArray();
			p.getObtained().forEach(done::add);
			json.add(advancement.getId().toString(), done);
		});
		try {
			file.getParentFile().mkdirs();
			Files.writeString(file.toPath(), json.toString(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new UncheckedIOException("Could not write " + file, e);
		}
	}
}
