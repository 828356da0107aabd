/*
 * Holds the mod's identifiers and registry keys, builds the boat entity types and items, and
 * converts between item stacks and the boats' int color. Each create method stores what it builds
 * in a static field before returning it. The item, entity and dispenser lookups and the stack
 * builders read those fields, so they depend on the create calls having run first. Colors follow
 * DyeableBoat's rule: UNDYED (-1) means no DyedItemColor component, and any other value is kept to
 * its low 24 bits.
 */
package com.elbetra.neoforge;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.DyedItemColor;
import net.minecraft.world.level.block.DispenserBlock;

public final class ModContent {
	public static final String MOD_ID = "elbetra";

	/**
	 * One id names both the entity type and the item, through separate registry keys.
	 */
	public static final Identifier BOAT_ID = Identifier.fromNamespaceAndPath(MOD_ID, "dyeable_boat");
	public static final ResourceKey<Item> ITEM_KEY = ResourceKey.create(Registries.ITEM, BOAT_ID);
	public static final ResourceKey<EntityType<?>> ENTITY_KEY = ResourceKey.create(Registries.ENTITY_TYPE, BOAT_ID);

	public static final Identifier CHEST_BOAT_ID = Identifier.fromNamespaceAndPath(MOD_ID, "dyeable_chest_boat");
	public static final ResourceKey<Item> CHEST_ITEM_KEY = ResourceKey.create(Registries.ITEM, CHEST_BOAT_ID);
	public static final ResourceKey<EntityType<?>> CHEST_ENTITY_KEY = ResourceKey.create(Registries.ENTITY_TYPE, CHEST_BOAT_ID);

	public static final Identifier CHEST_RECIPE_ID = Identifier.fromNamespaceAndPath(MOD_ID, "chest_boat");
	public static final Identifier BRUSH_RECIPE_ID = Identifier.fromNamespaceAndPath(MOD_ID, "brush_boat");

	/**
	 * Tint for boats whose color is UNDYED; the renderer adds full alpha to it.
	 */
	public static final int UNDYED_RGB = 0xC8A060;

	/**
	 * Null until the matching create method runs.
	 */
	private static EntityType<DyeableBoat> entityType;
	private static Item item;
	private static EntityType<DyeableChestBoat> chestEntityType;
	private static Item chestItem;

	private ModContent() {
	}

	// These build the entity types and items and keep them for later lookups;
	// the caller registers the returned objects.
	public static EntityType<DyeableBoat> createEntityType() {
		// Both types share size, eye height and tracking range; no loot table is attached, and the
		// boats' destroy method builds its own drop.
		entityType = EntityType.Builder.of(DyeableBoat::new, MobCategory.MISC)
				.noLootTable()
				.sized(1.375F, 0.5625F)
				.eyeHeight(0.5625F)
				.clientTrackingRange(10)
				.build(ENTITY_KEY);
		return entityType;
	}

	public static EntityType<DyeableChestBoat> createChestEntityType() {
		chestEntityType = EntityType.Builder.of(DyeableChestBoat::new, MobCategory.MISC)
				.noLootTable()
				.sized(1.375F, 0.5625F)
				.eyeHeight(0.5625F)
				.clientTrackingRange(10)
				.build(CHEST_ENTITY_KEY);
		return chestEntityType;
	}

	public static Item createChestItem() {
		// The flag is true here and false in createItem, matching the dispense behaviors.
		chestItem = new DyeableBoatItem(new Item.Properties().setId(CHEST_ITEM_KEY).stacksTo(1), true);
		return chestItem;
	}

	public static Item createItem() {
		item = new DyeableBoatItem(new Item.Properties().setId(ITEM_KEY).stacksTo(1), false);
		return item;
	}

	public static EntityType<DyeableBoat> entityType() {
		return entityType;
	}

	public static Item item() {
		return item;
	}

	public static EntityType<DyeableChestBoat> chestEntityType() {
		return chestEntityType;
	}

	public static Item chestItem() {
		return chestItem;
	}

	public static void registerDispenserBehavior() {
		// Reads the item fields, so createItem and createChestItem must have run.
		DispenserBlock.registerBehavior(item, new DyeableBoatDispenseBehavior(false));
		DispenserBlock.registerBehavior(chestItem, new DyeableBoatDispenseBehavior(true));
	}

	public static int colorOf(ItemStack stack) {
		DyedItemColor dyed = stack.get(DataComponents.DYED_COLOR);
		// A missing component gives UNDYED; otherwise the high byte is dropped, so 0xFF3355AA
		// reads back as 0x3355AA.
		return dyed == null ? DyeableBoat.UNDYED : dyed.rgb() & 0xFFFFFF;
	}

	public static ItemStack stackWithColor(int rgb) {
		ItemStack stack = new ItemStack(item);
		// UNDYED stacks get no component, so colorOf reads them back as UNDYED.
		if (rgb != DyeableBoat.UNDYED) {
			stack.set(DataComponents.DYED_COLOR, new DyedItemColor(rgb & 0xFFFFFF));
		}
		return stack;
	}

	public static ItemStack chestStackWithColor(int rgb) {
		ItemStack stack = new ItemStack(chestItem);
		if (rgb != DyeableBoat.UNDYED) {
			stack.set(DataComponents.DYED_COLOR, new DyedItemColor(rgb & 0xFFFFFF));
		}
		return stack;
	}

	public static List<ItemStack> creativeStacks() {
		List<ItemStack> stacks = new ArrayList<>();
		// Yields one undyed boat, one boat per DyeColor using its diffuse color, then one undyed
		// chest boat; no dyed chest boats are listed.
		stacks.add(stackWithColor(DyeableBoat.UNDYED));
		for (DyeColor dye : DyeColor.values()) {
			stacks.add(stackWithColor(dye.getTextureDiffuseColor()));
		}
		stacks.add(chestStackWithColor(DyeableBoat.UNDYED));
		return stacks;
	}
}
