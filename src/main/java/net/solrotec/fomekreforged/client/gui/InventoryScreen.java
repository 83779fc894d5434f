/*
 * Shows a fixed 176 by 166 panel with four buttons for the InventoryMenu container. The
 * constructor copies the position and player from the menu, m_7286_ draws the background texture,
 * and m_7856_ builds the buttons relative to the panel corner. Each button sends an
 * InventoryButtonMessage to the server and also calls InventoryButtonMessage.handleButtonAction
 * locally, tagged with its index from 0 to 3. The buttons are stored in the static guistate map
 * shared with InventoryMenu, which getWidgets returns.
 */
package net.solrotec.fomekreforged.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.solrotec.fomekreforged.FomekreforgedMod;
import net.solrotec.fomekreforged.init.FomekreforgedModScreens;
import net.solrotec.fomekreforged.network.InventoryButtonMessage;
import net.solrotec.fomekreforged.world.inventory.InventoryMenu;

public class InventoryScreen extends AbstractContainerScreen<InventoryMenu> implements FomekreforgedModScreens.WidgetScreen {
	/**
	 * This is the same map object as InventoryMenu.guistate, so entries put here are visible
	 * through the menu and to every instance of this screen.
	 */
	private final static HashMap<String, Object> guistate = InventoryMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * Passed with every button message. Nothing in this class adds entries to it, so it is sent as
	 * it stands, and all instances share it.
	 */
	private final static HashMap<String, String> textstate = new HashMap<>();
	Button button_cosmeticsbutton;
	Button button_extendedinventorybutton;
	Button button_trainingmenu;
	Button button_powermenu;

	public InventoryScreen(InventoryMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// These two fields are also used as the drawn size and the texture size in m_7286_, so
		// changing them rescales the background image.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	private static final ResourceLocation texture = new ResourceLocation("fomekreforged:textures/screens/inventory.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets the tint to opaque white so the texture keeps its own colors, and turns blending
		// on only around this one draw.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Draws from texture corner 0,0 at the panel corner f_97735_, f_97736_, with the region
		// equal to the full texture size, so the 176 by 166 image maps one to one.
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		RenderSystem.disableBlend();
	}

	@Override
	public HashMap<String, Object> getWidgets() {
		return guistate;
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is consumed here: m_6915_ is called on f_91074_ and true is returned, so
		// super never sees that key. Every other key falls through to super.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	public void m_7856_() {
		// Each call rebuilds all four buttons from the current f_97735_ and f_97736_ and
		// overwrites their guistate entries, so the buttons follow the panel position.
		super.m_7856_();
		button_cosmeticsbutton = Button.m_253074_(Component.m_237115_("gui.fomekreforged.inventory.button_cosmeticsbutton"), e -> {
			FomekreforgedMod.PACKET_HANDLER.sendToServer(new InventoryButtonMessage(0, x, y, z, textstate));
			// Runs the same action on this side right after the packet is sent, with the same
			// index, position and textstate, so the handler runs both here and on the server.
			InventoryButtonMessage.handleButtonAction(entity, 0, x, y, z, textstate);
		}).m_252987_(this.f_97735_ + 33, this.f_97736_ + 34, 103, 20).m_253136_();
		guistate.put("button:button_cosmeticsbutton", button_cosmeticsbutton);
		this.m_142416_(button_cosmeticsbutton);
		button_extendedinventorybutton = Button.m_253074_(Component.m_237115_("gui.fomekreforged.inventory.button_extendedinventorybutton"), e -> {
			FomekreforgedMod.PACKET_HANDLER.sendToServer(new InventoryButtonMessage(1, x, y, z, textstate));
			InventoryButtonMessage.handleButtonAction(entity, 1, x, y, z, textstate);
		}).m_252987_(this.f_97735_ + 15, this.f_97736_ + 61, 145, 20).m_253136_();
		guistate.put("button:button_extendedinventorybutton", button_extendedinventorybutton);
		this.m_142416_(button_extendedinventorybutton);
		button_trainingmenu = Button.m_253074_(Component.m_237115_("gui.fomekreforged.inventory.button_trainingmenu"), e -> {
			FomekreforgedMod.PACKET_HANDLER.sendToServer(new InventoryButtonMessage(2, x, y, z, textstate));
			InventoryButtonMessage.handleButtonAction(entity, 2, x, y, z, textstate);
		}).m_252987_(this.f_97735_ + 42, this.f_97736_ + 88, 88, 20).m_253136_();
		guistate.put("button:button_trainingmenu", button_trainingmenu);
		this.m_142416_(button_trainingmenu);
		button_powermenu = Button.m_253074_(Component.m_237115_("gui.fomekreforged.inventory.button_powermenu"), e -> {
			FomekreforgedMod.PACKET_HANDLER.sendToServer(new InventoryButtonMessage(3, x, y, z, textstate));
			InventoryButtonMessage.handleButtonAction(entity, 3, x, y, z, textstate);
		}).m_252987_(this.f_97735_ + 51, this.f_97736_ + 115, 72, 20).m_253136_();
		guistate.put("button:button_powermenu", button_powermenu);
		this.m_142416_(button_powermenu);
	}
}
