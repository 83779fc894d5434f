/*
 * Joins a world and checks that the mod's registry entries, key mappings, particle provider and
 * menu screens exist after loading. It then changes player variables on the server, syncs them to
 * the client, and rejoins the same world to see them read back from the save.
 */
package net.solrotec.fomekreforged;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import net.solrotec.fomekreforged.init.FomekreforgedModItems;
import net.solrotec.fomekreforged.init.FomekreforgedModParticleTypes;
import net.solrotec.fomekreforged.item.MultiversalDeviceItem;
import net.solrotec.fomekreforged.network.FomekreforgedModVariables;

class ModLoadTest {
	@Test
	void registriesFilledAndPlayerVariablesSurviveReload() {
		Minecraft mc = TestGame.join("load");
		// The mod registers 64 items.
		assertEquals(64, ForgeRegistries.ITEMS.getKeys().stream().filter(k -> k.m_135827_().equals("fomekreforged")).count());
		assertTrue(ForgeRegistries.ITEMS.getValue(new ResourceLocation("fomekreforged:multiversal_device")) instanceof MultiversalDeviceItem);
		// Per registry, in order: 22 blocks, 12 block entity types, 3 entity types, 14 menu types,
		// 2 creative tabs, 1 particle type and 3 recipe serializers.
		assertEquals(List.of(22L, 12L, 3L, 14L, 2L, 1L, 3L), Stream.of(ForgeRegistries.BLOCKS, ForgeRegistries.BLOCK_ENTITY_TYPES, ForgeRegistries.ENTITY_TYPES, ForgeRegistries.MENU_TYPES,
				ForgeRegistries.CREATIVE_MODE_TABS, ForgeRegistries.PARTICLE_TYPES, ForgeRegistries.RECIPE_SERIALIZERS).map(r -> r.getKeys().stream().filter(k -> k.m_135827_().equals("fomekreforged")).count()).toList());
		assertEquals(6, mc.keyMappings.stream().filter(k -> k.getName().startsWith("key.fomekreforged")).count());
		assertTrue(ParticleEngine.INSTANCE.getProvider(FomekreforgedModParticleTypes.RESIN_PARTICLE.get()) != null);
		// Every registered menu type, not only the mod's, must have a screen factory.
		for (MenuType<?> menu : ForgeRegistries.MENU_TYPES)
			assertTrue(MenuScreens.getScreenFactory(menu, mc, 0, Component.m_237113_("")).isPresent(), String.valueOf(ForgeRegistries.MENU_TYPES.getKey(menu)));

		mc.runTicks(10); // the work the joins queued (earlier tests' too) has run
		ServerPlayer player = TestGame.serverPlayer(mc);
		FomekreforgedModVariables.PlayerVariables vars = TestGame.vars(player);
		CompoundTag combat = new CompoundTag();
		combat.m_128347_("value", 7);
		vars.trainingData.m_128365_("combat", combat);
		vars.selectedPowerGui = "demon_beast";
		vars.slotHead = new ItemStack(FomekreforgedModItems.HAMMER.get());
		// The sync sends the server copy to the client; the tick after it lets the client apply
		// it.
		vars.syncPlayerVariables(player);
		mc.runTick();
		assertEquals("demon_beast", TestGame.vars(mc.f_91074_).selectedPowerGui);

		// Rejoining the same world name reloads it, so the training data, power choice and head
		// slot must have been saved.
		mc = TestGame.join("load");
		vars = TestGame.vars(TestGame.serverPlayer(mc));
		assertEquals(7, vars.trainingData.m_128469_("combat").m_128459_("value"));
		assertEquals("demon_beast", vars.selectedPowerGui);
		assertEquals(FomekreforgedModItems.HAMMER.get(), vars.slotHead.m_41720_());
	}
}
