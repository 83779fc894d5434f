// Stand-in for net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent, written for this mod; not the real class.
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

public class ParallelDispatchEvent extends Event implements IModBusEvent {
	private final List<Runnable> work = new ArrayList<>();
	private final CompletableFuture<Void> done = new CompletableFuture<>();

	/** Runs the work on the main thread once every listener of this event has run. */
	public CompletableFuture<Void> enqueueWork(Runnable runnable) {
		work.add(runnable);
		return done;
	}

	/** Called by the loader after dispatch. */
	public void runQueuedWork() {
		for (Runnable r : work)
			r.run();
		done.complete(null);
	}
}
