/*
 * JEI plugin, found through the JeiPlugin annotation, that adds three recipe categories and marks
 * one machine block item as the catalyst of each. The public static RecipeType fields tie each
 * category's UID to its recipe class. Category registration and catalyst registration both refer
 * to them, as can any other code that looks the types up.
 */
package net.solrotec.fomekreforged.init;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.solrotec.fomekreforged.jei_recipes.JeiTypeAlloySmelterRecipe;
import net.solrotec.fomekreforged.jei_recipes.JeiTypeAlloySmelterRecipeCategory;
import net.solrotec.fomekreforged.jei_recipes.JeiTypeCrusherRecipe;
import net.solrotec.fomekreforged.jei_recipes.JeiTypeCrusherRecipeCategory;
import net.solrotec.fomekreforged.jei_recipes.JeiTypePressRecipe;
import net.solrotec.fomekreforged.jei_recipes.JeiTypePressRecipeCategory;

@JeiPlugin
public class FomekreforgedModJeiPlugin implements IModPlugin {
	public static RecipeType<JeiTypeAlloySmelterRecipe> JeiTypeAlloySmelter_Type = new RecipeType<>(JeiTypeAlloySmelterRecipeCategory.UID, JeiTypeAlloySmelterRecipe.class);
	public static RecipeType<JeiTypeCrusherRecipe> JeiTypeCrusher_Type = new RecipeType<>(JeiTypeCrusherRecipeCategory.UID, JeiTypeCrusherRecipe.class);
	public static RecipeType<JeiTypePressRecipe> JeiTypePress_Type = new RecipeType<>(JeiTypePressRecipeCategory.UID, JeiTypePressRecipe.class);

	@Override
	public ResourceLocation getPluginUid() {
		// A new ResourceLocation on each call but always the same value, so JEI sees one stable
		// plugin id.
		return new ResourceLocation("fomekreforged:mod_jei_plugin");
	}

	@Override
	public void registerCategories(IRecipeCategoryRegistration registration) {
		// Each category is built with the gui helper taken from JEI's helpers.
		registration.addRecipeCategories(new JeiTypeAlloySmelterRecipeCategory(registration.getJeiHelpers().getGuiHelper()));
		registration.addRecipeCategories(new JeiTypeCrusherRecipeCategory(registration.getJeiHelpers().getGuiHelper()));
		registration.addRecipeCategories(new JeiTypePressRecipeCategory(registration.getJeiHelpers().getGuiHelper()));
	}

	@Override
	public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
		// Each block's item form is shown as the catalyst, so looking up uses of the alloy smelter
		// item lists the alloy smelter recipe type. The crusher and press lines follow the same
		// one-to-one pairing.
		registration.addRecipeCatalyst(new ItemStack(FomekreforgedModBlocks.ALLOY_SMELTER.get().m_5456_()), JeiTypeAlloySmelter_Type);
		registration.addRecipeCatalyst(new ItemStack(FomekreforgedModBlocks.CRUSHER.get().m_5456_()), JeiTypeCrusher_Type);
		registration.addRecipeCatalyst(new ItemStack(FomekreforgedModBlocks.PRESS.get().m_5456_()), JeiTypePress_Type);
	}
}
