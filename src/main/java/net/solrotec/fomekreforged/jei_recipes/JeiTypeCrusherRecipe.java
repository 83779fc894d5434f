/*
 * Holds one crusher recipe as an id, a single output stack and its ingredient list, implementing
 * Minecraft's Recipe interface so JEI can list it. FomekreforgedJeiPlugin creates instances from
 * the crusher JSON files. The nested Serializer builds them from a recipe JSON object or a network
 * buffer and writes them back, and the nested Type is one shared instance returned for every
 * crusher recipe.
 */
package net.solrotec.fomekreforged.jei_recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import javax.annotation.Nullable;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.level.Level;

public class JeiTypeCrusherRecipe implements Recipe<SimpleContainer> {
	private final ResourceLocation id;
	private final ItemStack output;
	/**
	 * Holds one entry when built by the plugin or from JSON; JeiTypeCrusherRecipeCategory reads
	 * only index 0.
	 */
	private final NonNullList<Ingredient> recipeItems;

	public JeiTypeCrusherRecipe(ResourceLocation id, ItemStack output, NonNullList<Ingredient> recipeItems) {
		this.id = id;
		this.output = output;
		this.recipeItems = recipeItems;
	}

	@Override
	public boolean m_5818_(SimpleContainer pContainer, Level pLevel) {
		// Both branches return false, so m_5818_ reports no match for any container or level.
		if(pLevel.m_5776_()) {
			return false;
		}

		return false;
	}

	public NonNullList<Ingredient> m_7527_() {
		return recipeItems;
	}

	@Override
	public ItemStack m_5874_(SimpleContainer pContainer, RegistryAccess access) {
		return output;
	}

	@Override
	public boolean m_8004_(int pWidth, int pHeight) {
		return true;
	}

	@Override
	public ItemStack m_8043_(RegistryAccess access) {
		// The argument is never read here, which lets callers pass null.
		return output.m_41777_();
	}

	@Override
	public ResourceLocation m_6423_() {
		return id;
	}

	@Override
	public RecipeType<?> m_6671_() {
		return Type.INSTANCE;
	}

	@Override
	public RecipeSerializer<?> m_7707_() {
		return Serializer.INSTANCE;
	}

	public static class Type implements RecipeType<JeiTypeCrusherRecipe> {
		/**
		 * A private constructor leaves INSTANCE as the only Type object.
		 */
		private Type() { }
		public static final Type INSTANCE = new Type();
		/**
		 * Matches the path of Serializer.ID and of the category's UID.
		 */
		public static final String ID = "jei_type_crusher";
	}

	public static class Serializer implements RecipeSerializer<JeiTypeCrusherRecipe> {
		public static final Serializer INSTANCE = new Serializer();
		public static final ResourceLocation ID =
				new ResourceLocation("fomekreforged", "jei_type_crusher");

		@Override
		public JeiTypeCrusherRecipe m_6729_(ResourceLocation pRecipeId, JsonObject pSerializedRecipe) {
			ItemStack output = ShapedRecipe.m_151274_(GsonHelper.m_13930_(pSerializedRecipe, "output"));

			JsonArray ingredients = GsonHelper.m_13933_(pSerializedRecipe, "ingredients");
			// One slot: only element 0 is read, any further elements are ignored, and an empty
			// array makes ingredients.get(0) throw.
			NonNullList<Ingredient> inputs = NonNullList.m_122780_(1, Ingredient.f_43901_);

			for (int i = 0; i < inputs.size(); i++) {
				inputs.set(i, Ingredient.m_43917_(ingredients.get(i)));
			}

			return new JeiTypeCrusherRecipe(pRecipeId, output, inputs);
		}

		@Nullable
		@Override
		public JeiTypeCrusherRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
			// The count comes from the buffer, so every ingredient that m_6178_ wrote is read
			// back; the order of reads must mirror the writes there.
			NonNullList<Ingredient> inputs = NonNullList.m_122780_(buf.readInt(), Ingredient.f_43901_);

			for (int i = 0; i < inputs.size(); i++) {
				inputs.set(i, Ingredient.m_43940_(buf));
			}

			ItemStack output = buf.m_130267_();
			return new JeiTypeCrusherRecipe(id, output, inputs);
		}

		@Override
		public void m_6178_(FriendlyByteBuf buf, JeiTypeCrusherRecipe recipe) {
			buf.writeInt(recipe.m_7527_().size());

			for (Ingredient ing : recipe.m_7527_()) {
				ing.m_43923_(buf);
			}
			// Null is passed because m_8043_ here ignores its argument.
			buf.writeItemStack(recipe.m_8043_(null), false);
		}
	}
}
