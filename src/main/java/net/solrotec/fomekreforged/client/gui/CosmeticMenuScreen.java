/*
 * A client screen for CosmeticMenuMenu that copies the menu's world, coordinates and player when
 * it is built. It draws its background with a strip of tab images above the panel. m_7856_ adds
 * three image buttons, and a click on any of them both sends an InventoryButtonMessage to the
 * server and runs InventoryButtonMessage.handleButtonAction locally with the same arguments. Each
 * button is also stored in the static guistate map shared with the menu class.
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
import net.solrotec.fomekreforged.network.InventoryButtonMessage;
import net.solrotec.fomekreforged.procedures.ConditionDisplayPowerTabProcedure;
import net.solrotec.fomekreforged.world.inventory.CosmeticMenuMenu;

/**
 * The cosmetic screen: the first tab of the strip, pressed. Its other tabs send the inventory
 * button ids of the screens they open (1 extended inventory, 2 training, 3 power).
 */
public class CosmeticMenuScreen extends AbstractContainerScreen<CosmeticMenuMenu> implements FomekreforgedModScreens.WidgetScreen {
	/**
	 * The same map object as CosmeticMenuMenu.guistate, so the button entries m_7856_ puts in are
	 * visible to the menu class and to every instance.
	 */
	private final static HashMap<String, Object> guistate = CosmeticMenuMenu.guistate;
	private final Level world;
	/**
	 * Block coordinates copied from the menu. They are passed unchanged in every button message
	 * and local handler call.
	 */
	private final int x, y, z;
	private final Player entity;
	/**
	 * Static, so every instance shares it; each of the three buttons passes this same map in its
	 * message and local call.
	 */
	private static final HashMap<String, String> textstate = new HashMap<>();
	/**
	 * Kept as fields so m_7856_ can both register each button in guistate under its own key and
	 * add it to the screen.
	 */
	ImageButton imagebutton_blank_button201;
	ImageButton imagebutton_blank_button202;
	ImageButton imagebutton_blank_button203;

	public CosmeticMenuScreen(CosmeticMenuMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		// The menu's fields are read once here, and the button handlers use these copies later.
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	private static final ResourceLocation texture = new ResourceLocation("fomekreforged:textures/screens/cosmetic_menu.png");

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
		// Tab images are drawn above the panel. The pressed one is 28 by 30 at y -29, and the
		// others are 28 by 32 at y -31. Since -29 + 30 and -31 + 32 both give 1, every tab's
		// bottom edge ends one pixel inside the panel. Tab x offsets step by 29: 5, 34, 63 and 92.
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		guiGraphics.m_280163_(new ResourceLocation("fomekreforged:textures/screens/horizontalbutton_pressed.png"), this.f_97735_ + 5, this.f_97736_ + -29, 0, 0, 28, 30, 28, 30);
		guiGraphics.m_280163_(new ResourceLocation("fomekreforged:textures/screens/horizontalbutton.png"), this.f_97735_ + 34, this.f_97736_ + -31, 0, 0, 28, 32, 28, 32);
		guiGraphics.m_280163_(new ResourceLocation("fomekreforged:textures/screens/horizontalbutton.png"), this.f_97735_ + 63, this.f_97736_ + -31, 0, 0, 28, 32, 28, 32);
		// The fourth tab image appears only while ConditionDisplayPowerTabProcedure.execute
		// returns true for the copied player. This test runs on every background draw, and the
		// button added at x 96 over this tab does not depend on it.
		if (ConditionDisplayPowerTabProcedure.execute(entity))
			guiGraphics.m_280163_(new ResourceLocation("fomekreforged:textures/screens/horizontalbutton.png"), this.f_97735_ + 92, this.f_97736_ + -31, 0, 0, 28, 32, 28, 32);
		// Blending is switched off after all tab images, so it covers every draw made in this
		// method.
		RenderSystem.disableBlend();
	}

	@Override
	public HashMap<String, Object> getWidgets() {
		return guistate;
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	/**
	 * Empty override, so nothing is drawn in the m_280003_ pass and the superclass version is
	 * replaced.
	 */
	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
	}

	@Override
	public void m_7856_() {
		// The buttons below are positioned from f_97735_ and f_97736_ after super.m_7856_ has run.
		super.m_7856_();
		// A 20 by 20 ImageButton at x 38, y -20, which lies inside the tab drawn at x 34, y -31.
		// Its texture is 20 by 40 with a y step of 20, giving two stacked 20-pixel frames.
		this.imagebutton_blank_button201 = new ImageButton(this.f_97735_ + 38, this.f_97736_ + -20, 20, 20, 0, 0, 20, new ResourceLocation("fomekreforged:textures/screens/atlas/imagebutton_blank_button201.png"), 20, 40, e -> {
			// Button id 1 is sent to the server and then handled on the client with the same
			// player, coordinates and map, so the action runs on both sides.
			FomekreforgedMod.PACKET_HANDLER.sendToServer(new InventoryButtonMessage(1, x, y, z, textstate));
			InventoryButtonMessage.handleButtonAction(entity, 1, x, y, z, textstate);
		});
		// Stored under the key button:imagebutton_blank_button201, then passed to m_142416_ so it
		// becomes part of the screen.
		guistate.put("button:imagebutton_blank_button201", imagebutton_blank_button201);
		this.m_142416_(imagebutton_blank_button201);
		// Same layout as the first button, 29 pixels further right at x 67, over the tab at x 63.
		// It sends id 2 to the server and runs it locally.
		this.imagebutton_blank_button202 = new ImageButton(this.f_97735_ + 67, this.f_97736_ + -20, 20, 20, 0, 0, 20, new ResourceLocation("fomekreforged:textures/screens/atlas/imagebutton_blank_button202.png"), 20, 40, e -> {
			FomekreforgedMod.PACKET_HANDLER.sendToServer(new InventoryButtonMessage(2, x, y, z, textstate));
			InventoryButtonMessage.handleButtonAction(entity, 2, x, y, z, textstate);
		});
		// Registered in the shared map under its own key before being passed to m_142416_.
		guistate.put("button:imagebutton_blank_button202", imagebutton_blank_button202);
		this.m_142416_(imagebutton_blank_button202);
		// Third button at x 96, over the tab drawn at x 92. It sends id 3 to the server and runs
		// it locally in the same way.
		this.imagebutton_blank_button203 = new ImageButton(this.f_97735_ + 96, this.f_97736_ + -20, 20, 20, 0, 0, 20, new ResourceLocation("fomekreforged:textures/screens/atlas/imagebutton_blank_button203.png"), 20, 40, e -> {
			FomekreforgedMod.PACKET_HANDLER.sendToServer(new InventoryButtonMessage(3, x, y, z, textstate));
			InventoryButtonMessage.handleButtonAction(entity, 3, x, y, z, textstate);
		});
		// Goes into guistate under button:imagebutton_blank_button203, then is passed to m_142416_
		// like the other two.
		guistate.put("button:imagebutton_blank_button203", imagebutton_blank_button203);
		this.m_142416_(imagebutton_blank_button203);
	}
}
