/*
 * Registers three recipe serializers, each the shared INSTANCE from a JeiType recipe class, under
 * the "fomekreforged" id, during mod construction.
 */
package net.solrotec.fomekreforged.init;

import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLConstructModEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.solrotec.fomekreforged.jei_recipes.JeiTypeAlloySmelterRecipe;
import net.solrotec.fomekreforged.jei_recipes.JeiTypeCrusherRecipe;
import net.solrotec.fomekreforged.jei_recipes.JeiTypePressRecipe;

@Mod.EventBusSubscriber(modid = "fomekreforged", bus = Mod.EventBusSubscriber.Bus.MOD)
public class FomekreforgedModRecipeTypes {
	public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS = DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "fomekreforged");

	@SubscribeEvent
	public static void register(FMLConstructModEvent event) {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		// enqueueWork defers the body until after the construct event's parallel dispatch, so it
		// runs on the main thread.
		event.enqueueWork(() -> {
			// Attaching before adding entries works because the register reads its entries only
			// when the registry event fires; adding any after that event throws.
			SERIALIZERS.register(bus);
			// Ids become fomekreforged:jei_type_alloy_smelter and so on; each supplier hands back
			// the same shared instance.
			SERIALIZERS.register("jei_type_alloy_smelter", () -> JeiTypeAlloySmelterRecipe.Serializer.INSTANCE);
			SERIALIZERS.register("jei_type_crusher", () -> JeiTypeCrusherRecipe.Serializer.INSTANCE);
			SERIALIZERS.register("jei_type_press", () -> JeiTypePressRecipe.Serializer.INSTANCE);
		});
	}
}
