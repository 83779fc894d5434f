// Stand-in for mezz.jei.api.helpers.IGuiHelper, written for this mod; not the real class.
package mezz.jei.api.helpers;

import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.drawable.IDrawableStatic;
import mezz.jei.api.ingredients.IIngredientType;
import net.minecraft.resources.ResourceLocation;

public interface IGuiHelper {
	/** A region (u, v, width, height) of a texture. */
	IDrawableStatic createDrawable(ResourceLocation texture, int u, int v, int width, int height);

	/** An icon showing one ingredient. */
	<V> IDrawable createDrawableIngredient(IIngredientType<V> type, V ingredient);
}
