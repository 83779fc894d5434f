// Stand-in for net.minecraft.world.entity.EntityType, written for this mod; not the real class.
package net.minecraft.world.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> {
	public static final EntityType<net.minecraft.world.entity.player.Player> f_20532_ = register("player", new EntityType<>());
	public static final EntityType<net.minecraft.world.entity.monster.Zombie> ZOMBIE = register("zombie", new EntityType<>());

	private static <T extends Entity> EntityType<T> register(String name, EntityType<T> type) {
		ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation("minecraft", name), type);
		return type;
	}

	/** create(level): a new entity of this type; the player type makes none. */
	public T m_20615_(net.minecraft.world.level.Level level) {
		return null;
	}

	public static ResourceLocation m_20613_(EntityType<?> type) {
		return ForgeRegistries.ENTITY_TYPES.getKey(type);
	}
}
