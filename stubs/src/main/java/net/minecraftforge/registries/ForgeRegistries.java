// Stand-in for net.minecraftforge.registries.ForgeRegistries, written for this mod; not the real class.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class ForgeRegistries {
	/** Every registry in the order Forge fills them: blocks, items, then the rest. */
	public static final List<IForgeRegistry<?>> ORDER = new ArrayList<>();
	public static final IForgeRegistry<Block> BLOCKS = make("block");
	public static final IForgeRegistry<Item> ITEMS = make("item");
	public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = make("sound_event");
	public static final IForgeRegistry<ParticleType<?>> PARTICLE_TYPES = make("particle_type");
	public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = make("entity_type");
	public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = make("block_entity_type");
	public static final IForgeRegistry<MenuType<?>> MENU_TYPES = make("menu");
	public static final IForgeRegistry<RecipeSerializer<?>> RECIPE_SERIALIZERS = make("recipe_serializer");
	public static final IForgeRegistry<CreativeModeTab> CREATIVE_MODE_TABS = make("creative_mode_tab");
	public static final IForgeRegistry<Attribute> ATTRIBUTES = make("attribute");

	private static <V> IForgeRegistry<V> make(String name) {
		IForgeRegistry<V> registry = new ForgeRegistry<>(new ResourceLocation(name));
		ORDER.add(registry);
		return registry;
	}

	/**
	 * Only these ten registries can be found here, so a DeferredRegister made from the key of any
	 * other registry throws, while Forge accepts vanilla and modded registry keys alike.
	 */
	@SuppressWarnings("unchecked")
	static <T> IForgeRegistry<T> byKey(ResourceKey<?> key) {
		for (IForgeRegistry<?> registry : ORDER)
			if (registry.getRegistryName().equals(key.m_135782_()))
				return (IForgeRegistry<T>) registry;
		throw new IllegalArgumentException("No registry " + key.m_135782_());
	}
}
