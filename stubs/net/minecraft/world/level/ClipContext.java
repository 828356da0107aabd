// Stand-in for the game's ClipContext: whether a traced aim stops at fluids.
package net.minecraft.world.level;

public final class ClipContext {
    public enum Fluid {
        NONE, ANY
    }
}
