// Stand-in for mezz.jei.api.ingredients.IIngredientType, written for this mod; not the real class.
package mezz.jei.api.ingredients;

public interface IIngredientType<T> {
}
