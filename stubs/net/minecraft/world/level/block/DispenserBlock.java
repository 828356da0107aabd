// Stand-in for the game's DispenserBlock: the dispense behaviour stored for each item, and a dispenser firing a stack.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Direction;
import net.minecraft.core.dispenser.BlockSource;
import net.minecraft.core.dispenser.DefaultDispenseItemBehavior;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.properties.Property;

public final class DispenserBlock {
    public static final Property<Direction> FACING = new Property<>();
    public static final Map<Item, DefaultDispenseItemBehavior> DISPENSER_REGISTRY = new HashMap<>();
    private static final DefaultDispenseItemBehavior DEFAULT_BEHAVIOR = new DefaultDispenseItemBehavior();

    public static void registerBehavior(Item item, DefaultDispenseItemBehavior behavior) {
        DISPENSER_REGISTRY.put(item, behavior);
    }

    /**
     * The game fires from a random slot of a dispenser block, while here the caller hands in the
     * stack.
     */
    public static ItemStack dispenseFrom(BlockSource source, ItemStack stack) {
        return DISPENSER_REGISTRY.getOrDefault(stack.getItem(), DEFAULT_BEHAVIOR).dispense(source, stack);
    }
}
