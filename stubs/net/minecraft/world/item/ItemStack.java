// Stand-in for the game's ItemStack: an item, a count and its components.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.component.DataComponentType;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private final Item item;
    private int count;
    private final Map<DataComponentType<?>, Object> components = new HashMap<>();

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public Item getItem() {
        return item;
    }

    public int getCount() {
        return count;
    }

    /**
     * A null item with a positive count is not empty here, while the game also treats air as
     * empty.
     */
    public boolean isEmpty() {
        return count <= 0;
    }

    public boolean is(Item other) {
        return item == other;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<T> type) {
        return (T) components.get(type);
    }

    public <T> void set(DataComponentType<T> type, T value) {
        components.put(type, value);
    }

    public void shrink(int amount) {
        count -= amount;
    }

    public ItemStack split(int amount) {
        ItemStack part = new ItemStack(item, Math.min(amount, count));
        part.components.putAll(components);
        count -= part.count;
        return part;
    }
}
