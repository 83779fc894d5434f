// Stand-in for mezz.jei.api.helpers.IJeiHelpers, written for this mod; not the real class.
package mezz.jei.api.helpers;

public interface IJeiHelpers {
	IGuiHelper getGuiHelper();
}
