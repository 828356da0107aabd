// Stand-in for Fabric API's EntityRendererRegistry: hands a renderer provider to the game.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.world.entity.EntityType;

public final class EntityRendererRegistry {
    public static void register(EntityType<?> type, EntityRendererProvider provider) {
        EntityRenderers.register(type, provider);
    }
}
