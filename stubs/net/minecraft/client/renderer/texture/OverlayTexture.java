// Stand-in for the game's OverlayTexture: the "no overlay" value.
package net.minecraft.client.renderer.texture;

public final class OverlayTexture {
    /**
     * Zero here; the game packs NO_OVERLAY from two coordinates, so it is not zero.
     */
    public static final int NO_OVERLAY = 0;
}
