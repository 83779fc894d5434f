// Stand-in for net.minecraft.client.gui.screens.inventory.InventoryScreen, written for this mod; not the real class.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.recipebook.RecipeBookComponent;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.InventoryMenu;

/** The player's own inventory screen (key E), over the player's inventory menu. */
public class InventoryScreen extends AbstractContainerScreen<InventoryMenu> {
	private static final ResourceLocation INVENTORY_LOCATION = new ResourceLocation("textures/gui/container/inventory.png");
	private final RecipeBookComponent recipeBookComponent = new RecipeBookComponent();

	public InventoryScreen(Player player) {
		super(player.f_36095_, player.m_150109_(), Component.m_237115_("container.crafting"));
	}

	/** getRecipeBookComponent() */
	public RecipeBookComponent m_5564_() {
		return recipeBookComponent;
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
		guiGraphics.m_280163_(INVENTORY_LOCATION, f_97735_, f_97736_, 0, 0, f_97726_, f_97727_, 256, 256);
	}
}
