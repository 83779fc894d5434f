// Stand-in for net.minecraft.client.gui.screens.Screen, written for this mod; not the real class.
package net.minecraft.client.gui.screens;

public abstract class Screen {
}
