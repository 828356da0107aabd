package com.elbetra.neoforge;

import java.util.function.Predicate;

import net.minecraft.core.HolderLookup;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;

/**
 * Dyes one of the mod's boats, plain or chest, with one dye; the dye's color replaces any earlier
 * one.
 */
public class BrushBoatRecipe extends CustomRecipe {
	/**
	 * The codec carries only the crafting category.
	 */
	public static final CustomRecipe.Serializer<BrushBoatRecipe> SERIALIZER = new CustomRecipe.Serializer<>(BrushBoatRecipe::new);

	public BrushBoatRecipe(CraftingBookCategory category) {
		super(category);
	}

	@Override
	public boolean matches(CraftingInput input, Level level) {
		return boatAndDye(input) != null;
	}

	@Override
	public ItemStack assemble(CraftingInput input, HolderLookup.Provider registries) {
		// Assumes the grid matches; otherwise boatAndDye is null and the next line throws.
		ItemStack[] boatAndDye = boatAndDye(input);
		// The same colors as the creative tab's boats; the stack helpers mask them to 24 bits.
		int color = ((DyeItem) boatAndDye[1].getItem()).getDyeColor().getTextureDiffuseColor();
		// The output keeps the input's kind, chest or plain, in the dye's color.
		return boatAndDye[0].is(ModContent.chestItem()) ? ModContent.chestStackWithColor(color) : ModContent.stackWithColor(color);
	}

	@Override
	public RecipeSerializer<BrushBoatRecipe> getSerializer() {
		return SERIALIZER;
	}

	private static ItemStack[] boatAndDye(CraftingInput input) {
		return findPair(input, stack -> stack.is(ModContent.item()) || stack.is(ModContent.chestItem()), stack -> stack.getItem() instanceof DyeItem);
	}

	/**
	 * Returns the grid's one stack passing each test, in that order, or null unless the grid holds
	 * exactly those two stacks and nothing else.
	 */
	static ItemStack[] findPair(CraftingInput input, Predicate<ItemStack> first, Predicate<ItemStack> second) {
		ItemStack[] pair = new ItemStack[2];
		for (int i = 0; i < input.size(); i++) {
			ItemStack stack = input.getItem(i);
			if (stack.isEmpty()) {
				continue;
			}
			// The first test has priority over the second, one stack per slot. Boat, empty, red
			// gives {boat, red}; a second dye returns null.
			int slot = pair[0] == null && first.test(stack) ? 0 : pair[1] == null && second.test(stack) ? 1 : -1;
			if (slot < 0) {
				return null;
			}
			pair[slot] = stack;
		}
		// A grid holding only one of the two, such as a lone boat, is no match.
		return pair[0] != null && pair[1] != null ? pair : null;
	}
}
