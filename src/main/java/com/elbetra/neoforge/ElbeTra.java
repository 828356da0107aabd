/*
 * Mod entry point that adds two mod-bus listeners. One registers both entity types, both recipe
 * serializers and both items; the other puts ModContent's creative stacks into the tools and
 * utilities tab.
 */
package com.elbetra.neoforge;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

@Mod(ModContent.MOD_ID)
public class ElbeTra {
	public ElbeTra(IEventBus modEventBus) {
		modEventBus.addListener(this::onRegister);
		modEventBus.addListener(this::onBuildCreativeTab);
	}

	private void onRegister(RegisterEvent event) {
		event.register(Registries.ENTITY_TYPE, helper -> {
			helper.register(ModContent.BOAT_ID, ModContent.createEntityType());
			helper.register(ModContent.CHEST_BOAT_ID, ModContent.createChestEntityType());
		});
		event.register(Registries.RECIPE_SERIALIZER, helper -> {
			helper.register(ModContent.BRUSH_RECIPE_ID, BrushBoatRecipe.SERIALIZER);
			helper.register(ModContent.CHEST_RECIPE_ID, ChestBoatRecipe.SERIALIZER);
		});
		event.register(Registries.ITEM, helper -> {
			helper.register(ModContent.BOAT_ID, ModContent.createItem());
			helper.register(ModContent.CHEST_BOAT_ID, ModContent.createChestItem());
			// Must follow the two create calls above, because registerDispenserBehavior reads the
			// item fields they set.
			ModContent.registerDispenserBehavior();
		});
	}

	private void onBuildCreativeTab(BuildCreativeModeTabContentsEvent event) {
		// Stacks go only to this tab, in the order creativeStacks returns them.
		if (event.getTabKey().equals(CreativeModeTabs.TOOLS_AND_UTILITIES)) {
			for (ItemStack stack : ModContent.creativeStacks()) {
				event.accept(stack);
			}
		}
	}
}
