// Stand-in for the game's CustomRecipe: a crafting recipe written in code, and the serializer that makes it from its JSON.
package net.minecraft.world.item.crafting;

import java.util.Locale;

import com.google.gson.JsonObject;

import net.minecraft.core.HolderLookup;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class CustomRecipe {
    /**
     * The category is discarded here, while the game keeps it.
     */
    protected CustomRecipe(CraftingBookCategory category) {
    }

    public abstract boolean matches(CraftingInput input, Level level);

    public abstract ItemStack assemble(CraftingInput input, HolderLookup.Provider registries);

    public abstract RecipeSerializer<? extends CustomRecipe> getSerializer();

    public static class Serializer<T extends CustomRecipe> implements RecipeSerializer<T> {
        private final Factory<T> factory;

        public Serializer(Factory<T> factory) {
            this.factory = factory;
        }

        @Override
        public T fromJson(JsonObject json) {
            // A missing category throws here, while the game falls back to misc.
            return factory.create(CraftingBookCategory.valueOf(json.get("category").getAsString().toUpperCase(Locale.ROOT)));
        }

        public interface Factory<T extends CustomRecipe> {
            T create(CraftingBookCategory category);
        }
    }
}
