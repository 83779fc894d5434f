// Stand-in for net.minecraft.client.gui.screens.recipebook.RecipeBookComponent, written for this mod; not the real class.
package net.minecraft.client.gui.screens.recipebook;

/** The recipe book beside the inventory: closed unless toggled. */
public class RecipeBookComponent {
	private boolean visible;

	/** isVisible() */
	public boolean m_100385_() {
		return visible;
	}
}
