// Stand-in for net.minecraftforge.eventbus.api.IEventBus, written for this mod; not the real class.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
	/** A Class registers its static @SubscribeEvent methods, any other object its instance ones. */
	void register(Object target);

	/** Delivers the event to every listener whose parameter accepts it; true if it ends canceled. */
	boolean post(Event event);
}
