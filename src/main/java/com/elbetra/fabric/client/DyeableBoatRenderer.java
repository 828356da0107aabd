/*
 * Client renderer for both dyeable boat types that draws the hull tinted with the boat's dye
 * color. extractRenderState copies the color from the entity into a DyeableBoatRenderState, and
 * submit turns it into an opaque ARGB tint, falling back to UNDYED_RGB when the boat is undyed.
 * After setting up the boat's pose, the chest variant also draws a second model with the hull
 * hidden, using the vanilla oak chest boat texture and no tint. Leashes and the name tag are drawn
 * last.
 */
package com.elbetra.fabric.client;

import com.elbetra.fabric.ColoredBoat;
import com.elbetra.fabric.DyeableBoat;
import com.elbetra.fabric.ModContent;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.BoatRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.BoatRenderState;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.vehicle.boat.AbstractBoat;

import org.joml.Quaternionf;

public class DyeableBoatRenderer extends BoatRenderer {
    private static final Identifier BOAT_TEXTURE = Identifier.fromNamespaceAndPath(ModContent.MOD_ID, "textures/entity/boat/dyeable_boat.png");
    private static final Identifier CHEST_BOAT_HULL_TEXTURE = Identifier.fromNamespaceAndPath(ModContent.MOD_ID, "textures/entity/chest_boat/dyeable_chest_boat.png");
    private static final Identifier VANILLA_CHEST_BOAT_TEXTURE = Identifier.withDefaultNamespace("textures/entity/chest_boat/oak.png");
    /**
     * Child names in the boat model that form the hull; they are hidden on the chest-only model.
     */
    private static final String[] HULL_PARTS = new String[] {"bottom", "back", "front", "right", "left", "left_paddle", "right_paddle", "water_patch"};

    private final Identifier texture;
    /**
     * Non-null only for the chest variant; its model shows only the parts not listed in
     * HULL_PARTS.
     */
    private final DyeableBoatRenderer chestOnly;

    private DyeableBoatRenderer(EntityRendererProvider.Context context, ModelLayerLocation layer, Identifier texture, boolean chest) {
        super(context, layer);
        this.texture = texture;
        if (chest) {
            // Second model with the hull hidden, so the chest can be drawn untinted with the vanilla texture
            this.chestOnly = new DyeableBoatRenderer(context, layer, texture, false);
            ModelPart root = this.chestOnly.model().root();
            for (String part : HULL_PARTS) {
                // Skips names the layer lacks rather than asking getChild for them.
                if (root.hasChild(part)) {
                    root.getChild(part).visible = false;
                }
            }
        } else {
            this.chestOnly = null;
        }
    }

    public static DyeableBoatRenderer boat(EntityRendererProvider.Context context) {
        return new DyeableBoatRenderer(context, ModelLayers.OAK_BOAT, BOAT_TEXTURE, false);
    }

    public static DyeableBoatRenderer chestBoat(EntityRendererProvider.Context context) {
        return new DyeableBoatRenderer(context, ModelLayers.OAK_CHEST_BOAT, CHEST_BOAT_HULL_TEXTURE, true);
    }

    @Override
    public BoatRenderState createRenderState() {
        // Returning the subclass lets the instanceof checks in extractRenderState and submit
        // succeed.
        return new DyeableBoatRenderState();
    }

    @Override
    public void extractRenderState(AbstractBoat entity, BoatRenderState state, float partialTick) {
        super.extractRenderState(entity, state, partialTick);
        // Entities that are not ColoredBoat keep the state's default of UNDYED, which submit draws
        // with the fallback tint.
        if (entity instanceof ColoredBoat dyeable && state instanceof DyeableBoatRenderState dyeableState) {
            dyeableState.color = dyeable.getColor();
        }
    }

    @Override
    public void submit(BoatRenderState state, PoseStack pose, SubmitNodeCollector collector, CameraRenderState cameraState) {
        int tint = ModContent.UNDYED_RGB;
        if (state instanceof DyeableBoatRenderState dyeable && dyeable.color != DyeableBoat.UNDYED) {
            tint = dyeable.color;
        }
        // Forces full alpha: dye 0x3366CC becomes 0xFF3366CC, and undyed becomes 0xFFC8A060.
        tint = 0xFF000000 | (tint & 0xFFFFFF);

        // Transform order: lift, turn to the boat's yaw, hurt wobble, bubble tilt, flip into model
        // space, then a quarter turn; popPose undoes them all.
        pose.pushPose();
        pose.translate(0.0F, 0.375F, 0.0F);
        pose.mulPose(Axis.YP.rotationDegrees(180.0F - state.yRot));
        float hurt = state.hurtTime;
        if (hurt > 0.0F) {
            // The wobble is sin(hurt) times hurt times damageTime over 10 degrees, with its sign
            // set by hurtDir; a hurt time of zero skips it.
            pose.mulPose(Axis.XP.rotationDegrees(Mth.sin(hurt) * hurt * state.damageTime / 10.0F * state.hurtDir));
        }
        if (!state.isUnderWater && !Mth.equal(state.bubbleAngle, 0.0F)) {
            pose.mulPose(new Quaternionf().setAngleAxis(state.bubbleAngle * Mth.DEG_TO_RAD, 1.0F, 0.0F, 1.0F));
        }
        pose.scale(-1.0F, -1.0F, 1.0F);
        pose.mulPose(Axis.YP.rotationDegrees(90.0F));

        // This hull pass passes the dye tint, so the hull texture is colored by it.
        collector.submitModel(this.model(), state, pose, this.model().renderType(this.texture), state.lightCoords, OverlayTexture.NO_OVERLAY, tint, null, state.outlineColor, null);
        if (this.chestOnly != null) {
            // A tint of -1 is opaque white, leaving the vanilla chest texture unchanged.
            collector.submitModel(this.chestOnly.model(), state, pose, this.chestOnly.model().renderType(VANILLA_CHEST_BOAT_TEXTURE), state.lightCoords, OverlayTexture.NO_OVERLAY, -1, null, state.outlineColor, null);
        }
        this.submitTypeAdditions(state, pose, collector, state.lightCoords);
        pose.popPose();

        // Leashes are drawn after popPose, so they use the pose without the boat's rotation and
        // flip.
        if (state.leashStates != null) {
            for (EntityRenderState.LeashState leashState : state.leashStates) {
                collector.submitLeash(pose, leashState);
            }
        }

        // The name tag is drawn last, also outside the boat transforms.
        this.submitNameDisplay(state, pose, collector, cameraState);
    }
}
