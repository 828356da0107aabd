// Stand-in for Forge's BuildCreativeModeTabContentsEvent: posted for each tab as it is built, gathering the stacks mods add.
package net.minecraftforge.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.bus.EventBus;

public final class BuildCreativeModeTabContentsEvent {
    public static final EventBus<BuildCreativeModeTabContentsEvent> BUS = new EventBus<>();
    public final List<ItemStack> stacks = new ArrayList<>();
    private final ResourceKey<CreativeModeTab> tabKey;

    public BuildCreativeModeTabContentsEvent(ResourceKey<CreativeModeTab> tabKey) {
        this.tabKey = tabKey;
    }

    public ResourceKey<CreativeModeTab> getTabKey() {
        return tabKey;
    }

    /**
     * Duplicates are simply appended here, while the game rejects a stack already in the tab.
     */
    public void accept(ItemStack stack) {
        stacks.add(stack);
    }
}
