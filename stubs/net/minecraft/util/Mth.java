// Stand-in for the game's Mth: the float maths the renderer uses.
package net.minecraft.util;

public final class Mth {
    public static final float DEG_TO_RAD = (float) (Math.PI / 180.0);

    /**
     * Exact here, while the game's Mth.sin reads a lookup table, so results differ slightly.
     */
    public static float sin(float value) {
        return (float) Math.sin(value);
    }

    public static boolean equal(float a, float b) {
        return Math.abs(b - a) < 1.0E-5F;
    }
}
