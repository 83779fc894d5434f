package net.solrotec.fomekreforged.client.gui;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.systems.RenderSystem;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.solrotec.fomekreforged.FomekreforgedMod;
import net.solrotec.fomekreforged.init.FomekreforgedModScreens;
import net.solrotec.fomekreforged.network.FomekreforgedModVariables;
import net.solrotec.fomekreforged.network.PowerMenuButtonMessage;
import net.solrotec.fomekreforged.procedures.PowerMenuNextConditionProcedure;
import net.solrotec.fomekreforged.world.inventory.PowerMenuMenu;

public class PowerMenuScreen extends AbstractContainerScreen<PowerMenuMenu> implements FomekreforgedModScreens.WidgetScreen {
	/**
	 * This map is shared with PowerMenuMenu. Each m_7856_ overwrites the same four button keys.
	 */
	private final static HashMap<String, Object> guistate = PowerMenuMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	private static final HashMap<String, String> textstate = new HashMap<>();
	ImageButton imagebutton_blank_button20;
	ImageButton imagebutton_blank_button202;
	ImageButton imagebutton_blank_button201;
	ImageButton imagebutton_blank_button203;
	private VerticalSlider slider;
	public double sliderValue = 0.0;
	private int scrollAreaTop;
	private int scrollAreaBottom;
	private int scrollAreaHeight;
	private static final int RECT_X = 10;
	private static final int RECT_Y = 10;
	private static final int RECT_SIZE = 18;
	private String powerName = "Undefined";
	private String powerDescription = "No description";
	private ResourceLocation powerIcon = new ResourceLocation("fomekreforged", "textures/gui/icons/none.png");

	/**
	 * Key abilities come first; the order is set by loadPowerData.
	 */
	private final List<ComponentData> componentList = new ArrayList<>();

	/**
	 * Constructor for the PowerMenuScreen that initializes the form based on the provided container, inventory, and text component.
	 * This method sets up world references and coordinates for the GUI.
	 *
	 * @param container The container holding the form data and logic for this screen.
	 * @param inventory The player's inventory reference.
	 * @param text The text component displayed on the GUI.
	 */
	public PowerMenuScreen(PowerMenuMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	private static final ResourceLocation texture = new ResourceLocation("fomekreforged:textures/screens/power_menu.png");

	/**
	 * Renders the main screen visuals, including backgrounds, draggable slider, component list, and hovering UI elements.
	 *
	 * @param guiGraphics The Minecraft rendering context.
	 * @param mouseX The current X position of the mouse cursor.
	 * @param mouseY The current Y position of the mouse cursor.
	 * @param partialTicks Time elapsed between frames, expressed as a fraction of a tick.
	 */
	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		drawSliderAlignedRectangle(guiGraphics);
		drawComponents(guiGraphics, mouseX, mouseY);
		// The slider is null until m_7856_ has run.
		if (slider != null) {
			slider.m_87963_(guiGraphics, mouseX, mouseY, partialTicks);
		}
		// This heading sits at top+79, just above the scroll frame at top+89.
		guiGraphics.m_280056_(f_96547_, "Abilities:", f_97735_ + 7, f_97736_ + 79, -1, true);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	/**
	 * Renders the static background elements of the GUI, such as the power menu panel
	 * and the horizontal button textures.
	 *
	 * @param guiGraphics The Minecraft rendering context.
	 * @param partialTicks Time elapsed between frames.
	 * @param mouseX The current X position of the mouse.
	 * @param mouseY The current Y position of the mouse.
	 */
	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		guiGraphics.m_280163_(new ResourceLocation("fomekreforged:textures/screens/horizontalbutton.png"), this.f_97735_ + 5, this.f_97736_ - 31, 0, 0, 28, 32, 28, 32);
		guiGraphics.m_280163_(new ResourceLocation("fomekreforged:textures/screens/horizontalbutton.png"), this.f_97735_ + 63, this.f_97736_ - 31, 0, 0, 28, 32, 28, 32);
		// The pressed texture is 2 pixels shorter and starts 2 lower, so its bottom edge matches
		// the others at +1.
		guiGraphics.m_280163_(new ResourceLocation("fomekreforged:textures/screens/horizontalbutton_pressed.png"), this.f_97735_ + 92, this.f_97736_ - 29, 0, 0, 28, 30, 28, 30);
		guiGraphics.m_280163_(new ResourceLocation("fomekreforged:textures/screens/horizontalbutton.png"), this.f_97735_ + 34, this.f_97736_ - 31, 0, 0, 28, 32, 28, 32);
		RenderSystem.disableBlend();
	}

	@Override
	public HashMap<String, Object> getWidgets() {
		return guistate;
	}

	/**
	 * Handles key press events for the PowerMenu GUI, specifically responding to the ESC key.
	 *
	 * @param keyCode The key code of the pressed key.
	 * @param scanCode The scan code of the pressed key.
	 * @param modifiers Additional modifiers active during the key press (e.g., Shift, Ctrl, Alt).
	 * @return True if the ESC key was processed, otherwise defers to the parent implementation.
	 */
	@Override
	public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
		// Escape (GLFW key code 256) is consumed here and handled through the player, so super
		// never receives it.
		if (keyCode == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(keyCode, scanCode, modifiers);
	}

	// Reads the selected power and its abilities from the world's JSON files in the temp directory; key abilities are listed first.
	private void loadPowerData() {
		try {
			String worldUUID = FomekreforgedModVariables.MapVariables.get(world).worldUUID;
			FomekreforgedModVariables.PlayerVariables playerVars = entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
			  .orElse(new FomekreforgedModVariables.PlayerVariables());
			String powerID = playerVars.selectedPowerGui;
			String tempDir = System.getProperty("java.io.tmpdir");
			File powerFile = new File(tempDir + File.separator + "fomekreforged" + File.separator + "multiverse" + File.separator
			  + worldUUID + File.separator + "data" + File.separator + "superpowers" + File.separator + powerID + ".json");
			if (powerFile.exists() && powerFile.length() != 0) {
				String jsonContent = new String(Files.readAllBytes(powerFile.toPath()), StandardCharsets.UTF_8).trim();
				// A file of only whitespace passes the non-zero length check, so it is rejected
				// here before parsing.
				if (jsonContent.isEmpty()) return;
				JsonObject jsonObj = JsonParser.parseString(jsonContent).getAsJsonObject();
				if (jsonObj.has("superpower")) {
					JsonArray superpowerArray = jsonObj.get("superpower").getAsJsonArray();
					// The order is name, description, icon. With fewer than 3 entries all three
					// keep their previous values; an icon that is no valid location keeps the previous icon.
					if (superpowerArray.size() >= 3) {
						powerName = superpowerArray.get(0).getAsString();
						powerDescription = superpowerArray.get(1).getAsString();
						String iconStr = superpowerArray.get(2).getAsString();
						if (ResourceLocation.m_135820_(iconStr) != null) powerIcon = new ResourceLocation(iconStr);
					}
				}
				if (jsonObj.has("abilities") && jsonObj.get("abilities").isJsonArray()) {
					JsonArray abilitiesArray = jsonObj.get("abilities").getAsJsonArray();
					List<ComponentData> keyAbilities = new ArrayList<>();
					List<ComponentData> nonKeyAbilities = new ArrayList<>();
					for (int i = 0; i < abilitiesArray.size(); i++) {
						if (abilitiesArray.get(i).isJsonArray()) {
							JsonArray abilityData = abilitiesArray.get(i).getAsJsonArray();
							if (abilityData.size() >= 1) {
								String abilityID = abilityData.get(0).getAsString();
								// The second entry is optional and defaults to 0.
								int abilityValue = abilityData.size() > 1 ? abilityData.get(1).getAsInt() : 0;
								File abilityFile = new File(tempDir + File.separator + "fomekreforged" + File.separator + "multiverse" + File.separator + worldUUID + File.separator + "data" + File.separator + "abilities" + File.separator + abilityID + ".json");
								if (abilityFile.exists() && abilityFile.length() != 0) {
									String abilityContent = new String(Files.readAllBytes(abilityFile.toPath()), StandardCharsets.UTF_8).trim();
									if (!abilityContent.isEmpty()) {
										JsonObject abilityObj = JsonParser.parseString(abilityContent).getAsJsonObject();
										String abilityName = abilityObj.has("name") ? abilityObj.get("name").getAsString() : abilityID;
										String abilityDescription = abilityObj.has("description") ? abilityObj.get("description").getAsString() : "";
										// An icon that is no valid resource location counts as missing.
										String abilityIcon = abilityObj.has("icon") && ResourceLocation.m_135820_(abilityObj.get("icon").getAsString()) != null ? abilityObj.get("icon").getAsString() : "fomekreforged:textures/gui/icons/none.png";
										// A missing "key" counts as a non-key ability.
										boolean isKey = abilityObj.has("key") && abilityObj.get("key").getAsBoolean();
										ComponentData compData = new ComponentData(abilityName, abilityDescription, abilityIcon, abilityValue);
										if (isKey) {
											keyAbilities.add(compData);
										} else {
											nonKeyAbilities.add(compData);
										}
									}
								}
							}
						}
					}
					// This is the only place componentList is replaced, and key abilities come
					// first, each group in file order. A missing or empty file, or one without an
					// "abilities" array, keeps the previous list. An array whose ability files are
					// all missing leaves the list empty.
					componentList.clear();
					componentList.addAll(keyAbilities);
					componentList.addAll(nonKeyAbilities);
				}
			}
		} catch (Exception e) {
			FomekreforgedMod.LOGGER.error(e);
		}
	}

	@Override
  protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // Unlike the other draw code, these coordinates carry no f_97735_/f_97736_ offset.
        guiGraphics.m_280509_(RECT_X, RECT_Y, RECT_X + RECT_SIZE, RECT_Y + RECT_SIZE, 0xFF555555);
        guiGraphics.m_280509_(RECT_X, RECT_Y, RECT_X + RECT_SIZE, RECT_Y + 1, 0xFF000000);
        guiGraphics.m_280509_(RECT_X, RECT_Y + RECT_SIZE - 1, RECT_X + RECT_SIZE, RECT_Y + RECT_SIZE, 0xFF000000);
        guiGraphics.m_280509_(RECT_X, RECT_Y, RECT_X + 1, RECT_Y + RECT_SIZE, 0xFF000000);
        guiGraphics.m_280509_(RECT_X + RECT_SIZE - 1, RECT_Y, RECT_X + RECT_SIZE, RECT_Y + RECT_SIZE, 0xFF000000);
        guiGraphics.m_280163_(powerIcon, RECT_X + 1, RECT_Y + 1, 0, 0, 16, 16, 16, 16);
        int powerNameX = RECT_X + RECT_SIZE + 4;
        int powerNameY = RECT_Y + 4;
        guiGraphics.m_280056_(f_96547_, powerName, powerNameX, powerNameY, 0xFFFFFFFF, true);
        int descX = RECT_X;
        int descY = RECT_Y + RECT_SIZE + 2;
        int wrapWidth = 140;
        List<FormattedCharSequence> wrappedLines = f_96547_.m_92923_(Component.m_237113_(powerDescription), wrapWidth);
        for (int i = 0; i < wrappedLines.size(); i++) {
            // Each wrapped line steps down by the font height plus 1 pixel.
            int lineY = descY + i * (f_96547_.f_92710_ + 1);
            guiGraphics.m_280649_(f_96547_, wrappedLines.get(i), descX, lineY, 0xFFFFFFFF, true);
        }
    }

	/**
	 * Draws the list of components (abilities) within the scroll area dynamically based on the scroll slider position.
	 *
	 * @param guiGraphics The Minecraft rendering context.
	 * @param mouseX The current X position of the mouse cursor.
	 * @param mouseY The current Y position of the mouse cursor.
	 */
	private void drawComponents(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		int visibleItems = 3;
		int totalItems = componentList.size();
		int totalSteps = totalItems - visibleItems + 1;
		// With fewer than 3 abilities totalSteps would be zero or negative. One ability gives -1,
		// and a slider at 1.0 would then round to index -2. Clamping to 1 pins startIndex at 0.
		if (totalSteps < 1) totalSteps = 1;
		// The first visible row is the slider position scaled to the last valid start. With 5
		// abilities, totalSteps is 3, so a slider at 0.5 starts at index 1 and a slider at 1.0
		// starts at index 2, showing the last three rows.
		int startIndex = (int) Math.round(sliderValue * (totalSteps - 1));
		int innerLeft = f_97735_ + 7;
		int innerRight = f_97735_ + f_97726_ - 8;
		// The row width leaves room for the slider. Both sides are taken from 176: rows span
		// left+7 to left+161, the frame ends at left+163 and the slider starts at left+165.
		int innerWidth = innerRight - innerLeft - 7;
		int compHeight = 22;
		int spacing = 1;
		int innerTop = scrollAreaTop + 2;
		int currentY = innerTop;
		for (int i = 0; i < visibleItems; i++) {
			int index = startIndex + i;
			if (index >= totalItems) break;
			drawComponent(guiGraphics, innerLeft, currentY, innerWidth, compHeight, componentList.get(index), mouseX, mouseY);
			currentY += compHeight + spacing;
		}
	}

	/**
	 * Draws a single component (ability) in the list with its icon, text, and optional description.
	 *
	 * @param guiGraphics The Minecraft rendering context.
	 * @param compX The X position of the component.
	 * @param compY The Y position of the component.
	 * @param compWidth The width of the component.
	 * @param compHeight The height of the component.
	 * @param data The data representing the component.
	 * @param mouseX The X position of the mouse cursor.
	 * @param mouseY The Y position of the mouse cursor.
	 */
	private void drawComponent(GuiGraphics guiGraphics, int compX, int compY, int compWidth, int compHeight, ComponentData data, int mouseX, int mouseY) {
		int fillColor = 0xFFB8B8B8;
		int boundaryColor = 0xFF666666;
		int rectColor = 0xFF555555;
		int textColor = 0xFFFFFFFF;
		guiGraphics.m_280509_(compX, compY, compX + compWidth, compY + compHeight, fillColor);
		guiGraphics.m_280509_(compX, compY, compX + compWidth, compY + 1, boundaryColor);
		guiGraphics.m_280509_(compX, compY + compHeight - 1, compX + compWidth, compY + compHeight, boundaryColor);
		guiGraphics.m_280509_(compX, compY, compX + 1, compY + compHeight, boundaryColor);
		guiGraphics.m_280509_(compX + compWidth - 1, compY, compX + compWidth, compY + compHeight, boundaryColor);

		int iconSize = 18;
		int iconX = compX + 2;
		// The 18-pixel icon frame is centred in the 22-pixel row, giving an offset of 2.
		int iconY = compY + (compHeight - iconSize) / 2;
		guiGraphics.m_280509_(iconX, iconY, iconX + iconSize, iconY + iconSize, rectColor);
		guiGraphics.m_280509_(iconX, iconY, iconX + iconSize, iconY + 1, 0xFF000000);
		guiGraphics.m_280509_(iconX, iconY + iconSize - 1, iconX + iconSize, iconY + iconSize, 0xFF000000);
		guiGraphics.m_280509_(iconX, iconY, iconX + 1, iconY + iconSize, 0xFF000000);
		guiGraphics.m_280509_(iconX + iconSize - 1, iconY, iconX + iconSize, iconY + iconSize, 0xFF000000);
		// The icon string is parsed into a ResourceLocation again on every draw.
		ResourceLocation iconTex = new ResourceLocation(data.icon);
		guiGraphics.m_280163_(iconTex, iconX + 1, iconY + 1, 0, 0, 16, 16, 16, 16);

		int textX = iconX + iconSize + 4;
		int textY = compY + 3;
		guiGraphics.m_280056_(f_96547_, data.text, textX, textY, textColor, true);

		// Abilities with value 0, including those whose data has no second entry, show no "+N".
		if (data.value > 0) {
			int plusX = textX;
			int plusY = textY + f_96547_.f_92710_;
			guiGraphics.m_280168_().m_85836_();
			float scale = 0.85f;
			guiGraphics.m_280168_().m_85841_(scale, scale, 1);
			// The text is scaled to 0.85, so coordinates are divided by 0.85 to land at the
			// unscaled position. For example, x 40 becomes 47, which draws at 39.95, so truncation
			// can shift it by up to a pixel. The scale only applies until the matching call after
			// the text.
			int scaledPlusX = (int)(plusX / scale);
			int scaledPlusY = (int)(plusY / scale);
			guiGraphics.m_280056_(f_96547_, "+" + data.value, scaledPlusX, scaledPlusY, textColor, true);
			guiGraphics.m_280168_().m_85849_();
		}

		// Blank or null descriptions get no "?" and no tooltip.
		if (data.description != null && !data.description.trim().isEmpty()) {
			String questionText = "?";
			int questionWidth = f_96547_.m_92895_(questionText);
			int questionHeight = f_96547_.f_92710_;
			// The "?" sits inside the bottom-right of the icon frame. The tooltip shows only while
			// the cursor is over that glyph, not the whole row.
			int questionX = iconX + iconSize - questionWidth - 1;
			int questionY = iconY + iconSize - questionHeight - 1;
			guiGraphics.m_280056_(f_96547_, questionText, questionX, questionY, textColor, true);
			if (mouseX >= questionX && mouseX < questionX + questionWidth && mouseY >= questionY && mouseY < questionY + questionHeight) {
				guiGraphics.m_280557_(f_96547_, Component.m_237113_(data.description), mouseX, mouseY);
			}
		}
	}

	/**
	 * Prepares the GUI layout, initializes scrollable components, sets up buttons, and defines the slider behavior.
	 */
	@Override
	public void m_7856_() {
		super.m_7856_();
		loadPowerData();
		// Placeholders appear only when loading left the list empty. If placeholders are already
		// present, a later call leaves them as they are rather than adding more.
		if (componentList.isEmpty()) {
			componentList.add(new ComponentData("Component 1", "Description 1", "fomekreforged:textures/gui/icons/none.png", 1));
			componentList.add(new ComponentData("Component 2", "Description 2", "fomekreforged:textures/gui/icons/none.png", 1));
			componentList.add(new ComponentData("Component 3", "Description 3", "fomekreforged:textures/gui/icons/none.png", 1));
		}

		// The atlas is 20 by 40; the second 20-pixel row is used for the hovered state.
		imagebutton_blank_button20 = new ImageButton(this.f_97735_ + 9, this.f_97736_ - 20, 20, 20, 0, 0, 20, new ResourceLocation("fomekreforged:textures/screens/atlas/imagebutton_blank_button20.png"), 20, 40, e -> {
      // The message goes to the server and the same action runs locally at once, with the same
      // arguments.
      FomekreforgedMod.PACKET_HANDLER.sendToServer(new PowerMenuButtonMessage(0, x, y, z, textstate));
      PowerMenuButtonMessage.handleButtonAction(entity, 0, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_blank_button20", imagebutton_blank_button20);
		this.m_142416_(imagebutton_blank_button20);
		imagebutton_blank_button202 = new ImageButton(this.f_97735_ + 38, this.f_97736_ - 20, 20, 20, 0, 0, 20, new ResourceLocation("fomekreforged:textures/screens/atlas/imagebutton_blank_button202.png"), 20, 40, e -> {
      FomekreforgedMod.PACKET_HANDLER.sendToServer(new PowerMenuButtonMessage(1, x, y, z, textstate));
      PowerMenuButtonMessage.handleButtonAction(entity, 1, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_blank_button202", imagebutton_blank_button202);
		this.m_142416_(imagebutton_blank_button202);
		imagebutton_blank_button201 = new ImageButton(this.f_97735_ + 67, this.f_97736_ - 20, 20, 20, 0, 0, 20, new ResourceLocation("fomekreforged:textures/screens/atlas/imagebutton_blank_button201.png"), 20, 40, e -> {
      FomekreforgedMod.PACKET_HANDLER.sendToServer(new PowerMenuButtonMessage(2, x, y, z, textstate));
      PowerMenuButtonMessage.handleButtonAction(entity, 2, x, y, z, textstate);
		});
		guistate.put("button:imagebutton_blank_button201", imagebutton_blank_button201);
		this.m_142416_(imagebutton_blank_button201);
		imagebutton_blank_button203 = new ImageButton(this.f_97735_ + 153, this.f_97736_ + 3, 20, 20, 0, 0, 20, new ResourceLocation("fomekreforged:textures/screens/atlas/imagebutton_blank_button203.png"), 20, 40, e -> {
      if (PowerMenuNextConditionProcedure.execute()) {
        FomekreforgedMod.PACKET_HANDLER.sendToServer(new PowerMenuButtonMessage(3, x, y, z, textstate));
        PowerMenuButtonMessage.handleButtonAction(entity, 3, x, y, z, textstate);
        // Scrolling is reset to the top before the next power's list is loaded. The widget value
        // and the screen value are both cleared so the handle and the rows agree.
        sliderValue = 0;
        if (slider != null) slider.value = 0;
        loadPowerData();
      }
		}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				// The button is only drawn while the condition holds. The click handler checks it
				// again, because skipping the draw does not stop clicks.
				if (PowerMenuNextConditionProcedure.execute())
					super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
			}
		};
		guistate.put("button:imagebutton_blank_button203", imagebutton_blank_button203);
		this.m_142416_(imagebutton_blank_button203);

		int inset = 5;
		// With a height of 166 this is top+89 to top+161, a height of 72. Three rows take 3*22 +
		// 2*1 = 68 pixels from top+91, ending at top+159, inside the frame.
		scrollAreaTop = this.f_97736_ + this.f_97727_ / 2 + inset + 1;
		scrollAreaBottom = this.f_97736_ + this.f_97727_ - inset;
		scrollAreaHeight = scrollAreaBottom - scrollAreaTop;
		int sliderWidth = 8;
		int sliderX = this.f_97735_ + this.f_97726_ - sliderWidth - 3;
		int sliderY = scrollAreaTop;
		slider = new VerticalSlider(sliderX, sliderY, sliderWidth, scrollAreaHeight, Component.m_237113_("Scroll"), sliderValue);
		this.m_142416_(slider);
	}

	/**
	 * Handles mouse drag events, allowing dragging of the slider when interacted with.
	 *
	 * @param mouseX The current X position of the mouse.
	 * @param mouseY The current Y position of the mouse.
	 * @param button The mouse button being held during the drag.
	 * @param deltaX The movement distance along the X-axis.
	 * @param deltaY The movement distance along the Y-axis.
	 * @return The slider's drag result while it is being dragged, otherwise the result of the parent method call.
	 */
	@Override
	public boolean m_7979_(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
		// Drags go to the slider only after it has been grabbed on its handle. Other drags fall
		// through to super.
		if (slider != null && slider.dragging) {
			return slider.m_7979_(mouseX, mouseY, button, deltaX, deltaY);
		}
		return super.m_7979_(mouseX, mouseY, button, deltaX, deltaY);
	}

	/**
	 * Handles mouse release events, stopping slider dragging if it is active.
	 *
	 * @param mouseX The current X position of the mouse.
	 * @param mouseY The current Y position of the mouse.
	 * @param button The mouse button that was released.
	 * @return Result of the parent method call.
	 */
	@Override
	public boolean m_6348_(double mouseX, double mouseY, int button) {
		if (slider != null) {
			// Dragging ends on any release, even one outside the slider.
			slider.dragging = false;
		}
		return super.m_6348_(mouseX, mouseY, button);
	}

	/**
	 * Draws an aligned rectangle serving as the boundary area for the slider's scrollable region.
	 *
	 * @param guiGraphics The Minecraft rendering context.
	 */
	private void drawSliderAlignedRectangle(GuiGraphics guiGraphics) {
		int sliderWidth = 8;
		int sliderX = this.f_97735_ + this.f_97726_ - sliderWidth - 3;
		int outerLeft = this.f_97735_ + 5;
		int outerRight = sliderX - 2;
		int outerTop = scrollAreaTop;
		int outerBottom = scrollAreaBottom;
		guiGraphics.m_280509_(outerLeft, outerTop, outerRight, outerBottom, 0xFF262626);
		guiGraphics.m_280509_(outerLeft + 1, outerTop + 1, outerRight - 1, outerBottom - 1, 0xFF8B8B8B);
	}

	/**
	 * A vertical slider widget used for scrolling through abilities in the layout.
	 */
	private class VerticalSlider extends AbstractWidget {
		private final int handleHeight = 13;
		private double value;
		public boolean dragging = false;
		private final ResourceLocation scrollerTexture = new ResourceLocation("fomekreforged", "textures/gui/scroller.png");

		public VerticalSlider(int x, int y, int width, int height, Component message, double initialValue) {
			super(x, y, width, height, message);
			// The starting value is clamped into 0..1.
			this.value = Mth.m_14008_(initialValue, 0, 1);
		}

		@Override
    public void m_87963_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
      if (!this.f_93624_) return;
      guiGraphics.m_280509_(m_252754_(), m_252907_(), m_252754_() + f_93618_, m_252907_() + f_93619_, 0xFF262626);
      guiGraphics.m_280509_(m_252754_() + 1, m_252907_() + 1, m_252754_() + f_93618_ - 1, m_252907_() + f_93619_ - 1, 0xFF8B8B8B);
      // The handle runs from one pixel below the top border to one pixel above the bottom one.
      // With a height of 72, value 0 puts it at y+1 and value 1 puts it at y+58, ending at y+71.
      int handleY = m_252907_() + 1 + (int)((f_93619_ - handleHeight - 2) * value);
      RenderSystem.setShaderTexture(0, scrollerTexture);
      guiGraphics.m_280163_(scrollerTexture, m_252754_() + 1, handleY, 0, 0, f_93618_ - 2, handleHeight, f_93618_ - 2, handleHeight);
    }

		@Override
		public void m_168797_(NarrationElementOutput narrationElementOutput) {
		}

		@Override
		public boolean m_5953_(double mouseX, double mouseY) {
			// Reports true only inside the handle, matching the press check.
			return isWithinHandle(mouseX, mouseY);
		}

		private boolean isWithinHandle(double mouseX, double mouseY) {
			int handleY = m_252907_() + 1 + (int)((f_93619_ - handleHeight - 2) * value);
			return mouseX >= m_252754_() + 1 && mouseX <= m_252754_() + f_93618_ - 2 &&
			  mouseY >= handleY && mouseY <= handleY + handleHeight;
		}

		@Override
		public boolean m_6375_(double mouseX, double mouseY, int button) {
			if (isWithinHandle(mouseX, mouseY)) {
				dragging = true;
				return true;
			}
			return false;
		}

		@Override
		public boolean m_6348_(double mouseX, double mouseY, int button) {
			dragging = false;
			return false;
		}

		@Override
		public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) {
			if (dragging) {
				setValueFromMouse(mouseY);
				return true;
			}
			return false;
		}

		private void setValueFromMouse(double mouseY) {
			// The handle's top follows the cursor, not the grab point, so it jumps on the first
			// drag event. The usable span is the height minus the 13-pixel handle and the 2-pixel
			// border. With a height of 72 that gives 57, so value stays in 0..1. The height must
			// exceed 15, or the division is by zero or by a negative span.
			double relativeY = Mth.m_14008_(mouseY - m_252907_(), 0, f_93619_ - handleHeight - 2);
			this.value = relativeY / (f_93619_ - handleHeight - 2);
			// Writes back to the screen's sliderValue, which drawComponents reads. The widget's
			// own value only positions the handle.
			sliderValue = this.value;
		}
	}

	/**
	 * value is shown as "+value" only when positive. icon is a ResourceLocation string parsed at
	 * draw time.
	 */
	private static class ComponentData {
		public String text;
		public String description;
		public String icon;
		public int value;
    public ComponentData(String text, String description, String icon, int value) {
      this.text = text;
      this.description = description;
      this.icon = icon;
      this.value = value;
    }
  }
}
