// Stand-in for the game's ResourceKey: the registry a value belongs to and its id there.
package net.minecraft.resources;

import net.minecraft.core.Registry;

public record ResourceKey<T>(Identifier registry, Identifier location) {
    public static <T> ResourceKey<T> create(ResourceKey<? extends Registry<T>> registry, Identifier location) {
        return new ResourceKey<>(registry.location(), location);
    }
}
