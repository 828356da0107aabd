// Stand-in for NeoForge's BuildCreativeModeTabContentsEvent: posted on the mod bus for each tab as it is built, gathering the stacks mods add.
package net.neoforged.neoforge.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;

public final class BuildCreativeModeTabContentsEvent extends Event {
    public final List<ItemStack> stacks = new ArrayList<>();
    private final ResourceKey<CreativeModeTab> tabKey;

    public BuildCreativeModeTabContentsEvent(ResourceKey<CreativeModeTab> tabKey) {
        this.tabKey = tabKey;
    }

    public ResourceKey<CreativeModeTab> getTabKey() {
        return tabKey;
    }

    public void accept(ItemStack stack) {
        stacks.add(stack);
    }
}
