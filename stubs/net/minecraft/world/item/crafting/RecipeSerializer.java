// Stand-in for the game's RecipeSerializer: makes a recipe from its JSON.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;

public interface RecipeSerializer<T> {
    T fromJson(JsonObject json);
}
