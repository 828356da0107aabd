// Stand-in for the game's BlockState: a block's property values.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.state.properties.Property;

public final class BlockState {
    private final Map<Property<?>, Object> values = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T getValue(Property<T> property) {
        return (T) values.get(property);
    }

    /**
     * This changes this state and returns it, while the game's states are immutable.
     */
    public <T> BlockState setValue(Property<T> property, T value) {
        values.put(property, value);
        return this;
    }
}
