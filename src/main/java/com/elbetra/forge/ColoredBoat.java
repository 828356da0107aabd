package com.elbetra.forge;

/**
 * A boat (regular or chest) that can be dyed. Stores a packed 0xRRGGBB color;
 * -1 is undyed (untinted).
 */
public interface ColoredBoat {
	/**
	 * Returns a packed 0xRRGGBB value, or -1 when the boat is undyed.
	 */
	int getColor();

	void setColor(int rgb);
}
