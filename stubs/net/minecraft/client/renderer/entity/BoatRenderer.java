// Stand-in for the game's BoatRenderer: bakes its layer's model and reads the boat into a render state; it draws nothing itself.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.state.BoatRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.world.entity.vehicle.boat.AbstractBoat;

public class BoatRenderer {
    private final Model model;

    public BoatRenderer(EntityRendererProvider.Context context, ModelLayerLocation layer) {
        this.model = new Model(layer);
    }

    protected Model model() {
        return model;
    }

    public BoatRenderState createRenderState() {
        return new BoatRenderState();
    }

    /**
     * Copies only the yaw; the game also reads the hurt, wobble and bubble values.
     */
    public void extractRenderState(AbstractBoat boat, BoatRenderState state, float partialTick) {
        state.yRot = boat.getYRot();
    }

    /**
     * Empty here; the game submits the boat model from this method.
     */
    public void submit(BoatRenderState state, PoseStack pose, SubmitNodeCollector collector, CameraRenderState camera) {
    }

    protected void submitTypeAdditions(BoatRenderState state, PoseStack pose, SubmitNodeCollector collector, int light) {
    }

    protected void submitNameDisplay(BoatRenderState state, PoseStack pose, SubmitNodeCollector collector, CameraRenderState camera) {
    }
}
