// Stand-in for net.minecraft.client.gui.components.events.GuiEventListener, written for this mod; not the real class.
package net.minecraft.client.gui.components.events;

/** Something on a screen that takes mouse and key input; by default it takes none. */
public interface GuiEventListener {
	/** mouseClicked(x, y, button) */
	default boolean m_6375_(double mouseX, double mouseY, int button) {
		return false;
	}

	/** mouseReleased(x, y, button) */
	default boolean m_6348_(double mouseX, double mouseY, int button) {
		return false;
	}

	/** mouseDragged(x, y, button, dx, dy) */
	default boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) {
		return false;
	}

	/** keyPressed(key, scancode, modifiers) */
	default boolean m_7933_(int key, int scanCode, int modifiers) {
		return false;
	}

	/** isMouseOver(x, y) */
	default boolean m_5953_(double mouseX, double mouseY) {
		return false;
	}
}
