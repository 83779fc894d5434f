// Stand-in for net.minecraft.client.gui.screens.Screen, written for this mod; not the real class.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;

/** A screen: its widgets take the clicks, Esc closes it. */
public abstract class Screen implements Renderable, GuiEventListener {
	protected final Component f_96539_;
	public int f_96543_;
	public int f_96544_;
	protected Minecraft f_96541_;
	protected Font f_96547_;
	private final List<GuiEventListener> children = new ArrayList<>();
	private final List<Renderable> renderables = new ArrayList<>();
	private GuiEventListener focused;
	private boolean dragging;

	protected Screen(Component title) {
		this.f_96539_ = title;
	}

	/** init(minecraft, width, height): lays the screen out anew, with Forge's Init.Post after (its listeners are drawn too). */
	public void m_6575_(Minecraft minecraft, int width, int height) {
		this.f_96541_ = minecraft;
		this.f_96547_ = minecraft.f_91062_;
		this.f_96543_ = width;
		this.f_96544_ = height;
		children.clear();
		renderables.clear();
		focused = null;
		// Forge posts ScreenEvent.Init.Pre before init, and that event can cancel it; this stub
		// posts only Init.Post.
		m_7856_();
		MinecraftForge.EVENT_BUS.post(new ScreenEvent.Init.Post(this, listener -> {
			if (listener instanceof Renderable renderable)
				renderables.add(renderable);
			children.add(listener);
		}));
	}

	/** init() */
	protected void m_7856_() {
	}

	/** addRenderableWidget(widget) */
	protected <T extends GuiEventListener & Renderable> T m_142416_(T widget) {
		renderables.add(widget);
		children.add(widget);
		return widget;
	}

	/** children() */
	public List<? extends GuiEventListener> m_6702_() {
		return children;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		for (Renderable renderable : new ArrayList<>(renderables))
			renderable.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
	}

	/** renderBackground(graphics) */
	public void m_280273_(GuiGraphics guiGraphics) {
		// Minecraft draws a gradient over a level, or the dirt texture without one, and Forge
		// posts BackgroundRendered; this stub fills one colour.
		guiGraphics.m_280509_(0, 0, f_96543_, f_96544_, 0xC0101010);
	}

	/** tick() */
	public void m_86600_() {
	}

	/** onClose() */
	public void m_7379_() {
		f_96541_.m_91152_(null);
	}

	/** removed() */
	public void m_7861_() {
	}

	/** shouldCloseOnEsc() */
	public boolean m_6913_() {
		return true;
	}

	/** isPauseScreen() */
	public boolean m_7043_() {
		return true;
	}

	@Override
	public boolean m_7933_(int key, int scanCode, int modifiers) {
		if (key == 256 && m_6913_()) {
			m_7379_();
			return true;
		}
		// Minecraft also moves focus on Tab and the arrow keys; this stub only passes other keys
		// to the focused child.
		return focused != null && focused.m_7933_(key, scanCode, modifiers);
	}

	@Override
	public boolean m_6375_(double mouseX, double mouseY, int button) {
		for (GuiEventListener child : new ArrayList<>(children)) {
			if (child.m_6375_(mouseX, mouseY, button)) {
				focused = child;
				dragging = button == 0;
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean m_6348_(double mouseX, double mouseY, int button) {
		dragging = false;
		for (GuiEventListener child : children)
			if (child.m_5953_(mouseX, mouseY))
				return child.m_6348_(mouseX, mouseY, button);
		return false;
	}

	@Override
	public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) {
		return focused != null && dragging && button == 0 && focused.m_7979_(mouseX, mouseY, button, dragX, dragY);
	}
}
