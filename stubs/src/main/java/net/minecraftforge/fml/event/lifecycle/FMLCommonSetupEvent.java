// Stand-in for net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent, written for this mod; not the real class.
package net.minecraftforge.fml.event.lifecycle;

public class FMLCommonSetupEvent extends ParallelDispatchEvent {
}
