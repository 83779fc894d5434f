// Stand-in for mezz.jei.api.gui.builder.IRecipeLayoutBuilder, written for this mod; not the real class.
package mezz.jei.api.gui.builder;

import mezz.jei.api.recipe.RecipeIngredientRole;

public interface IRecipeLayoutBuilder {
	/** Adds a slot at x, y of the category's background. */
	IRecipeSlotBuilder addSlot(RecipeIngredientRole role, int x, int y);
}
