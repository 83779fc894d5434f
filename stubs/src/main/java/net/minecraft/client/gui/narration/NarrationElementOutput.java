// Stand-in for net.minecraft.client.gui.narration.NarrationElementOutput, written for this mod; not the real class.
package net.minecraft.client.gui.narration;

/** Where a widget tells the screen reader about itself; nothing reads it in this stand-in. */
public interface NarrationElementOutput {
}
