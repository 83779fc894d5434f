// Stand-in for net.minecraft.world.entity.ai.attributes.AttributeInstance, written for this mod; not the real class.
package net.minecraft.world.entity.ai.attributes;

/** One attribute of one entity: its base value (no modifiers: the mod adds none). */
public class AttributeInstance {
	private final Attribute attribute;
	private double baseValue;

	public AttributeInstance(Attribute attribute, double baseValue) {
		this.attribute = attribute;
		this.baseValue = baseValue;
	}

	/** setBaseValue */
	public void m_22100_(double value) {
		this.baseValue = value;
	}

	/** getValue: the base value kept within the attribute's range. */
	public double m_22135_() {
		return attribute.sanitizeValue(baseValue);
	}
}
