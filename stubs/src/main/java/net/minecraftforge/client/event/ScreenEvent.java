// Stand-in for net.minecraftforge.client.event.ScreenEvent, written for this mod; not the real class.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.eventbus.api.Event;

public abstract class ScreenEvent extends Event {
	private final Screen screen;

	protected ScreenEvent(Screen screen) {
		this.screen = screen;
	}

	public Screen getScreen() {
		return screen;
	}

	public static abstract class Init extends ScreenEvent {
		protected Init(Screen screen) {
			super(screen);
		}

		/** Posted once a screen has been set up. */
		public static class Post extends Init {
			public Post(Screen screen) {
				super(screen);
			}
		}
	}
}
