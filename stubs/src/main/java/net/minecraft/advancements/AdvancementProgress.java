// Stand-in for net.minecraft.advancements.AdvancementProgress, written for this mod; not the real class.
package net.minecraft.advancements;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Which criteria of one advancement a player has done. */
public class AdvancementProgress {
	private final Advancement advancement;
	private final Set<String> obtained = new LinkedHashSet<>();

	public AdvancementProgress(Advancement advancement) {
		this.advancement = advancement;
	}

	/** isDone: every requirement group has a criterion done. */
	public boolean m_8193_() {
		for (List<String> group : advancement.getRequirements())
			if (group.stream().noneMatch(obtained::contains))
				return false;
		return !advancement.getRequirements().isEmpty();
	}

	/** getRemainingCriteria */
	public Iterable<String> m_8219_() {
		List<String> remaining = new ArrayList<>(advancement.getCriteria());
		remaining.removeAll(obtained);
		return remaining;
	}

	public boolean grant(String criterion) {
		return advancement.getCriteria().contains(criterion) && obtained.add(criterion);
	}

	public Set<String> getObtained() {
		return obtained;
	}
}
