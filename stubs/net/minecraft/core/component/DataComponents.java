// Stand-in for the game's DataComponents: the dyed colour and custom name components.
package net.minecraft.core.component;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.component.DyedItemColor;

public final class DataComponents {
    public static final DataComponentType<DyedItemColor> DYED_COLOR = new DataComponentType<>();
    public static final DataComponentType<Component> CUSTOM_NAME = new DataComponentType<>();
}
