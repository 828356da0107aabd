// Stand-in for the three loaders' start-up: starts the mod as Fabric, Forge or NeoForge would, as the client, from empty registries.
package launch;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.DyedItemColor;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.bus.EventBus;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;

public final class Launcher {
    private static final List<ResourceKey<CreativeModeTab>> TABS = List.of(CreativeModeTabs.BUILDING_BLOCKS, CreativeModeTabs.TOOLS_AND_UTILITIES);

    public static void main(String[] args) throws Exception {
        Map<ResourceKey<CreativeModeTab>, List<ItemStack>> tabs = start(args[0]);
        System.out.println("entity types: " + BuiltInRegistries.ENTITY_TYPE.entries.keySet());
        System.out.println("items: " + BuiltInRegistries.ITEM.entries.keySet());
        System.out.println("recipe serializers: " + BuiltInRegistries.RECIPE_SERIALIZER.entries.keySet());
        System.out.println("dispenser behaviours: " + DispenserBlock.DISPENSER_REGISTRY.size());
        System.out.println("renderers: " + EntityRenderers.PROVIDERS.size());
        List<ItemStack> tools = tabs.get(CreativeModeTabs.TOOLS_AND_UTILITIES);
        System.out.println("tools & utilities tab, " + tools.size() + " stacks:");
        for (ItemStack stack : tools) {
            Identifier id = BuiltInRegistries.ITEM.entries.entrySet().stream().filter(entry -> entry.getValue() == stack.getItem()).findFirst().orElseThrow().getKey();
            DyedItemColor dye = stack.get(DataComponents.DYED_COLOR);
            System.out.println("  " + id + (dye == null ? " undyed" : String.format(" #%06X", dye.rgb())));
        }
    }

    /** Starts the mod on the named loader and returns what it put in each creative tab. */
    public static Map<ResourceKey<CreativeModeTab>, List<ItemStack>> start(String loader) throws Exception {
        BuiltInRegistries.ENTITY_TYPE.entries.clear();
        BuiltInRegistries.ITEM.entries.clear();
        BuiltInRegistries.RECIPE_SERIALIZER.entries.clear();
        DispenserBlock.DISPENSER_REGISTRY.clear();
        EntityRenderers.PROVIDERS.clear();
        Map<ResourceKey<CreativeModeTab>, List<ItemStack>> tabs = new LinkedHashMap<>();
        switch (loader) {
            case "fabric" -> {
                CreativeModeTabEvents.MODIFY_OUTPUT.clear();
                JsonObject entrypoints = json("/fabric.mod.json").getAsJsonObject("entrypoints");
                // Each entry is taken as a class name with a public no-argument constructor;
                // Fabric Loader also accepts field and method references as entrypoints.
                for (JsonElement main : entrypoints.getAsJsonArray("main")) {
                    ((ModInitializer) construct(main.getAsString())).onInitialize();
                }
                for (JsonElement client : entrypoints.getAsJsonArray("client")) {
                    ((ClientModInitializer) construct(client.getAsString())).onInitializeClient();
                }
                for (ResourceKey<CreativeModeTab> tab : TABS) {
                    List<ItemStack> stacks = new ArrayList<>();
                    CreativeModeTabEvents.modifyOutputEvent(tab).listeners.forEach(listener -> listener.modifyOutput(stacks::add));
                    tabs.put(tab, stacks);
                }
            }
            case "forge" -> {
                BuildCreativeModeTabContentsEvent.BUS.listeners.clear();
                EntityRenderersEvent.RegisterRenderers.BUS.listeners.clear();
                FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
                new com.elbetra.forge.ElbeTra(context);
                EventBus<RegisterEvent> registerBus = RegisterEvent.getBus(context.getModBusGroup());
                // Only these three registries get a RegisterEvent here, whereas the loaders fire
                // one for every registry.
                registerBus.post(new RegisterEvent(Registries.ENTITY_TYPE, BuiltInRegistries.ENTITY_TYPE));
                registerBus.post(new RegisterEvent(Registries.ITEM, BuiltInRegistries.ITEM));
                registerBus.post(new RegisterEvent(Registries.RECIPE_SERIALIZER, BuiltInRegistries.RECIPE_SERIALIZER));
                for (ResourceKey<CreativeModeTab> tab : TABS) {
                    BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(tab);
                    BuildCreativeModeTabContentsEvent.BUS.post(event);
                    tabs.put(tab, event.stacks);
                }
                EntityRenderersEvent.RegisterRenderers.BUS.post(new EntityRenderersEvent.RegisterRenderers());
            }
            case "neoforge" -> {
                IEventBus modBus = BusBuilder.builder().build();
                new com.elbetra.neoforge.ElbeTra(modBus);
                new com.elbetra.neoforge.client.ElbeTraClient(modBus);
                modBus.post(new net.neoforged.neoforge.registries.RegisterEvent(Registries.ENTITY_TYPE, BuiltInRegistries.ENTITY_TYPE));
                modBus.post(new net.neoforged.neoforge.registries.RegisterEvent(Registries.ITEM, BuiltInRegistries.ITEM));
                modBus.post(new net.neoforged.neoforge.registries.RegisterEvent(Registries.RECIPE_SERIALIZER, BuiltInRegistries.RECIPE_SERIALIZER));
                for (ResourceKey<CreativeModeTab> tab : TABS) {
                    tabs.put(tab, modBus.post(new net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent(tab)).stacks);
                }
                modBus.post(new net.neoforged.neoforge.client.event.EntityRenderersEvent.RegisterRenderers());
            }
            default -> throw new IllegalArgumentException("start with fabric, forge or neoforge, not " + loader);
        }
        return tabs;
    }

    /** Loads data/elbetra/recipe/NAME.json as the game does: its type names the registered serializer that makes the recipe. */
    public static CustomRecipe recipe(String name) throws IOException {
        JsonObject json = json("/data/elbetra/recipe/" + name + ".json");
        return (CustomRecipe) BuiltInRegistries.RECIPE_SERIALIZER.entries.get(Identifier.parse(json.get("type").getAsString())).fromJson(json);
    }

    private static JsonObject json(String resource) throws IOException {
        try (Reader reader = new InputStreamReader(Launcher.class.getResourceAsStream(resource), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private static Object construct(String className) throws ReflectiveOperationException {
        return Class.forName(className).getConstructor().newInstance();
    }
}
