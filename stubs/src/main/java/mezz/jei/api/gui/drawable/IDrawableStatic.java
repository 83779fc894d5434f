// Stand-in for mezz.jei.api.gui.drawable.IDrawableStatic, written for this mod; not the real class.
package mezz.jei.api.gui.drawable;

public interface IDrawableStatic extends IDrawable {
}
