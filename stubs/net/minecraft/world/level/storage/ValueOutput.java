// Stand-in for the game's ValueOutput: saved values written into one map.
package net.minecraft.world.level.storage;

import java.util.HashMap;
import java.util.Map;

public final class ValueOutput {
    public final Map<String, Object> values = new HashMap<>();

    public void putInt(String key, int value) {
        values.put(key, value);
    }
}
