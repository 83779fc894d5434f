/*
 * Tells JEI how to draw an alloy smelter recipe: a background cut from a screen texture, the alloy
 * smelter block as the icon, two input slots and one output slot. JEI matches it with the recipes
 * FomekreforgedJeiPlugin adds, because both use
 * FomekreforgedModJeiPlugin.JeiTypeAlloySmelter_Type.
 */
package net.solrotec.fomekreforged.jei_recipes;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.solrotec.fomekreforged.init.FomekreforgedModBlocks;
import net.solrotec.fomekreforged.init.FomekreforgedModJeiPlugin;

public class JeiTypeAlloySmelterRecipeCategory implements IRecipeCategory<JeiTypeAlloySmelterRecipe> {
	public static final ResourceLocation UID = new ResourceLocation("fomekreforged", "jei_type_alloy_smelter");
	public static final ResourceLocation TEXTURE =
			new ResourceLocation("fomekreforged", "textures/screens/jei_alloy_smelter.png");

	private final IDrawable background;
	private final IDrawable icon;

	public JeiTypeAlloySmelterRecipeCategory(IGuiHelper helper) {
		// Takes the 176 by 86 pixel area at the texture's top-left corner; the slot positions in
		// setRecipe use this area's coordinates.
		this.background = helper.createDrawable(TEXTURE, 0, 0, 176, 86);
		// The icon is an item stack built from the ALLOY_SMELTER block's m_5456_ result.
		this.icon = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK,
				new ItemStack(FomekreforgedModBlocks.ALLOY_SMELTER.get().m_5456_()));
	}

	@Override
	public RecipeType<JeiTypeAlloySmelterRecipe> getRecipeType() {
		return FomekreforgedModJeiPlugin.JeiTypeAlloySmelter_Type;
	}

	@Override
	public Component getTitle() {
		return Component.m_237113_("Alloy Smelter");
	}

	@Override
	public IDrawable getBackground() {
		return this.background;
	}

	@Override
	public IDrawable getIcon() {
		return this.icon;
	}

	@Override
	public void setRecipe(IRecipeLayoutBuilder builder, JeiTypeAlloySmelterRecipe recipe, IFocusGroup focuses) {
		// Needs at least two ingredients, or get(1) throws; the plugin and the Serializer both
		// build exactly two, placed at x 52 and x 70 on row y 35.
		builder.addSlot(RecipeIngredientRole.INPUT, 52, 35).addIngredients(recipe.m_7527_().get(0));
		builder.addSlot(RecipeIngredientRole.INPUT, 70, 35).addIngredients(recipe.m_7527_().get(1));

		// Passing null works because m_8043_ in JeiTypeAlloySmelterRecipe does not read its
		// argument.
		builder.addSlot(RecipeIngredientRole.OUTPUT, 124, 35).addItemStack(recipe.m_8043_(null));
	}
}
