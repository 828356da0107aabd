// Stand-in for the game's InteractionResult: the two answers an item's use gives here.
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS, PASS
}
