// Stand-in for mezz.jei.api.IModPlugin, written for this mod; not the real class.
package mezz.jei.api;

import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.runtime.IJeiRuntime;
import net.minecraft.resources.ResourceLocation;

/** A mod's JEI plugin; JEI calls its registration steps in order, then hands it the runtime. */
public interface IModPlugin {
	ResourceLocation getPluginUid();

	default void registerCategories(IRecipeCategoryRegistration registration) {
	}

	default void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
	}

	default void onRuntimeAvailable(IJeiRuntime jeiRuntime) {
	}
}
