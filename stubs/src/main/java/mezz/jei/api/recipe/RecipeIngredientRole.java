// Stand-in for mezz.jei.api.recipe.RecipeIngredientRole, written for this mod; not the real class.
package mezz.jei.api.recipe;

public enum RecipeIngredientRole {
	INPUT, OUTPUT
}
