package net.solrotec.fomekreforged.client.gui;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.systems.RenderSystem;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.solrotec.fomekreforged.FomekreforgedMod;
import net.solrotec.fomekreforged.init.FomekreforgedModScreens;
import net.solrotec.fomekreforged.network.FomekreforgedModVariables;
import net.solrotec.fomekreforged.network.TrainingMenuButtonMessage;
import net.solrotec.fomekreforged.procedures.ReturnTrainingGuiConditionActionsProcedure;
import net.solrotec.fomekreforged.procedures.ReturnTrainingGuiConditionCombatProcedure;
import net.solrotec.fomekreforged.procedures.ReturnTrainingGuiConditionDefenceProcedure;
import net.solrotec.fomekreforged.procedures.ReturnTrainingGuiConditionMovementProcedure;
import net.solrotec.fomekreforged.world.inventory.TrainingMenuMenu;

public class TrainingMenuScreen extends AbstractContainerScreen<TrainingMenuMenu> implements FomekreforgedModScreens.WidgetScreen {

	/**
	 * This map is shared with TrainingMenuMenu and is static. Each init overwrites the button
	 * entries with the current widgets.
	 */
	private final static HashMap<String, Object> guistate = TrainingMenuMenu.guistate;
	/**
	 * Static and never written in this class, so every message carries the same empty map.
	 */
	private final static HashMap<String, String> textstate = new HashMap<>();
	private final static ResourceLocation texture = new ResourceLocation("fomekreforged:textures/screens/training_menu.png");
	
	// List of components built from the current window's template and the player's training data.
	private final List<ComponentData> componentList = new ArrayList<>();
	
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	
	// Buttons
	ImageButton imagebutton_blank_button20;
	ImageButton imagebutton_blank_button201;
	ImageButton imagebutton_blank_button202;
	ImageButton imagebutton_blank_button203;
	ImageButton imagebutton_blank_button204;
	ImageButton imagebutton_blank_button205;
	ImageButton imagebutton_blank_button206;
	
	// Vertical slider with fixed handle height.
	private VerticalSlider slider;
	public double sliderValue = 0.0;
	
	public TrainingMenuScreen(TrainingMenuMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 176;
		this.f_97727_ = 166;
		
		// Move the title and inventory labels off screen.
		this.f_97730_ = 999999;
		this.f_97731_ = 999999;
		this.f_97728_ = 999999;
		this.f_97729_ = 999999;
	}
	
	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		
		// Draw the aligned rectangle behind the vertical slider.
		drawSliderAlignedRectangle(guiGraphics);
		
		// Only render the custom list if there is data loaded.
		if (!componentList.isEmpty()) {
			// The list is drawn after super, so it sits over the background and widgets, and
			// before m_280072_ runs.
			drawScrollableList(guiGraphics, mouseX, mouseY);
		}
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}
	
	@Override
	public boolean m_6348_(double mouseX, double mouseY, int button) {
		// Cleared here rather than left to the slider, so a release anywhere on the screen ends
		// the drag, even when the cursor is no longer over the handle.
		if (this.slider != null) {
			this.slider.dragging = false;
		}
		return super.m_6348_(mouseX, mouseY, button);
	}
	
	/**
	 * Called by button actions to force a refresh of the component list.
	 */
	final void reloadComponentList() {
		// Clearing first matters, because loadComponentData returns early without clearing when a
		// file or category is missing.
		componentList.clear();
		loadComponentData();
	}
	
	/**
	 * Loads all component data from the JSON files in the temp directory.
	 * Reads the current window from trainingGuiState.json,
	 * then loads the corresponding template file and the player's training data from the capability.
	 */
	private void loadComponentData() {
		// Any exception is swallowed, including bad JSON, a non-array template entry or an IO
		// error. Rows added before the failure stay in the list.
		try {
			String worldUUID = FomekreforgedModVariables.MapVariables.get(this.world).worldUUID;
			
			// Read the GUI state file to get currentWindow.
			File guiStateFile = new File(System.getProperty("java.io.tmpdir"),
					"fomekreforged" + File.separator + "multiverse" + File.separator + worldUUID + File.separator + "training"
							+ File.separator + "trainingGuiState.json");
			// Every early return leaves componentList unchanged. After reloadComponentList has
			// cleared it, this means an empty list, and nothing is drawn.
			if (!guiStateFile.exists() || guiStateFile.length() == 0)
				return;
			String stateJson = new String(Files.readAllBytes(guiStateFile.toPath()), StandardCharsets.UTF_8).trim();
			if (stateJson.isEmpty())
				return;
			JsonObject stateObj = JsonParser.parseString(stateJson).getAsJsonObject();
			if (!stateObj.has("currentWindow"))
				return;
			String currentWindow = stateObj.get("currentWindow").getAsString();
			
			// Load the template file.
			File templateFile = new File(System.getProperty("java.io.tmpdir"),
					"fomekreforged" + File.separator + "multiverse" + File.separator + worldUUID + File.separator + "training"
							+ File.separator + currentWindow + ".json");
			if (!templateFile.exists() || templateFile.length() == 0)
				return;
			String templateJson = new String(Files.readAllBytes(templateFile.toPath()), StandardCharsets.UTF_8).trim();
			if (templateJson.isEmpty())
				return;
			JsonObject templateObj = JsonParser.parseString(templateJson).getAsJsonObject();
			
			// Load live training data from the capability.
			FomekreforgedModVariables.PlayerVariables playerVars = entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new FomekreforgedModVariables.PlayerVariables());
			// A missing capability falls back to a fresh PlayerVariables, and the null check below
			// covers a trainingData that was never set.
			if (playerVars.trainingData == null || !playerVars.trainingData.m_128441_(currentWindow))
				return;
			CompoundTag trainingCategoryData = playerVars.trainingData.m_128469_(currentWindow);
			
			// Build the component list using the template and live data.
			componentList.clear();
			// Rows follow the template's key order. Keys with no training data are skipped, and
			// training data with no template key is never shown.
			for (Map.Entry<String, JsonElement> entry : templateObj.entrySet()) {
				String componentKey = entry.getKey();
				JsonArray templateArray = entry.getValue().getAsJsonArray();
				if (!trainingCategoryData.m_128441_(componentKey))
					continue;
				CompoundTag compData = trainingCategoryData.m_128469_(componentKey);
				double value = compData.m_128441_("value") ? compData.m_128459_("value") : 0;
				// A missing value shows as 0, and a missing maxValue as 1000.
				double maxValue = compData.m_128441_("maxValue") ? compData.m_128459_("maxValue") : 1000;
				// The template array holds name, description and icon, in that order. Short arrays
				// fall back to the key, an empty description and none.png.
				String displayName = templateArray.size() > 0 ? templateArray.get(0).getAsString() : componentKey;
				String description = templateArray.size() > 1 ? templateArray.get(1).getAsString() : "";
				String iconFile = templateArray.size() > 2 ? templateArray.get(2).getAsString() : "none.png";
				ComponentData data = new ComponentData(displayName, description, iconFile, value, maxValue);
				componentList.add(data);
			}
		} catch (Exception e) {
			// Fail silently.
		}
	}
	
	@Override
	public void m_7856_() {
		super.m_7856_();
		// Only load data if the component list is currently empty.
		if (componentList.isEmpty()) {
			loadComponentData();
		}
		
		imagebutton_blank_button20 = new ImageButton(this.f_97735_ + 9, this.f_97736_ - 20, 20, 20, 0, 0, 20,
				new ResourceLocation("fomekreforged:textures/screens/atlas/imagebutton_blank_button20.png"), 20, 40,
				e -> {
					// Each button id is sent to the server and also run locally with the same
					// arguments. The ids 0..6 must match in both calls.
					FomekreforgedMod.PACKET_HANDLER.sendToServer(new TrainingMenuButtonMessage(0, x, y, z, textstate));
					TrainingMenuButtonMessage.handleButtonAction(entity, 0, x, y, z, textstate);
				});
		guistate.put("button:imagebutton_blank_button20", imagebutton_blank_button20);
		this.m_142416_(imagebutton_blank_button20);
		
		imagebutton_blank_button201 = new ImageButton(this.f_97735_ + 33, this.f_97736_ - 20, 20, 20, 0, 0, 20,
				new ResourceLocation("fomekreforged:textures/screens/atlas/imagebutton_blank_button201.png"), 20, 40,
				e -> {
					FomekreforgedMod.PACKET_HANDLER.sendToServer(new TrainingMenuButtonMessage(1, x, y, z, textstate));
					TrainingMenuButtonMessage.handleButtonAction(entity, 1, x, y, z, textstate);
				});
		guistate.put("button:imagebutton_blank_button201", imagebutton_blank_button201);
		this.m_142416_(imagebutton_blank_button201);
		
		imagebutton_blank_button202 = new ImageButton(this.f_97735_ - 19, this.f_97736_ + 9, 20, 20, 0, 0, 20,
				new ResourceLocation("fomekreforged:textures/screens/atlas/imagebutton_blank_button202.png"), 20, 40,
				e -> {
					// "Combat" button
					FomekreforgedMod.PACKET_HANDLER.sendToServer(new TrainingMenuButtonMessage(2, x, y, z, textstate));
					TrainingMenuButtonMessage.handleButtonAction(entity, 2, x, y, z, textstate);
					// Reset the slider to the beginning and reload the list shortly after the button press.
					sliderValue = 0.0;
					slider.value = 0.0;
					// Timer runs its task on its own thread, ended after the task, so the reload is
					// passed back through Minecraft.execute to run on the client thread that renders
					// componentList.
					// The reload reads currentWindow back from the state file, so it runs 50 ms
					// after the button action instead of inline.
					Timer timer = new Timer();
					timer.schedule(new TimerTask() {
						@Override
						public void run() {
							Minecraft.m_91087_().execute(() -> reloadComponentList());
							timer.cancel();
						}
					}, 50);
				});
		guistate.put("button:imagebutton_blank_button202", imagebutton_blank_button202);
		this.m_142416_(imagebutton_blank_button202);
		
		imagebutton_blank_button203 = new ImageButton(this.f_97735_ - 20, this.f_97736_ + 38, 20, 20, 0, 0, 20,
				new ResourceLocation("fomekreforged:textures/screens/atlas/imagebutton_blank_button203.png"), 20, 40,
				e -> {
					// "Defence" button
					FomekreforgedMod.PACKET_HANDLER.sendToServer(new TrainingMenuButtonMessage(3, x, y, z, textstate));
					TrainingMenuButtonMessage.handleButtonAction(entity, 3, x, y, z, textstate);
					sliderValue = 0.0;
					slider.value = 0.0;
					Timer timer = new Timer();
					timer.schedule(new TimerTask() {
						@Override
						public void run() {
							Minecraft.m_91087_().execute(() -> reloadComponentList());
							timer.cancel();
						}
					}, 50);
				});
		guistate.put("button:imagebutton_blank_button203", imagebutton_blank_button203);
		this.m_142416_(imagebutton_blank_button203);
		
		imagebutton_blank_button204 = new ImageButton(this.f_97735_ - 19, this.f_97736_ + 67, 20, 20, 0, 0, 20,
				new ResourceLocation("fomekreforged:textures/screens/atlas/imagebutton_blank_button204.png"), 20, 40,
				e -> {
					// "Movement" button
					FomekreforgedMod.PACKET_HANDLER.sendToServer(new TrainingMenuButtonMessage(4, x, y, z, textstate));
					TrainingMenuButtonMessage.handleButtonAction(entity, 4, x, y, z, textstate);
					sliderValue = 0.0;
					slider.value = 0.0;
					Timer timer = new Timer();
					timer.schedule(new TimerTask() {
						@Override
						public void run() {
							Minecraft.m_91087_().execute(() -> reloadComponentList());
							timer.cancel();
						}
					}, 50);
				});
		guistate.put("button:imagebutton_blank_button204", imagebutton_blank_button204);
		this.m_142416_(imagebutton_blank_button204);
		
		imagebutton_blank_button205 = new ImageButton(this.f_97735_ - 19, this.f_97736_ + 96, 20, 20, 0, 0, 20,
				new ResourceLocation("fomekreforged:textures/screens/atlas/imagebutton_blank_button205.png"), 20, 40,
				e -> {
					// "Actions" button
					FomekreforgedMod.PACKET_HANDLER.sendToServer(new TrainingMenuButtonMessage(5, x, y, z, textstate));
					TrainingMenuButtonMessage.handleButtonAction(entity, 5, x, y, z, textstate);
					sliderValue = 0.0;
					slider.value = 0.0;
					Timer timer = new Timer();
					timer.schedule(new TimerTask() {
						@Override
						public void run() {
							Minecraft.m_91087_().execute(() -> reloadComponentList());
							timer.cancel();
						}
					}, 50);
				});
		guistate.put("button:imagebutton_blank_button205", imagebutton_blank_button205);
		this.m_142416_(imagebutton_blank_button205);
		
		imagebutton_blank_button206 = new ImageButton(this.f_97735_ + 96, this.f_97736_ - 20, 20, 20, 0, 0, 20,
				new ResourceLocation("fomekreforged:textures/screens/atlas/imagebutton_blank_button206.png"), 20, 40,
				e -> {
					FomekreforgedMod.PACKET_HANDLER.sendToServer(new TrainingMenuButtonMessage(6, x, y, z, textstate));
					TrainingMenuButtonMessage.handleButtonAction(entity, 6, x, y, z, textstate);
				});
		guistate.put("button:imagebutton_blank_button206", imagebutton_blank_button206);
		this.m_142416_(imagebutton_blank_button206);
		
		int sliderWidth = 8;
		int sliderHeight = this.f_97727_ - 6;
		int sliderX = this.f_97735_ + this.f_97726_ - sliderWidth - 3;
		int sliderY = this.f_97736_ + 3;
		// A new slider is built on every init, so it is seeded from sliderValue to keep the scroll
		// position across re-inits.
		this.slider = new VerticalSlider(sliderX, sliderY, sliderWidth, sliderHeight, Component.m_237113_("Scroll"), sliderValue);
		this.m_142416_(this.slider);
	}
	
	@Override
	public HashMap<String, Object> getWidgets() {
		return guistate;
	}
	
	/**
	 * Draws the aligned rectangle behind the list, ending just left of the vertical slider.
	 */
	private void drawSliderAlignedRectangle(GuiGraphics guiGraphics) {
		// sliderWidth 8 and the 3 px right margin are repeated in m_7856_ and drawScrollableList.
		// All three must change together, or the rectangle, list and slider stop lining up.
		int sliderWidth = 8;
		int sliderX = this.f_97735_ + this.f_97726_ - sliderWidth - 3;
		
		// Horizontal bounds: 5 pixels from the left edge, 2 pixels left of the slider.
		int outerLeft = this.f_97735_ + 5;
		// The rectangle stops 2 px left of the slider, so drawing it after super leaves the slider
		// uncovered.
		int outerRight = sliderX - 2;
		
		// Vertical bounds: 5 pixels inside the top and bottom edges.
		int outerTop = this.f_97736_ + 5;
		int outerBottom = this.f_97736_ + this.f_97727_ - 5;
		
		// Draw the rectangle outline.
		guiGraphics.m_280509_(outerLeft, outerTop, outerRight, outerBottom, 0xFF262626);
		// Fill its interior.
		guiGraphics.m_280509_(outerLeft + 1, outerTop + 1, outerRight - 1, outerBottom - 1, 0xFF8B8B8B);
	}
	
	/**
	 * Draws the inner scrollable list to the left of the slider.
	 * The inner list is inset by 1 pixel on each side.
	 */
	private void drawScrollableList(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		int sliderWidth = 8;
		// Define the outer list area inside the main GUI.
		int innerLeft = this.f_97735_ + 6;
		int innerTop = this.f_97736_ + 6;
		// These bounds equal the rectangle's interior: left + 6 to left + 162 and top + 6 to top +
		// 160 for a 176 x 166 screen.
		int innerRight = this.f_97735_ + this.f_97726_ - sliderWidth - 6;
		int innerBottom = this.f_97736_ + this.f_97727_ - 6;
		int innerWidth = innerRight - innerLeft;
		int innerHeight = innerBottom - innerTop;
		
		// Inset the inner list by 1 pixel on each side.
		int listX = innerLeft + 1;
		int listY = innerTop + 1;
		int listWidth = innerWidth - 2;
		int listHeight = innerHeight - 2;
		
		int itemHeight = 28; // Fixed height per item.
		int spacing = 1;
		int numItems = componentList.size();
		// Determine how many items can be fully rendered within the list's height.
		int visibleItems = listHeight / (itemHeight + spacing);
		
		// Ensure only up to 5 entries are rendered.
		if (visibleItems > 5) {
			visibleItems = 5;
		}
		
		// Determine the number of scroll positions.
		int totalSteps = numItems - visibleItems + 1;
		if (totalSteps < 1)
			totalSteps = 1;
		// Compute the starting index from the slider's normalized value, rounded to the nearest step.
		int stepIndex = (int) Math.round(sliderValue * (totalSteps - 1));
		
		// Render each visible component.
		for (int i = 0; i < visibleItems; i++) {
			int itemIndex = stepIndex + i;
			if (itemIndex >= numItems)
				break;
			// Offset drawing coordinates by 3 pixels vertically.
			int compY = listY + 3 + i * (itemHeight + spacing);
			drawComponent(guiGraphics, listX, compY, listWidth, itemHeight, componentList.get(itemIndex), mouseX, mouseY);
		}
	}
	
	/**
	 * Draws a single component.
	 * Its layout includes:
	 * - An icon in a square with a 1-pixel black border.
	 * - A name that is scaled down and drawn with a black shadow at an offset (+1,+1).
	 * - Optional numeric progress small text drawn below the name (only if the value is at least 0.1).
	 * - A progress bar with a dark translucent background and a two-tone orange foreground.
	 *   Its fill is inset by 1 pixel on the left and shifted up by 1 pixel.
	 * - A hover "?" with a shadow in the square's bottom right corner that shows the description.
	 */
	private void drawComponent(GuiGraphics guiGraphics, int compX, int compY, int compWidth, int compHeight, ComponentData data, int mouseX, int mouseY) {
		// Colors
		int fillColor = 0xFFB8B8B8; // light gray fill
		int boundaryColor = 0xFF666666; // medium gray
		int rectangleColor = 0xFF555555; // dark gray for square
		int textColor = 0xFFFFFFFF; // white for name
		int textShadowColor = 0xFF000000; // shadow for name
		int barBackground = 0xCC000000; // background for progress bar
		int barFillUpper = 0xFFFFA500; // orange (upper half)
		int barFillLower = 0xFFDA8F00; // dark orange (lower half)
		
		// Draw main outer rectangle and its boundary.
		guiGraphics.m_280509_(compX, compY, compX + compWidth, compY + compHeight, fillColor);
		guiGraphics.m_280509_(compX, compY, compX + compWidth, compY + 1, boundaryColor);
		guiGraphics.m_280509_(compX, compY + compHeight - 1, compX + compWidth, compY + compHeight, boundaryColor);
		guiGraphics.m_280509_(compX, compY, compX + 1, compY + compHeight, boundaryColor);
		guiGraphics.m_280509_(compX + compWidth - 1, compY, compX + compWidth, compY + compHeight, boundaryColor);
		
		// ----- Icon Square -----
		int squareX = compX + 2;
		int squareY = compY + 2;
		int squareSize = 18;
		// Draw square.
		guiGraphics.m_280509_(squareX, squareY, squareX + squareSize, squareY + squareSize, rectangleColor);
		// Draw a 1-pixel border around the square
		int iconBorderColor = 0xFF000000;
		guiGraphics.m_280509_(squareX, squareY, squareX + squareSize, squareY + 1, iconBorderColor); // top
		guiGraphics.m_280509_(squareX, squareY + squareSize - 1, squareX + squareSize, squareY + squareSize, iconBorderColor); // bottom
		guiGraphics.m_280509_(squareX, squareY, squareX + 1, squareY + squareSize, iconBorderColor); // left
		guiGraphics.m_280509_(squareX + squareSize - 1, squareY, squareX + squareSize, squareY + squareSize, iconBorderColor); // right
		
		// Draw the icon inside the square.
		ResourceLocation iconTexture = new ResourceLocation("fomekreforged", "textures/gui/icons/" + data.icon);
		guiGraphics.m_280163_(iconTexture, squareX + 1, squareY + 1, 0, 0, 16, 16, 16, 16);
		
		// Draw the name with a black shadow.
		// The text starts 4 pixels to the right of the icon square.
		float nameScale = 0.85f;
		int textX = squareX + squareSize + 4;
		int nameTextY = compY + 4;
		
		// Scale the name text down.
		guiGraphics.m_280168_().m_85836_();
		guiGraphics.m_280168_().m_85841_(nameScale, nameScale, 1.0f);
		// The pose is scaled by 0.85, so the position is divided by the same factor to land back
		// at the unscaled spot. Example: textX 124 becomes 145, which draws at 123.25; the int
		// cast can shift the text by up to a pixel.
		int scaledTextX = (int) (textX / nameScale);
		int scaledTextY = (int) (nameTextY / nameScale);
		guiGraphics.m_280056_(Minecraft.m_91087_().f_91062_, data.text, scaledTextX + 1, scaledTextY + 1, textShadowColor, false);
		guiGraphics.m_280056_(Minecraft.m_91087_().f_91062_, data.text, scaledTextX, scaledTextY, textColor, false);
		guiGraphics.m_280168_().m_85849_();
		
		// Draw progress numeric text at a smaller scale with offset (shifted right by 1).
		if (data.value >= 0.1) {
			float progressScale = 0.75f;
			int progressTextX = textX + 1;
			int progressTextY = compY + 14;
			// Format value and maxValue: omit decimals if no fraction.
			String valueStr = (data.value == (int) data.value) ? String.valueOf((int) data.value) : String.format("%.1f", data.value);
			String maxStr = (data.maxValue == (int) data.maxValue) ? String.valueOf((int) data.maxValue) : String.format("%.1f", data.maxValue);
			// Truncated, not rounded: 999 / 1000 shows 99%. A maxValue of zero or below shows 0%
			// instead of dividing.
			int percent = data.maxValue > 0 ? (int) ((data.value * 100) / data.maxValue) : 0;
			String progressText = valueStr + " / " + maxStr + " [" + percent + "%]";
			
			guiGraphics.m_280168_().m_85836_();
			guiGraphics.m_280168_().m_85841_(progressScale, progressScale, 1.0f);
			int scaledProgressX = (int) (progressTextX / progressScale);
			int scaledProgressY = (int) (progressTextY / progressScale);
			// Draw the progress text
			guiGraphics.m_280056_(Minecraft.m_91087_().f_91062_, progressText, scaledProgressX, scaledProgressY, 0xFFFFFFFF, true);
			
			guiGraphics.m_280168_().m_85849_();
		}
		
		// Compute the progress bar coordinates: barX = squareX + 2 and barWidth = (compX + compWidth - 4) - barX.
		int barX = squareX + 2;
		int barY = compY + 22;
		// barX is compX + 4, so barWidth is compWidth - 8. For the 154 px list width that is 146
		// px.
		int barWidth = compX + compWidth - 4 - barX;
		int barHeight = 4;
		
		// Draw the progress bar background.
		guiGraphics.m_280509_(barX, barY, barX + barWidth, barY + barHeight, barBackground);
		
		// Shift the progress fill by 1 pixel to the right and subtract 1 pixel vertically.
		int fillX = barX + 1;
		// The fill starts one row above the background. Its two 2 px halves cover barY - 1 to barY
		// + 3, so the background's bottom row stays uncovered.
		int fillY = barY - 1;
		
		double ratio = (data.maxValue > 0) ? (data.value / data.maxValue) : 0;
		// Example: value 250 of 1000 fills (int)(146 * 0.25) = 36 px.
		int fillWidth = (int) (barWidth * ratio);
		int halfBar = barHeight / 2;
		
		// Draw the progress fill in two halves.
		guiGraphics.m_280509_(fillX, fillY, fillX + fillWidth, fillY + halfBar, barFillUpper);
		guiGraphics.m_280509_(fillX, fillY + halfBar, fillX + fillWidth, fillY + barHeight, barFillLower);
		
		// ----- Tooltip "?" -----
		// Draw a "?" in the bottom right corner of the square.
		String questionText = "?";
		int questionWidth = Minecraft.m_91087_().f_91062_.m_92895_(questionText);
		int questionHeight = Minecraft.m_91087_().f_91062_.f_92710_;
		// Draw the "?" with a shadow
		int questionX = squareX + squareSize - questionWidth - 1;
		int questionY = squareY + squareSize - questionHeight - 1;
		guiGraphics.m_280056_(Minecraft.m_91087_().f_91062_, questionText, questionX, questionY, 0xFFFFFFFF, true);
		// The hit box is the "?" glyph's font width by the font line height. The description
		// tooltip is drawn while the list renders.
		if (mouseX >= questionX && mouseX < questionX + questionWidth && mouseY >= questionY && mouseY < questionY + questionHeight) {
			guiGraphics.m_280557_(Minecraft.m_91087_().f_91062_, Component.m_237113_(data.description), mouseX, mouseY);
		}
	}
	
	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Disabled label rendering.
	}
	
	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		guiGraphics.m_280163_(new ResourceLocation("fomekreforged:textures/screens/verticalbutton.png"), this.f_97735_ - 31, this.f_97736_ + 5, 0, 0, 32, 28, 32, 28);
		guiGraphics.m_280163_(new ResourceLocation("fomekreforged:textures/screens/verticalbutton.png"), this.f_97735_ - 31, this.f_97736_ + 34, 0, 0, 32, 28, 32, 28);
		guiGraphics.m_280163_(new ResourceLocation("fomekreforged:textures/screens/verticalbutton.png"), this.f_97735_ - 31, this.f_97736_ + 63, 0, 0, 32, 28, 32, 28);
		guiGraphics.m_280163_(new ResourceLocation("fomekreforged:textures/screens/verticalbutton.png"), this.f_97735_ - 31, this.f_97736_ + 92, 0, 0, 32, 28, 32, 28);

		// A pressed overlay is drawn over a tab only when its condition procedure returns true.
		// The four tabs sit 29 px apart, at +5, +34, +63 and +92.
		if (ReturnTrainingGuiConditionCombatProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("fomekreforged:textures/screens/verticalbutton_pressed.png"), this.f_97735_ - 29, this.f_97736_ + 5, 0, 0, 30, 28, 30, 28);
		}
		if (ReturnTrainingGuiConditionDefenceProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("fomekreforged:textures/screens/verticalbutton_pressed.png"), this.f_97735_ - 29, this.f_97736_ + 34, 0, 0, 30, 28, 30, 28);
		}
		if (ReturnTrainingGuiConditionMovementProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("fomekreforged:textures/screens/verticalbutton_pressed.png"), this.f_97735_ - 29, this.f_97736_ + 63, 0, 0, 30, 28, 30, 28);
		}
		if (ReturnTrainingGuiConditionActionsProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("fomekreforged:textures/screens/verticalbutton_pressed.png"), this.f_97735_ - 29, this.f_97736_ + 92, 0, 0, 30, 28, 30, 28);
		}
		guiGraphics.m_280163_(new ResourceLocation("fomekreforged:textures/screens/horizontalbutton.png"), this.f_97735_ + 5, this.f_97736_ - 31, 0, 0, 28, 32, 28, 32);
		guiGraphics.m_280163_(new ResourceLocation("fomekreforged:textures/screens/horizontalbutton.png"), this.f_97735_ + 34, this.f_97736_ - 31, 0, 0, 28, 32, 28, 32);
		// This tab always uses the pressed texture. The tab at +92 is drawn only when
		// playerPowerList is not empty.
		guiGraphics.m_280163_(new ResourceLocation("fomekreforged:textures/screens/horizontalbutton_pressed.png"), this.f_97735_ + 63, this.f_97736_ - 31, 0, 0, 28, 32, 28, 32);
		if (!entity.getCapability(FomekreforgedModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FomekreforgedModVariables.PlayerVariables()).playerPowerList.isEmpty()) {
			guiGraphics.m_280163_(new ResourceLocation("fomekreforged:textures/screens/horizontalbutton.png"), this.f_97735_ + 92, this.f_97736_ - 31, 0, 0, 28, 32, 28, 32);
		}
		RenderSystem.disableBlend();
	}
	
	@Override
	public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) {
		// While a drag is active, drag events go straight to the slider, so it keeps tracking
		// after the cursor leaves the 13 px handle or the track.
		if (slider != null && slider.dragging) {
			return slider.m_7979_(mouseX, mouseY, button, dragX, dragY);
		}
		return super.m_7979_(mouseX, mouseY, button, dragX, dragY);
	}
	
	/**
	 * Vertical slider widget with a fixed-height handle.
	 */
	private class VerticalSlider extends AbstractWidget {
		private final int handleHeight = 13; // Fixed handle height.
		private double value; // Normalized value from 0.0 (top) to 1.0 (bottom).
		public boolean dragging = false;
		private final ResourceLocation scrollerTexture = new ResourceLocation("fomekreforged", "textures/gui/scroller.png");
		
		public VerticalSlider(int x, int y, int width, int height, Component message, double initialValue) {
			super(x, y, width, height, message);
			// The starting value is clamped, so a stray sliderValue outside 0..1 cannot place the
			// handle off the track.
			this.value = Mth.m_14008_(initialValue, 0.0, 1.0);
		}
		
		@Override
		public void m_87963_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
			if (!f_93624_)
				return;
			// Draw slider background.
			guiGraphics.m_280509_(m_252754_(), m_252907_(), m_252754_() + f_93618_, m_252907_() + f_93619_, 0xFF262626);
			guiGraphics.m_280509_(m_252754_() + 1, m_252907_() + 1, m_252754_() + f_93618_ - 1, m_252907_() + f_93619_ - 1, 0xFF8B8B8B);

			// Calculate handle Y position within the track.
			int handleY = m_252907_() + 1 + (int) ((f_93619_ - handleHeight - 2) * value);
			// Render texture.
			RenderSystem.setShaderTexture(0, scrollerTexture);
			guiGraphics.m_280163_(scrollerTexture, m_252754_() + 1, handleY, 0, 0, f_93618_ - 2, handleHeight, f_93618_ - 2, handleHeight);
		}
		
		@Override
		public boolean m_5953_(double mouseX, double mouseY) {
			// Only the handle counts as hovered, so a click on the bare track starts no drag and
			// does not move the slider.
			return isWithinHandle(mouseX, mouseY);
		}
		
		private boolean isWithinHandle(double mouseX, double mouseY) {
			int handleY = m_252907_() + 1 + (int) ((f_93619_ - handleHeight - 2) * value);
			// Both ranges are inclusive: the hit area is width - 2 px wide and 14 rows tall.
			return mouseX >= m_252754_() + 1 && mouseX <= m_252754_() + f_93618_ - 2 && mouseY >= handleY && mouseY <= handleY + handleHeight;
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
		public boolean m_7979_(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
			if (dragging) {
				setValueFromMouse(mouseY);
				return true;
			}
			return false;
		}
		
		private void setValueFromMouse(double mouseY) {
			// Maps the cursor to the 0..1 range over the handle's travel, 160 - 13 - 2 = 145 px
			// for the 166 px screen. A cursor 72.5 px below the track top gives 0.5; anything
			// above the top or past 145 px is clamped. The cursor sets the handle's top edge, so
			// the grab point inside the handle is not kept.
			double relativeY = Mth.m_14008_(mouseY - m_252907_(), 0.0, f_93619_ - handleHeight - 2);
			value = relativeY / (f_93619_ - handleHeight - 2);
			// Mirror into the screen field, because drawScrollableList reads sliderValue, not the
			// slider's own value. Any code that moves the slider must update both, as the category
			// buttons do.
			sliderValue = value;
		}
		
		@Override
		public void m_168797_(NarrationElementOutput narration) {
			// No narration.
		}
	}
	
	/**
	 * Data holder for each component.
	 */
	private static class ComponentData {
		public String text;
		public String description;
		public String icon;
		public double value;
		public double maxValue;
		
		public ComponentData(String text, String description, String icon, double value, double maxValue) {
			this.text = text;
			this.description = description;
			this.icon = icon;
			this.value = value;
			this.maxValue = maxValue;
		}
	}
}
