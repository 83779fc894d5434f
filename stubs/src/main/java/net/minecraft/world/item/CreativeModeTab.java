// Stand-in for net.minecraft.world.item.CreativeModeTab, written for this mod; not the real class.
package net.minecraft.world.item;

public class CreativeModeTab {
}
