// Stand-in for mezz.jei.api.gui.drawable.IDrawable, written for this mod; not the real class.
package mezz.jei.api.gui.drawable;

/** Something JEI draws (nothing is drawn in the stand-in). */
public interface IDrawable {
}
