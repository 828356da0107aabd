// Stand-in for the game's Registry: ids mapped to values in the order they were registered.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class Registry<T> {
    public final Map<Identifier, T> entries = new LinkedHashMap<>();

    public static <T> T register(Registry<? super T> registry, ResourceKey<T> key, T value) {
        return register(registry, key.location(), value);
    }

    public static <T> T register(Registry<? super T> registry, Identifier id, T value) {
        // A repeated id replaces the value here; the game's registry rejects duplicate keys.
        registry.entries.put(id, value);
        return value;
    }
}
