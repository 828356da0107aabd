/*
 * Common initializer that registers both entity types, both boat items and two recipe serializers,
 * then sets up dispenser behavior and the creative tab. The order matters because the create calls
 * fill ModContent's static fields, and later steps read those fields.
 */
package com.elbetra.fabric;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;

public class ElbeTra implements ModInitializer {
    @Override
    public void onInitialize() {
        Registry.register(BuiltInRegistries.ENTITY_TYPE, ModContent.ENTITY_KEY, ModContent.createEntityType());
        Registry.register(BuiltInRegistries.ENTITY_TYPE, ModContent.CHEST_ENTITY_KEY, ModContent.createChestEntityType());
        Registry.register(BuiltInRegistries.ITEM, ModContent.ITEM_KEY, ModContent.createItem());
        Registry.register(BuiltInRegistries.ITEM, ModContent.CHEST_ITEM_KEY, ModContent.createChestItem());
        Registry.register(BuiltInRegistries.RECIPE_SERIALIZER, ModContent.BRUSH_RECIPE_ID, BrushBoatRecipe.SERIALIZER);
        Registry.register(BuiltInRegistries.RECIPE_SERIALIZER, ModContent.CHEST_RECIPE_ID, ChestBoatRecipe.SERIALIZER);

        // Must come after the item registrations, because it reads the items stored by createItem
        // and createChestItem.
        ModContent.registerDispenserBehavior();

        // Appends ModContent's stacks to the end of the tools and utilities tab when the tab's
        // contents are built.
        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.TOOLS_AND_UTILITIES)
            .register(entries -> {
                for (ItemStack stack : ModContent.creativeStacks()) {
                    entries.accept(stack);
                }
            });
    }
}
