/*
 * Carries a dyeable boat's packed color from entity extraction to rendering.
 */
package com.elbetra.neoforge.client;

import com.elbetra.neoforge.DyeableBoat;

import net.minecraft.client.renderer.entity.state.BoatRenderState;

public class DyeableBoatRenderState extends BoatRenderState {
    public int color = DyeableBoat.UNDYED;
}
