// Stand-in for the game's ValueInput: saved values read back from one map.
package net.minecraft.world.level.storage;

import java.util.Map;

public final class ValueInput {
    private final Map<String, Object> values;

    public ValueInput(Map<String, Object> values) {
        this.values = values;
    }

    public int getIntOr(String key, int fallback) {
        return values.get(key) instanceof Integer value ? value : fallback;
    }
}
