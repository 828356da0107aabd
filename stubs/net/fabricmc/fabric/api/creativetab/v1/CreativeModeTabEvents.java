// Stand-in for Fabric API's CreativeModeTabEvents: one event per tab, fired with the tab's output while it is built.
package net.fabricmc.fabric.api.creativetab.v1;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

public final class CreativeModeTabEvents {
    public static final Map<ResourceKey<CreativeModeTab>, Event<ModifyOutput>> MODIFY_OUTPUT = new HashMap<>();

    public static Event<ModifyOutput> modifyOutputEvent(ResourceKey<CreativeModeTab> tab) {
        return MODIFY_OUTPUT.computeIfAbsent(tab, key -> new Event<>());
    }

    public interface ModifyOutput {
        void modifyOutput(Consumer<ItemStack> entries);
    }
}
