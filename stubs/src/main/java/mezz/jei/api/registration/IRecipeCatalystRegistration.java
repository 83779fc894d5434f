// Stand-in for mezz.jei.api.registration.IRecipeCatalystRegistration, written for this mod; not the real class.
package mezz.jei.api.registration;

import mezz.jei.api.recipe.RecipeType;
import net.minecraft.world.item.ItemStack;

public interface IRecipeCatalystRegistration {
	/** The stack (a machine) that makes recipes of these types. */
	void addRecipeCatalyst(ItemStack catalyst, RecipeType<?>... recipeTypes);
}
