// Stand-in for mezz.jei.api.ingredients.IIngredientTypeWithSubtypes, written for this mod; not the real class.
package mezz.jei.api.ingredients;

public interface IIngredientTypeWithSubtypes<B, I> extends IIngredientType<I> {
}
