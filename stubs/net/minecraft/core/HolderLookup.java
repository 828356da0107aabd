// Stand-in for the game's HolderLookup; a recipe's assemble takes a Provider that nothing reads here.
package net.minecraft.core;

public interface HolderLookup {
    interface Provider {
    }
}
