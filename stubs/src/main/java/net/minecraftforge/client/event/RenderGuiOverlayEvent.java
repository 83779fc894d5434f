// Stand-in for net.minecraftforge.client.event.RenderGuiOverlayEvent, written for this mod; not the real class.
package net.minecraftforge.client.event;

import net.minecraftforge.client.gui.overlay.NamedGuiOverlay;
import net.minecraftforge.eventbus.api.Event;

/** A HUD layer is drawn. */
public abstract class RenderGuiOverlayEvent extends Event {
	private final NamedGuiOverlay overlay;

	protected RenderGuiOverlayEvent(NamedGuiOverlay overlay) {
		this.overlay = overlay;
	}

	public NamedGuiOverlay getOverlay() {
		return overlay;
	}

	/** Before the layer is drawn; cancelled, it is not drawn this frame. */
	public static class Pre extends RenderGuiOverlayEvent {
		public Pre(NamedGuiOverlay overlay) {
			super(overlay);
		}
	}
}
