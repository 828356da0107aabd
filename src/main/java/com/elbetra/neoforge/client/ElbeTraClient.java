package com.elbetra.neoforge.client;

import com.elbetra.neoforge.ModContent;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

/**
 * Client-only entry: hands both boat entity types to their renderers. The renderers are looked up
 * through ModContent, so the registry events must have created the entity types first.
 */
@Mod(value = ModContent.MOD_ID, dist = Dist.CLIENT)
public final class ElbeTraClient {
    public ElbeTraClient(IEventBus modEventBus) {
        // Renderers are registered on the mod bus during client setup.
        modEventBus.addListener(ElbeTraClient::onRegisterRenderers);
    }

    private static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // The plain type takes boat and the chest type chestBoat. The tests expect one draw for
        // the plain boat and two for the chest boat.
        event.registerEntityRenderer(ModContent.entityType(), DyeableBoatRenderer::boat);
        event.registerEntityRenderer(ModContent.chestEntityType(), DyeableBoatRenderer::chestBoat);
    }
}
