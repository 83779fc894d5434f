// Stand-in for mezz.jei.api.recipe.IRecipeManager, written for this mod; not the real class.
package mezz.jei.api.recipe;

import java.util.List;

public interface IRecipeManager {
	/** Adds recipes of a type while JEI runs. */
	<T> void addRecipes(RecipeType<T> recipeType, List<T> recipes);
}
