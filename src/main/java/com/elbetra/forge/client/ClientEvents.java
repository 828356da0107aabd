/*
 * Hooks the renderer-registration event so the plain and chest dyeable boat entity types are drawn
 * by the matching DyeableBoatRenderer factories; register must be called before that event fires.
 */
package com.elbetra.forge.client;

import com.elbetra.forge.ModContent;

import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public final class ClientEvents {
	private ClientEvents() {
	}

	public static void register(FMLJavaModLoadingContext context) {
		EntityRenderersEvent.RegisterRenderers.BUS.addListener(ClientEvents::onRegisterRenderers);
	}

	private static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
		event.registerEntityRenderer(ModContent.entityType(), DyeableBoatRenderer::boat);
		event.registerEntityRenderer(ModContent.chestEntityType(), DyeableBoatRenderer::chestBoat);
	}
}
