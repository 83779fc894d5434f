// Stand-in for net.minecraftforge.fml.event.lifecycle.FMLConstructModEvent, written for this mod; not the real class.
package net.minecraftforge.fml.event.lifecycle;

public class FMLConstructModEvent extends ParallelDispatchEvent {
}
