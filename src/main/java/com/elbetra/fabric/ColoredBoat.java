/*
 * Shared color accessor that the renderer reads from both dyeable boat entity types.
 */
package com.elbetra.fabric;

public interface ColoredBoat {
    int getColor();

    void setColor(int argb);
}
