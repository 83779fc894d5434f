// Stand-in for mezz.jei.api.runtime.IJeiRuntime, written for this mod; not the real class.
package mezz.jei.api.runtime;

import mezz.jei.api.recipe.IRecipeManager;

public interface IJeiRuntime {
	IRecipeManager getRecipeManager();
}
