// Stand-in for net.minecraft.advancements.Advancement, written for this mod; not the real class.
package net.minecraft.advancements;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;

/** An advancement read from its data file: its criteria and which of them it requires. */
public class Advancement {
	private final ResourceLocation id;
	private final List<String> criteria = new ArrayList<>();
	private final List<List<String>> requirements = new ArrayList<>();

	public Advancement(ResourceLocation id, JsonObject json) {
		this.id = id;
		criteria.addAll(json.getAsJsonObject("criteria").keySet());
		if (json.has("requirements")) {
			for (JsonElement group : json.getAsJsonArray("requirements")) {
				List<String> names = new ArrayList<>();
				group.getAsJsonArray().forEach(e -> names.add(e.getAsString()));
				requirements.add(names);
			}
		} else {
			criteria.forEach(name -> requirements.add(List.of(name)));
		}
	}

	public ResourceLocation getId() {
		return id;
	}

	public List<String> getCriteria() {
		return criteria;
	}

	/** Each group needs one of its criteria done. */
	public List<List<String>> getRequirements() {
		return requirements;
	}
}
