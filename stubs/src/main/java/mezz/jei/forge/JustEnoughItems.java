// Stand-in for mezz.jei.forge.JustEnoughItems, written for this mod; not the real class.
package mezz.jei.forge;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.drawable.IDrawableStatic;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.IRecipeManager;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.runtime.IJeiRuntime;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.common.Mod;

/**
 * JEI as a mod: once the client has joined a world it constructs every @JeiPlugin class of the
 * loaded mods, lets each register its categories, then its catalysts, and hands each the runtime.
 */
@Mod("jei")
@Mod.EventBusSubscriber(modid = "jei", value = Dist.CLIENT)
public class JustEnoughItems {
	private static Runtime runtime;

	/** The runtime of the last join, or null before the first. */
	public static Runtime getRuntime() {
		return runtime;
	}

	@SubscribeEvent
	public static void onLoggingIn(ClientPlayerNetworkEvent.LoggingIn event) throws ReflectiveOperationException {
		List<IModPlugin> plugins = new ArrayList<>();
		for (Class<?> c : ModLoader.findAnnotated(JeiPlugin.class))
			plugins.add((IModPlugin) c.getConstructor().newInstance());
		Runtime started = new Runtime();
		for (IModPlugin plugin : plugins)
			plugin.registerCategories(started);
		for (IModPlugin plugin : plugins)
			plugin.registerRecipeCatalysts(started);
		runtime = started;
		for (IModPlugin plugin : plugins)
			plugin.onRuntimeAvailable(started);
	}

	/** A laid-out slot: its role, position and the stacks it shows. */
	public record Slot(RecipeIngredientRole role, int x, int y, List<ItemStack> stacks) implements IRecipeSlotBuilder {
		@Override
		public IRecipeSlotBuilder addIngredients(Ingredient ingredient) {
			stacks.addAll(List.of(ingredient.m_43908_()));
			return this;
		}

		@Override
		public IRecipeSlotBuilder addItemStack(ItemStack stack) {
			stacks.add(stack);
			return this;
		}
	}

	/** What the plugins registered and added: categories, catalysts and recipes per recipe type. */
	public static class Runtime implements IJeiRuntime, IRecipeManager, IRecipeCategoryRegistration, IRecipeCatalystRegistration, IJeiHelpers, IGuiHelper {
		private final Map<RecipeType<?>, IRecipeCategory<?>> categories = new LinkedHashMap<>();
		private final Map<RecipeType<?>, List<ItemStack>> catalysts = new LinkedHashMap<>();
		private final Map<RecipeType<?>, List<Object>> recipes = new LinkedHashMap<>();

		@Override
		public void addRecipeCategories(IRecipeCategory<?>... added) {
			// A second category with the same recipe type silently replaces the first here; JEI
			// rejects it with an IllegalArgumentException.
			for (IRecipeCategory<?> category : added)
				categories.put(category.getRecipeType(), category);
		}

		@Override
		public void addRecipeCatalyst(ItemStack catalyst, RecipeType<?>... types) {
			for (RecipeType<?> type : types)
				catalysts.computeIfAbsent(type, t -> new ArrayList<>()).add(catalyst);
		}

		@Override
		public <T> void addRecipes(RecipeType<T> type, List<T> added) {
			recipes.computeIfAbsent(type, t -> new ArrayList<>()).addAll(added);
		}

		@Override
		public IRecipeManager getRecipeManager() {
			return this;
		}

		@Override
		public IJeiHelpers getJeiHelpers() {
			return this;
		}

		@Override
		public IGuiHelper getGuiHelper() {
			return this;
		}

		@Override
		public IDrawableStatic createDrawable(ResourceLocation texture, int u, int v, int width, int height) {
			// Ignores the texture and region and draws nothing; JEI's drawable draws that part of
			// the texture.
			return new IDrawableStatic() {
			};
		}

		@Override
		public <V> IDrawable createDrawableIngredient(IIngredientType<V> type, V ingredient) {
			// Ignores the ingredient and draws nothing; JEI's drawable draws the ingredient's
			// icon.
			return new IDrawableStatic() {
			};
		}

		public Map<RecipeType<?>, IRecipeCategory<?>> getCategories() {
			return categories;
		}

		public List<ItemStack> getCatalysts(RecipeType<?> type) {
			return catalysts.getOrDefault(type, List.of());
		}

		@SuppressWarnings("unchecked")
		public <T> List<T> getRecipes(RecipeType<T> type) {
			return (List<T>) recipes.getOrDefault(type, List.of());
		}

		/** Shows one recipe: its category lays it out into slots. */
		@SuppressWarnings("unchecked")
		public <T> List<Slot> layout(RecipeType<T> type, T recipe) {
			List<Slot> slots = new ArrayList<>();
			IRecipeLayoutBuilder builder = (role, x, y) -> {
				Slot slot = new Slot(role, x, y, new ArrayList<>());
				slots.add(slot);
				return slot;
			};
			((IRecipeCategory<T>) categories.get(type)).setRecipe(builder, recipe, new IFocusGroup() {
			});
			return slots;
		}
	}
}
