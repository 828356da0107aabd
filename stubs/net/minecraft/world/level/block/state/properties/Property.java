// Stand-in for the game's Property: the key of one block state value.
package net.minecraft.world.level.block.state.properties;

public final class Property<T> {
}
