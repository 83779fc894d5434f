/*
 * Defines a single-ingredient press recipe that holds an id, an output stack and an ingredient
 * list, along with its type singleton and a serializer. The serializer builds recipes from JSON,
 * taking one ingredient from the "ingredients" array. It also copies recipes over the network as
 * an ingredient count, then the ingredients, then the output stack, and its write and read methods
 * must keep that order. The recipe itself only returns these values, and its container check
 * yields false for every input.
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

public class JeiTypePressRecipe implements Recipe<SimpleContainer> {
    /**
     * Returned as is by m_7527_. JSON-built recipes always hold exactly one entry, and
     * network-built ones hold as many as the count read from the buffer.
     */
    private final NonNullList<Ingredient> recipeItems;
    private final ItemStack output;
    private final ResourceLocation id;

    public JeiTypePressRecipe(ResourceLocation id, ItemStack output, NonNullList<Ingredient> recipeItems) {
        this.id = id;
        this.output = output;
        this.recipeItems = recipeItems;
    }

    /**
     * Both branches return false, so no container and level pair is ever accepted here.
     */
    @Override
    public boolean m_5818_(SimpleContainer pContainer, Level pLevel) {
        if (pLevel.m_5776_()) {
            return false;
        }

        return false;
    }

    @Override
    public NonNullList<Ingredient> m_7527_() {
        return recipeItems;
    }

    @Override
    public ItemStack m_5874_(SimpleContainer pContainer, RegistryAccess arg) {
        return output;
    }

    @Override
    public boolean m_8004_(int pWidth, int pHeight) {
        return true;
    }

    @Override
    public ItemStack m_8043_(RegistryAccess arg) {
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

    /**
     * The private constructor keeps INSTANCE the only Type, and m_6671_ returns it for every
     * recipe of this class.
     */
    public static class Type implements RecipeType<JeiTypePressRecipe> {
        private Type() {
        }

        public static final Type INSTANCE = new Type();
        public static final String ID = "jei_type_press";
    }

    public static class Serializer implements RecipeSerializer<JeiTypePressRecipe> {
        public static final Serializer INSTANCE = new Serializer();
        public static final ResourceLocation ID = new ResourceLocation("fomekreforged", "jei_type_press");

        @Override
        public JeiTypePressRecipe m_6729_(ResourceLocation pRecipeId, JsonObject pSerializedRecipe) {
            ItemStack output = ShapedRecipe.m_151274_(GsonHelper.m_13930_(pSerializedRecipe, "output"));

            JsonArray ingredients = GsonHelper.m_13933_(pSerializedRecipe, "ingredients");
            // The list is sized 1, so the loop reads only ingredients.get(0). A JSON array of
            // three ingredients yields a recipe with just the first one, and an empty array makes
            // Gson's get throw IndexOutOfBoundsException.
            NonNullList<Ingredient> inputs = NonNullList.m_122780_(1, Ingredient.f_43901_);

            for (int i = 0; i < inputs.size(); i++) {
                inputs.set(i, Ingredient.m_43917_(ingredients.get(i)));
            }

            return new JeiTypePressRecipe(pRecipeId, output,inputs);
        }

        @Override
        public @Nullable JeiTypePressRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
            // The leading int written by m_6178_ sets the list size. Reading must follow the write
            // order exactly (count, each ingredient, then the output stack), or every later field
            // is misread.
            NonNullList<Ingredient> inputs = NonNullList.m_122780_(buf.readInt(), Ingredient.f_43901_);

            for (int i = 0; i < inputs.size(); i++) {
                inputs.set(i, Ingredient.m_43940_(buf));
            }

            ItemStack output = buf.m_130267_();
            return new JeiTypePressRecipe(id, output, inputs);
        }

        @Override
        public void m_6178_(FriendlyByteBuf buf, JeiTypePressRecipe recipe) {
            buf.writeInt(recipe.m_7527_().size());

            for (Ingredient ing : recipe.m_7527_()) {
                ing.m_43923_(buf);
            }
            // m_8043_ ignores its argument, so null is accepted here. The stack goes last to match
            // the read order in m_8005_.
            buf.writeItemStack(recipe.m_8043_(null), false);
        }
    }
}
