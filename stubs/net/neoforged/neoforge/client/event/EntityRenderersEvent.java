// Stand-in for NeoForge's EntityRenderersEvent: RegisterRenderers, posted on the mod bus, hands renderer providers to the game.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.world.entity.EntityType;
import net.neoforged.bus.api.Event;

public class EntityRenderersEvent extends Event {
    public static final class RegisterRenderers extends EntityRenderersEvent {
        public void registerEntityRenderer(EntityType<?> type, EntityRendererProvider provider) {
            EntityRenderers.register(type, provider);
        }
    }
}
