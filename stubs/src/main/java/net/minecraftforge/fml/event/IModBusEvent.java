// Stand-in for net.minecraftforge.fml.event.IModBusEvent, written for this mod; not the real class.
package net.minecraftforge.fml.event;

public interface IModBusEvent {
}
