/*
 * Client initializer that connects both dyeable entity types to their renderer factories.
 */
package com.elbetra.fabric.client;

import com.elbetra.fabric.ModContent;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

public final class ElbeTraClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Reads the types cached by ModContent's create methods, so the common registration must
        // already have run.
        EntityRendererRegistry.register(ModContent.entityType(), DyeableBoatRenderer::boat);
        EntityRendererRegistry.register(ModContent.chestEntityType(), DyeableBoatRenderer::chestBoat);
    }
}
