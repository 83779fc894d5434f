// Stand-in for net.minecraft.world.item.crafting.ShapedRecipe, written for this mod; not the real class.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class ShapedRecipe {
	/** itemStackFromJson: {"item": id, "count": n (default 1)}. */
	public static ItemStack m_151274_(JsonObject json) {
		return new ItemStack(item(json), json.has("count") ? json.get("count").getAsInt() : 1);
	}

	/** The registered item named by the "item" member. */
	static Item item(JsonObject json) {
		if (!json.has("item"))
			throw new JsonSyntaxException("Missing item, expected to find a string");
		String id = json.get("item").getAsString();
		Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
		if (item == null)
			throw new JsonSyntaxException("Unknown item '" + id + "'");
		return item;
	}
}
