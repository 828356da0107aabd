/*
 * Render state that carries a boat's dye color from extraction to drawing; it starts undyed.
 */
package com.elbetra.fabric.client;

import com.elbetra.fabric.DyeableBoat;

import net.minecraft.client.renderer.entity.state.BoatRenderState;

public class DyeableBoatRenderState extends BoatRenderState {
    public int color = DyeableBoat.UNDYED;
}
