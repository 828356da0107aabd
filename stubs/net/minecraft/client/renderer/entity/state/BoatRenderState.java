// Stand-in for the game's BoatRenderState: the boat's heading, wobble and bubble tilt.
package net.minecraft.client.renderer.entity.state;

public class BoatRenderState extends EntityRenderState {
    public float yRot;
    public float hurtTime;
    public float damageTime;
    public float hurtDir;
    public boolean isUnderWater;
    public float bubbleAngle;
}
