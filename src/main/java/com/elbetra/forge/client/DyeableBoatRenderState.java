/*
 * Per-frame boat render state that also carries the boat's dye color.
 */
package com.elbetra.forge.client;

import com.elbetra.forge.DyeableBoat;

import net.minecraft.client.renderer.entity.state.BoatRenderState;

public class DyeableBoatRenderState extends BoatRenderState {
	public int color = DyeableBoat.UNDYED;
}
