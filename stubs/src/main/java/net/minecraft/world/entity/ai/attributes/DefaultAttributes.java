// Stand-in for net.minecraft.world.entity.ai.attributes.DefaultAttributes, written for this mod; not the real class.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;

/** The attribute supplier of each living entity type. */
public class DefaultAttributes {
	private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>();

	static {
		SUPPLIERS.put(EntityType.f_20532_, Player.createAttributes().m_22265_());
		SUPPLIERS.put(EntityType.ZOMBIE, Zombie.createAttributes().m_22265_());
	}

	public static AttributeSupplier getSupplier(EntityType<?> type) {
		AttributeSupplier supplier = SUPPLIERS.get(type);
		if (supplier == null)
			throw new IllegalStateException("No attributes for entity type " + EntityType.m_20613_(type));
		return supplier;
	}

	/** Forge's EntityAttributeCreationEvent puts a mod's suppliers here. */
	public static void put(EntityType<?> type, AttributeSupplier supplier) {
		SUPPLIERS.put(type, supplier);
	}
}
