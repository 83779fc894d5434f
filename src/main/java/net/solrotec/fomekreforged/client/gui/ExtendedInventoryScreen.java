/*
 * Draws a 176 by 166 inventory-style panel with tab graphics above it, placeholder icons for
 * equipment slots and three tab buttons. On every frame, background drawing asks each
 * ConditionSlotEmpty procedure whether to draw its placeholder, and asks
 * ConditionDisplayPowerTabProcedure whether to draw a fourth tab. Each button click and each tick
 * sends a message to the server and also calls that message class's static handler locally with
 * the same arguments. The static textstate map is passed by reference in every message, and
 * nothing in this file adds entries to it.
 */
package net.solrotec.fomekreforged.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.solrotec.fomekreforged.FomekreforgedMod;
import net.solrotec.fomekreforged.init.FomekreforgedModScreens;
import net.solrotec.fomekreforged.network.ExtendedInventoryButtonMessage;
import net.solrotec.fomekreforged.procedures.ConditionDisplayPowerTabProcedure;
import net.solrotec.fomekreforged.procedures.ConditionSlotEmptyChestProcedure;
import net.solrotec.fomekreforged.procedures.ConditionSlotEmptyHeadProcedure;
import net.solrotec.fomekreforged.procedures.ConditionSlotEmptyLeftArmProcedure;
import net.solrotec.fomekreforged.procedures.ConditionSlotEmptyLeftHandProcedure;
import net.solrotec.fomekreforged.procedures.ConditionSlotEmptyLeftLegProcedure;
import net.solrotec.fomekreforged.procedures.ConditionSlotEmptyRightArmProcedure;
import net.solrotec.fomekreforged.procedures.ConditionSlotEmptyRightHandProcedure;
import net.solrotec.fomekreforged.procedures.ConditionSlotEmptyRightLegProcedure;
import net.solrotec.fomekreforged.world.inventory.ExtendedInventoryMenu;

public class ExtendedInventoryScreen extends AbstractContainerScreen<ExtendedInventoryMenu> implements FomekreforgedModScreens.WidgetScreen {
	/**
	 * This is the same map object as the menu's guistate; m_7856_ stores the three buttons in it
	 * under "button:"-prefixed keys.
	 */
	private final static HashMap<String, Object> guistate = ExtendedInventoryMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * The map is static, so all instances share it, and getTextboxValues hands the same map to
	 * other code.
	 */
	private static final HashMap<String, String> textstate = new HashMap<>();
	/**
	 * Assigned in m_7856_ and replaced with a new button each time that method runs.
	 */
	ImageButton imagebutton_blank_button20;
	ImageButton imagebutton_blank_button201;
	ImageButton imagebutton_blank_button202;

	public ExtendedInventoryScreen(ExtendedInventoryMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Both values are also the drawn size and texture size of the background in m_7286_.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	private static final ResourceLocation texture = new ResourceLocation("fomekreforged:textures/screens/extended_inventory.png");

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
		// In the tab strip, the normal tabs at x+5 and x+63 are 32 high from y-31, and the pressed
		// one at x+34 is 30 high from y-29. All three bottoms therefore meet at y+1 (-31+32 =
		// -29+30 = 1).
		guiGraphics.m_280163_(new ResourceLocation("fomekreforged:textures/screens/horizontalbutton.png"), this.f_97735_ + 5, this.f_97736_ + -31, 0, 0, 28, 32, 28, 32);
		guiGraphics.m_280163_(new ResourceLocation("fomekreforged:textures/screens/horizontalbutton.png"), this.f_97735_ + 63, this.f_97736_ + -31, 0, 0, 28, 32, 28, 32);
		guiGraphics.m_280163_(new ResourceLocation("fomekreforged:textures/screens/horizontalbutton_pressed.png"), this.f_97735_ + 34, this.f_97736_ + -29, 0, 0, 28, 30, 28, 30);
		// The 51-wide entity panel spans x+62 to x+113, so the placeholder columns at x+45 and
		// x+114 sit just outside it on each side.
		guiGraphics.m_280163_(new ResourceLocation("fomekreforged:textures/screens/entity_panel.png"), this.f_97735_ + 62, this.f_97736_ + 7, 0, 0, 51, 72, 51, 72);
		// Each 16x16 placeholder is drawn only when its procedure returns true; rows step down by
		// 18 pixels from y+8 to y+62.
		if (ConditionSlotEmptyHeadProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("fomekreforged:textures/screens/head.png"), this.f_97735_ + 45, this.f_97736_ + 8, 0, 0, 16, 16, 16, 16);
		if (ConditionSlotEmptyChestProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("fomekreforged:textures/screens/chest.png"), this.f_97735_ + 45, this.f_97736_ + 26, 0, 0, 16, 16, 16, 16);
		if (ConditionSlotEmptyRightLegProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("fomekreforged:textures/screens/right_leg.png"), this.f_97735_ + 45, this.f_97736_ + 44, 0, 0, 16, 16, 16, 16);
		if (ConditionSlotEmptyLeftLegProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("fomekreforged:textures/screens/left_leg.png"), this.f_97735_ + 45, this.f_97736_ + 62, 0, 0, 16, 16, 16, 16);
		if (ConditionSlotEmptyRightArmProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("fomekreforged:textures/screens/right_arm.png"), this.f_97735_ + 114, this.f_97736_ + 8, 0, 0, 16, 16, 16, 16);
		if (ConditionSlotEmptyLeftArmProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("fomekreforged:textures/screens/left_arm.png"), this.f_97735_ + 114, this.f_97736_ + 26, 0, 0, 16, 16, 16, 16);
		if (ConditionSlotEmptyLeftHandProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("fomekreforged:textures/screens/main_hand.png"), this.f_97735_ + 114, this.f_97736_ + 44, 0, 0, 16, 16, 16, 16);
		if (ConditionSlotEmptyRightHandProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("fomekreforged:textures/screens/off_hand.png"), this.f_97735_ + 114, this.f_97736_ + 62, 0, 0, 16, 16, 16, 16);
		// The fourth tab at x+92 spans x+92 to x+120 and contains button 2 at x+96; m_7856_ adds
		// that button whether or not this tab is drawn.
		if (ConditionDisplayPowerTabProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("fomekreforged:textures/screens/horizontalbutton.png"), this.f_97735_ + 92, this.f_97736_ + -31, 0, 0, 28, 32, 28, 32);
		RenderSystem.disableBlend();
	}

	/**
	 * Returns the live static map, not a copy.
	 */
	public static HashMap<String, String> getTextboxValues() {
		return textstate;
	}

	@Override
	public HashMap<String, Object> getWidgets() {
		return guistate;
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is GLFW escape; it is handled here without calling the superclass.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	public void m_181908_() {
		super.m_181908_();
		// Runs on every client tick while the screen is open. Action id 0 goes to the server and
		// is also handled locally straight away, so the local run does not wait for any server
		// reply.
		FomekreforgedMod.PACKET_HANDLER.sendToServer(new ExtendedInventoryMenu.ExtendedInventoryOtherMessage(0, x, y, z, textstate));
		ExtendedInventoryMenu.ExtendedInventoryOtherMessage.handleOtherAction(entity, 0, x, y, z, textstate);
	}

	/**
	 * The body is empty, so the superclass version is never called.
	 */
	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// The ImageButton is 20x20 at x+9, y-20, inside the tab drawn at x+5. Its texture region
		// starts at 0,0, with the second state 20 pixels lower in a 20x40 atlas. The indices 0, 1
		// and 2 are the first argument of both the message and the local handler call.
		this.imagebutton_blank_button20 = new ImageButton(this.f_97735_ + 9, this.f_97736_ + -20, 20, 20, 0, 0, 20, new ResourceLocation("fomekreforged:textures/screens/atlas/imagebutton_blank_button20.png"), 20, 40, e -> {
			FomekreforgedMod.PACKET_HANDLER.sendToServer(new ExtendedInventoryButtonMessage(0, x, y, z, textstate));
			ExtendedInventoryButtonMessage.handleButtonAction(entity, 0, x, y, z, textstate);
		});
		// Stored in guistate before being passed to m_142416_, so other code can reach it by its
		// key.
		guistate.put("button:imagebutton_blank_button20", imagebutton_blank_button20);
		this.m_142416_(imagebutton_blank_button20);
		// Index 1, placed at x+67, inside the tab drawn at x+63 (which spans x+63 to x+91).
		this.imagebutton_blank_button201 = new ImageButton(this.f_97735_ + 67, this.f_97736_ + -20, 20, 20, 0, 0, 20, new ResourceLocation("fomekreforged:textures/screens/atlas/imagebutton_blank_button201.png"), 20, 40, e -> {
			FomekreforgedMod.PACKET_HANDLER.sendToServer(new ExtendedInventoryButtonMessage(1, x, y, z, textstate));
			ExtendedInventoryButtonMessage.handleButtonAction(entity, 1, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_blank_button201", imagebutton_blank_button201);
		this.m_142416_(imagebutton_blank_button201);
		// Index 2, placed at x+96, inside the optional tab at x+92.
		this.imagebutton_blank_button202 = new ImageButton(this.f_97735_ + 96, this.f_97736_ + -20, 20, 20, 0, 0, 20, new ResourceLocation("fomekreforged:textures/screens/atlas/imagebutton_blank_button202.png"), 20, 40, e -> {
			FomekreforgedMod.PACKET_HANDLER.sendToServer(new ExtendedInventoryButtonMessage(2, x, y, z, textstate));
			ExtendedInventoryButtonMessage.handleButtonAction(entity, 2, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_blank_button202", imagebutton_blank_button202);
		this.m_142416_(imagebutton_blank_button202);
	}
}
