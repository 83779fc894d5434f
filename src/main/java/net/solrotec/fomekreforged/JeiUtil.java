/*
 * Reports whether the client's current screen belongs to JEI's recipe GUI by checking that its
 * class name contains "jei.gui.recipes". It returns false when no screen is open.
 */
package net.solrotec.fomekreforged;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

public class JeiUtil {
	public static boolean isJeiRecipeGuiActive() {
		Screen currentScreen = Minecraft.m_91087_().f_91080_;
		if (currentScreen == null)
			return false;

		String screenClassName = currentScreen.getClass().getName();
		return screenClassName.contains("jei.gui.recipes");
	}
}
