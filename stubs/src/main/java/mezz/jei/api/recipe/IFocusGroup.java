// Stand-in for mezz.jei.api.recipe.IFocusGroup, written for this mod; not the real class.
package mezz.jei.api.recipe;

/** The ingredients the player is looking up; the stand-in never looks anything up. */
public interface IFocusGroup {
}
