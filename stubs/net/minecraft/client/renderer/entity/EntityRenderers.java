// Stand-in for the game's EntityRenderers: the renderer provider registered for each entity type.
package net.minecraft.client.renderer.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;

public final class EntityRenderers {
    public static final Map<EntityType<?>, EntityRendererProvider> PROVIDERS = new LinkedHashMap<>();

    public static void register(EntityType<?> type, EntityRendererProvider provider) {
        PROVIDERS.put(type, provider);
    }
}
