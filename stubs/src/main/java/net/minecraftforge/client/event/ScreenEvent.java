// Stand-in for net.minecraftforge.client.event.ScreenEvent, written for this mod; not the real class.
package net.minecraftforge.client.event;

import java.util.function.Consumer;

import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.eventbus.api.Event;

/** Posted by the client around a screen's life: laid out, drawn, closed. */
public abstract class ScreenEvent extends Event {
	private final Screen screen;

	protected ScreenEvent(Screen screen) {
		this.screen = screen;
	}

	public Screen getScreen() {
		return screen;
	}

	public abstract static class Init extends ScreenEvent {
		private final Consumer<GuiEventListener> add;

		protected Init(Screen screen, Consumer<GuiEventListener> add) {
			super(screen);
			this.add = add;
		}

		/** Adds a listener to the screen: to its children and, if it draws, to what the screen draws. */
		public void addListener(GuiEventListener listener) {
			add.accept(listener);
		}

		/** After the screen's init(): its widgets are in place. */
		public static class Post extends Init {
			public Post(Screen screen, Consumer<GuiEventListener> add) {
				super(screen, add);
			}
		}
	}

	public abstract static class Render extends ScreenEvent {
		protected Render(Screen screen) {
			super(screen);
		}

		/** After the screen has been drawn. */
		public static class Post extends Render {
			public Post(Screen screen) {
				super(screen);
			}
		}
	}

	/** The screen is being closed or replaced. */
	public static class Closing extends ScreenEvent {
		public Closing(Screen screen) {
			super(screen);
		}
	}
}
