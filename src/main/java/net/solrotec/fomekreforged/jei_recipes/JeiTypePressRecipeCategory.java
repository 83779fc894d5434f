/*
 * Describes to JEI how a press recipe is shown. It uses a panel drawn from a 176 by 86 region at
 * the top-left of the press screen texture, titled "Press", with the press block's item as its
 * icon. setRecipe places the recipe's first ingredient in an input slot and its result in an
 * output slot.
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

public class JeiTypePressRecipeCategory implements IRecipeCategory<JeiTypePressRecipe> {
    public final static ResourceLocation UID = new ResourceLocation("fomekreforged", "jei_type_press");
    public final static ResourceLocation TEXTURE =
            new ResourceLocation("fomekreforged",
                    "textures/screens/jei_press.png");

    private final IDrawable background;
    private final IDrawable icon;

    public JeiTypePressRecipeCategory(IGuiHelper helper) {
        this.background = helper.createDrawable(TEXTURE, 0, 0, 176, 86);
        this.icon = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(FomekreforgedModBlocks.PRESS.get().m_5456_()));
    }

    @Override
    public RecipeType<JeiTypePressRecipe> getRecipeType() {
        return FomekreforgedModJeiPlugin.JeiTypePress_Type;
    }

    @Override
    public Component getTitle() {
        return Component.m_237113_("Press");
    }

    @Override
    public IDrawable getBackground() {
        return background;
    }

    @Override
    public IDrawable getIcon() {
        return icon;
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, JeiTypePressRecipe recipe, IFocusGroup focuses) {
        // Only index 0 is read, so each recipe must hold at least one ingredient. The JSON
        // serializer always builds exactly one, and any further entries that arrive over the
        // network are not displayed.
        builder.addSlot(RecipeIngredientRole.INPUT, 61, 35).addIngredients(recipe.m_7527_().get(0));

        // m_8043_ ignores its argument, so null works here. The output slot sits 54 pixels to the
        // right of the input on the same row (115 - 61).
        builder.addSlot(RecipeIngredientRole.OUTPUT, 115, 35).addItemStack(recipe.m_8043_(null));
    }
}
