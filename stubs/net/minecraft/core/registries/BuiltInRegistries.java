// Stand-in for the game's BuiltInRegistries: the three registries the mod fills.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;

public final class BuiltInRegistries {
    public static final Registry<EntityType<?>> ENTITY_TYPE = new Registry<>();
    public static final Registry<Item> ITEM = new Registry<>();
    public static final Registry<RecipeSerializer<?>> RECIPE_SERIALIZER = new Registry<>();
}
