// Stand-in for mezz.jei.api.recipe.category.IRecipeCategory, written for this mod; not the real class.
package mezz.jei.api.recipe.category;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeType;
import net.minecraft.network.chat.Component;

/** A tab of JEI's recipe screen: how recipes of one type are shown. */
public interface IRecipeCategory<T> {
	RecipeType<T> getRecipeType();

	Component getTitle();

	IDrawable getBackground();

	IDrawable getIcon();

	/** Places the recipe's ingredients into slots. */
	void setRecipe(IRecipeLayoutBuilder builder, T recipe, IFocusGroup focuses);
}
