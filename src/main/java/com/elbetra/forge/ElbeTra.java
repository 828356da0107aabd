package com.elbetra.forge;

import com.mojang.logging.LogUtils;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

import org.slf4j.Logger;

/**
 * Mod entry point for dyeable boats. Registration happens on the mod bus and
 * the renderer is hooked up on the client only.
 */
@Mod(ModContent.MOD_ID)
public class ElbeTra {
	private static final Logger LOGGER = LogUtils.getLogger();

	/**
	 * The listener registration calls used here are marked for removal; the warning is silenced so
	 * the build stays quiet.
	 */
	@SuppressWarnings("removal")
	public ElbeTra(FMLJavaModLoadingContext context) {
		BusGroup modBus = context.getModBusGroup();
		RegisterEvent.getBus(modBus).addListener(this::onRegister);
		BuildCreativeModeTabContentsEvent.BUS.addListener(this::onBuildCreativeTab);
		registerClientHooks(context);
	}

	/**
	 * Wires the client-only renderer registration without touching client
	 * classes on a dedicated server: it probes for the client Minecraft class and
	 * then calls the client registration reflectively once the probe succeeds.
	 */
	private static void registerClientHooks(FMLJavaModLoadingContext context) {
		try {
			// Passing false for initialize only checks that the class exists without running its
			// static setup, so nothing client-side gets loaded.
			Class.forName("net.minecraft.client.Minecraft", false, ElbeTra.class.getClassLoader());
		} catch (ClassNotFoundException | LinkageError expected) {
			return; // dedicated server: no client, nothing to register
		}
		try {
			// Resolved by name so this class holds no direct reference to client code, which the
			// server would fail to link.
			Class.forName(ElbeTra.class.getPackageName() + ".client.ClientEvents")
					.getMethod("register", FMLJavaModLoadingContext.class).invoke(null, context);
		} catch (ReflectiveOperationException | LinkageError error) {
			// A failed renderer hookup is logged, not thrown, so the mod keeps loading without
			// boat rendering.
			LOGGER.error("Could not register the boat renderer", error);
		}
	}

	private void onRegister(RegisterEvent event) {
		// Entity types are registered before items because the boat items refer to them through
		// ModContent.
		event.register(Registries.ENTITY_TYPE, helper -> {
			helper.register(ModContent.BOAT_ID, ModContent.createEntityType());
			helper.register(ModContent.CHEST_BOAT_ID, ModContent.createChestEntityType());
		});

		event.register(Registries.RECIPE_SERIALIZER, helper -> {
			helper.register(ModContent.BRUSH_RECIPE_ID, BrushBoatRecipe.SERIALIZER);
			helper.register(ModContent.CHEST_RECIPE_ID, ChestBoatRecipe.SERIALIZER);
		});

		event.register(Registries.ITEM, helper -> {
			helper.register(ModContent.BOAT_ID, ModContent.createItem());
			helper.register(ModContent.CHEST_BOAT_ID, ModContent.createChestItem());
			// Runs inside the item callback because the dispenser registration needs item and
			// chestItem to be set already.
			ModContent.registerDispenserBehavior();
		});
	}

	private void onBuildCreativeTab(BuildCreativeModeTabContentsEvent event) {
		// Adds the undyed and pre-dyed boat variants to the tools tab.
		if (event.getTabKey().equals(CreativeModeTabs.TOOLS_AND_UTILITIES)) {
			for (ItemStack stack : ModContent.creativeStacks()) {
				event.accept(stack);
			}
		}
	}
}
