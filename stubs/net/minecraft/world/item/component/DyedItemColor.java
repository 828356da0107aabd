// Stand-in for the game's DyedItemColor: an item's dyed colour.
package net.minecraft.world.item.component;

public record DyedItemColor(int rgb) {
}
