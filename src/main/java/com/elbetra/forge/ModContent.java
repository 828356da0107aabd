package com.elbetra.forge;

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

/**
 * Holds the mod's content keys, entity types, and items. Kept free of client
 * classes so it is safe to load on a dedicated server during registration.
 */
public final class ModContent {
	public static final String MOD_ID = "elbetra";

	public static final Identifier BOAT_ID = Identifier.fromNamespaceAndPath(MOD_ID, "dyeable_boat");
	public static final ResourceKey<Item> ITEM_KEY = ResourceKey.create(Registries.ITEM, BOAT_ID);
	public static final ResourceKey<EntityType<?>> ENTITY_KEY = ResourceKey.create(Registries.ENTITY_TYPE, BOAT_ID);
	public static final Identifier CHEST_BOAT_ID = Identifier.fromNamespaceAndPath(MOD_ID, "dyeable_chest_boat");
	public static final ResourceKey<Item> CHEST_ITEM_KEY = ResourceKey.create(Registries.ITEM, CHEST_BOAT_ID);
	public static final ResourceKey<EntityType<?>> CHEST_ENTITY_KEY = ResourceKey.create(Registries.ENTITY_TYPE, CHEST_BOAT_ID);

	public static final Identifier CHEST_RECIPE_ID = Identifier.fromNamespaceAndPath(MOD_ID, "chest_boat");
	public static final Identifier BRUSH_RECIPE_ID = Identifier.fromNamespaceAndPath(MOD_ID, "brush_boat");
	/**
	 * A fixed RGB value that is separate from the -1 UNDYED sentinel.
	 */
	public static final int UNDYED_RGB = 0xC8A060;

	/**
	 * These four are null until their create methods run during registration; the getters below
	 * return null before that.
	 */
	private static EntityType<DyeableBoat> entityType;
	private static Item item;
	private static EntityType<DyeableChestBoat> chestEntityType;
	private static Item chestItem;

	private ModContent() {
	}

	public static EntityType<DyeableBoat> createEntityType() {
		// Boat dimensions: 1.375 x 0.5625, eye height 0.5625.
		entityType = EntityType.Builder
				.of(DyeableBoat::new, MobCategory.MISC)
				.noLootTable()
				.sized(1.375F, 0.5625F)
				.eyeHeight(0.5625F)
				.clientTrackingRange(10)
				.build(ENTITY_KEY);
		return entityType;
	}

	public static EntityType<DyeableChestBoat> createChestEntityType() {
		chestEntityType = EntityType.Builder
				.of(DyeableChestBoat::new, MobCategory.MISC)
				.noLootTable()
				.sized(1.375F, 0.5625F)
				.eyeHeight(0.5625F)
				.clientTrackingRange(10)
				.build(CHEST_ENTITY_KEY);
		return chestEntityType;
	}

	public static Item createChestItem() {
		// The boolean selects the chest variant; chest boats stack to one, like plain boats.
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

	/** Registers the dispenser behaviors for our boat and chest boat items. */
	public static void registerDispenserBehavior() {
		// item and chestItem must be created first; otherwise null keys would be registered here.
		DispenserBlock.registerBehavior(item, new DyeableBoatDispenseBehavior(false));
		DispenserBlock.registerBehavior(chestItem, new DyeableBoatDispenseBehavior(true));
	}

	/** @return the packed dye color on a stack, or {@link DyeableBoat#UNDYED} if none. */
	public static int colorOf(ItemStack stack) {
		DyedItemColor dyed = stack.get(DataComponents.DYED_COLOR);
		// Masking drops any alpha, for example 0xFF3AB3DA gives 0x3AB3DA, so the result never
		// collides with -1.
		return dyed == null ? DyeableBoat.UNDYED : dyed.rgb() & 0xFFFFFF;
	}

	/**
	 * Builds a stack of our boat item tinted with the given color; {@link
	 * DyeableBoat#UNDYED} yields a stack without a dye component.
	 */
	public static ItemStack stackWithColor(int rgb) {
		// Before createItem has run, item is still null.
		ItemStack stack = new ItemStack(item);
		if (rgb != DyeableBoat.UNDYED) {
			// Masked here too, so a color with alpha set is stored as plain RGB.
			stack.set(DataComponents.DYED_COLOR, new DyedItemColor(rgb & 0xFFFFFF));
		}
		return stack;
	}

	/**
	 * The chest boat version of stackWithColor: UNDYED gives a stack without a dye component.
	 */
	public static ItemStack chestStackWithColor(int rgb) {
		ItemStack stack = new ItemStack(chestItem);
		if (rgb != DyeableBoat.UNDYED) {
			stack.set(DataComponents.DYED_COLOR, new DyedItemColor(rgb & 0xFFFFFF));
		}
		return stack;
	}

	/**
	 * The creative-tab variants: one undyed boat, a boat dyed with each dye
	 * color, then an undyed chest boat.
	 */
	public static List<ItemStack> creativeStacks() {
		List<ItemStack> stacks = new ArrayList<>();
		// Order matters for display: undyed first, then one boat per dye color in DyeColor order,
		// then the chest boat.
		stacks.add(stackWithColor(DyeableBoat.UNDYED));
		for (DyeColor dye : DyeColor.values()) {
			// Uses each dye's diffuse texture color as the tint, so a boat matches the color of
			// its dye.
			stacks.add(stackWithColor(dye.getTextureDiffuseColor()));
		}
		stacks.add(chestStackWithColor(DyeableBoat.UNDYED));
		return stacks;
	}
}
