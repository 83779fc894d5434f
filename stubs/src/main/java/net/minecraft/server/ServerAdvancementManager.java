// Stand-in for net.minecraft.server.ServerAdvancementManager, written for this mod; not the real class.
package net.minecraft.server;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonParser;

import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;

/** The advancements of the loaded data: data/<namespace>/advancements/<path>.json on the class path. */
public class ServerAdvancementManager {
	private final Map<ResourceLocation, Advancement> advancements = new HashMap<>();

	/** getAdvancement: null when no data file has that id. */
	public Advancement m_136041_(ResourceLocation id) {
		if (advancements.containsKey(id))
			return advancements.get(id);
		String file = "data/" + id.m_135827_() + "/advancements/" + id.m_135815_() + ".json";
		Advancement advancement = null;
		try (InputStream in = ServerAdvancementManager.class.getClassLoader().getResourceAsStream(file)) {
			if (in != null)
				advancement = new Advancement(id, JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
		} catch (IOException e) {
			throw new UncheckedIOException("Could not read " + file, e);
		}
		advancements.put(id, advancement);
		return advancement;
	}
}
