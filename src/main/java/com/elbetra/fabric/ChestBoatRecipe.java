package com.elbetra.fabric;

import net.minecraft.core.HolderLookup;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;

/**
 * Turns one of the mod's plain boats and a chest into the mod's chest boat, keeping the boat's
 * color.
 */
public class ChestBoatRecipe extends CustomRecipe {
    public static final CustomRecipe.Serializer<ChestBoatRecipe> SERIALIZER = new CustomRecipe.Serializer<>(ChestBoatRecipe::new);

    public ChestBoatRecipe(CraftingBookCategory category) {
        super(category);
    }

    @Override
    public boolean matches(CraftingInput input, Level level) {
        // Only a plain boat and a chest match. A chest boat with a chest is refused.
        return boatAndChest(input) != null;
    }

    @Override
    public ItemStack assemble(CraftingInput input, HolderLookup.Provider registries) {
        // An undyed boat reads as UNDYED, which gives a chest boat without a dye component.
        return ModContent.chestStackWithColor(ModContent.colorOf(boatAndChest(input)[0]));
    }

    @Override
    public RecipeSerializer<ChestBoatRecipe> getSerializer() {
        return SERIALIZER;
    }

    private static ItemStack[] boatAndChest(CraftingInput input) {
        // The first test takes only the plain boat item, so a chest boat never fills the boat slot
        // here.
        return BrushBoatRecipe.findPair(input, stack -> stack.is(ModContent.item()), stack -> stack.is(Items.CHEST));
    }
}
