/*
 * Color access shared by both dyeable boat entities and the renderer.
 */
package com.elbetra.neoforge;

public interface ColoredBoat {
	int getColor();

	void setColor(int rgb);
}
