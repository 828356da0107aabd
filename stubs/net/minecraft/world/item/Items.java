// Stand-in for the game's Items: the chest.
package net.minecraft.world.item;

public final class Items {
    public static final Item CHEST = new Item(new Item.Properties());
}
