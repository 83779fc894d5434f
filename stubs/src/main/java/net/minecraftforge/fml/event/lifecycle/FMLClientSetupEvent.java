// Stand-in for net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent, written for this mod; not the real class.
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent extends ParallelDispatchEvent {
}
