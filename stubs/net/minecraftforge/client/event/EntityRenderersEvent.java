// Stand-in for Forge's EntityRenderersEvent: RegisterRenderers hands renderer providers to the game.
package net.minecraftforge.client.event;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.eventbus.api.bus.EventBus;

public class EntityRenderersEvent {
    public static final class RegisterRenderers extends EntityRenderersEvent {
        public static final EventBus<RegisterRenderers> BUS = new EventBus<>();

        public void registerEntityRenderer(EntityType<?> type, EntityRendererProvider provider) {
            EntityRenderers.register(type, provider);
        }
    }
}
