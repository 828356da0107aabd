// Stand-in for the game's CreativeModeTab; only its keys are used here.
package net.minecraft.world.item;

public final class CreativeModeTab {
}
