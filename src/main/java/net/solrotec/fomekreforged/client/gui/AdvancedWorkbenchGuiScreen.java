/*
 * Draws a fixed 176 by 166 background and turns left-button input into a stream of
 * AdvancedWorkbenchTouchMessage packets sent to the server. A press sets the "hold" flag and sends
 * the cursor with true, and every tick while the flag is set resends the current cursor. A
 * release, or closing the screen while held, clears the flag and sends false. The touch map is
 * static, so every instance shares it and it outlives the screen; getAdvancedWorkbenchTouch
 * exposes it to other code.
 */
package net.solrotec.fomekreforged.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.solrotec.fomekreforged.FomekreforgedMod;
import net.solrotec.fomekreforged.init.FomekreforgedModScreens;
import net.solrotec.fomekreforged.network.AdvancedWorkbenchTouchMessage;
import net.solrotec.fomekreforged.world.inventory.AdvancedWorkbenchGuiMenu;

public class AdvancedWorkbenchGuiScreen extends AbstractContainerScreen<AdvancedWorkbenchGuiMenu> implements FomekreforgedModScreens.WidgetScreen {
	/**
	 * This is the same map object as the menu's guistate, and getWidgets returns it.
	 */
	private final static HashMap<String, Object> guistate = AdvancedWorkbenchGuiMenu.guistate;
	/**
	 * Keys used are "hold" (Boolean), "button0" (press position map), "x", "y", "screenWidth" and
	 * "screenHeight". A missing "hold" counts as false because every check uses
	 * Boolean.TRUE.equals.
	 */
	private final static HashMap<String, Object> advancedWorkbenchTouch = new HashMap<>();
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	public AdvancedWorkbenchGuiScreen(AdvancedWorkbenchGuiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Both values are read again in m_7286_ as the region size and the texture size passed to
		// m_280163_.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}
	private static final ResourceLocation texture = new ResourceLocation("fomekreforged:textures/screens/advanced_workbench_gui.png");
	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		RenderSystem.disableBlend();
	}
	public HashMap<String, Object> getWidgets() {
		return guistate;
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is GLFW escape; it is consumed here and never reaches the superclass.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
	}

	@Override
	public void m_7856_() { super.m_7856_(); }

	@Override
	public void m_7861_() {
		super.m_7861_();
		// A hold still on when the screen closes is released here, as the mouse release no longer
		// reaches this screen.
		if (Boolean.TRUE.equals(advancedWorkbenchTouch.get("hold"))) {
			advancedWorkbenchTouch.put("hold", false);
			// Sends zero position and size with false, unlike m_6348_, which still sends the
			// release position.
			FomekreforgedMod.PACKET_HANDLER.sendToServer(new AdvancedWorkbenchTouchMessage(0, 0, 0, 0, false));
		}
	}

	@Override
	public void m_181908_() {
		super.m_181908_();

		// While the left button is held, keep reporting the cursor position to the server
		if (Boolean.TRUE.equals(advancedWorkbenchTouch.get("hold"))) {
			// Sizes are read fresh each tick, so a resized window shows up in the next message.
			int screenWidth = this.f_96541_.m_91268_().m_85445_();
			int screenHeight = this.f_96541_.m_91268_().m_85446_();
			// Both raw cursor readings are divided by the same m_85449_ value and truncated; for
			// example, 301.0 / 2.0 = 150.5 becomes 150.
			double mouseX = this.f_96541_.f_91067_.m_91589_() / this.f_96541_.m_91268_().m_85449_();
			double mouseY = this.f_96541_.f_91067_.m_91594_() / this.f_96541_.m_91268_().m_85449_();

			// Only this tick path writes "x" and "y"; a press records its position under "button0"
			// instead.
			advancedWorkbenchTouch.put("x", (int) mouseX);
			advancedWorkbenchTouch.put("y", (int) mouseY);
			advancedWorkbenchTouch.put("screenWidth", screenWidth);
			advancedWorkbenchTouch.put("screenHeight", screenHeight);
			FomekreforgedMod.PACKET_HANDLER.sendToServer(new AdvancedWorkbenchTouchMessage((int) mouseX, (int) mouseY, screenWidth, screenHeight, true));
		}
	}

	@Override
	public boolean m_6375_(double mouseX, double mouseY, int button) {

		if (button == 0) {
			int screenWidth = this.f_96541_.m_91268_().m_85445_();
			int screenHeight = this.f_96541_.m_91268_().m_85446_();
			
			// "button0" keeps the first press of a hold, so a second press while "hold" is still
			// true leaves it unchanged.
			if (!Boolean.TRUE.equals(advancedWorkbenchTouch.get("hold"))) {
				HashMap<String, Integer> button0 = new HashMap<>();
				button0.put("x", (int) mouseX);
				button0.put("y", (int) mouseY);
				advancedWorkbenchTouch.put("button0", button0);
			}
			advancedWorkbenchTouch.put("screenWidth", screenWidth);
			advancedWorkbenchTouch.put("screenHeight", screenHeight);
			advancedWorkbenchTouch.put("hold", true);
			// The packet carries the event's own coordinates, while ticks use the window cursor
			// scaled by m_85449_.
			FomekreforgedMod.PACKET_HANDLER.sendToServer(new AdvancedWorkbenchTouchMessage((int) mouseX, (int) mouseY, screenWidth, screenHeight, true));
		}

		// Every button, including 0, is still passed on to the superclass.
		return super.m_6375_(mouseX, mouseY, button);
	}

	@Override
	public boolean m_6348_(double mouseX, double mouseY, int button) {
		if (button == 0) {
			advancedWorkbenchTouch.put("hold", false);
			// Release sends width and height as 0 with false; other buttons change nothing here.
			FomekreforgedMod.PACKET_HANDLER.sendToServer(new AdvancedWorkbenchTouchMessage((int) mouseX, (int) mouseY, 0, 0, false));
		}
		return super.m_6348_(mouseX, mouseY, button);
	}

	public static HashMap<String, Object> getAdvancedWorkbenchTouch() {
		return advancedWorkbenchTouch;
	}
}
