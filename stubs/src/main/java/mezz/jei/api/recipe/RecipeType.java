// Stand-in for mezz.jei.api.recipe.RecipeType, written for this mod; not the real class.
package mezz.jei.api.recipe;

import net.minecraft.resources.ResourceLocation;

/** Names one kind of JEI recipe; two types with the same id are the same type. */
public final class RecipeType<T> {
	private final ResourceLocation uid;
	private final Class<? extends T> recipeClass;

	public RecipeType(ResourceLocation uid, Class<? extends T> recipeClass) {
		this.uid = uid;
		this.recipeClass = recipeClass;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof RecipeType<?> other && other.uid.equals(uid) && other.recipeClass == recipeClass;
	}

	@Override
	public int hashCode() {
		return uid.hashCode();
	}

	@Override
	public String toString() {
		return uid.toString();
	}
}
