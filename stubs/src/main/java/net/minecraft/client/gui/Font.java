// Stand-in for net.minecraft.client.gui.Font, written for this mod; not the real class.
package net.minecraft.client.gui;

/** The text renderer; the stand-in draws no text. */
public class Font {
}
