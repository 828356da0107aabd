/*
 * Renders dyeable boats and chest boats by copying the boat's color into a custom render state,
 * then drawing the hull model tinted with that color. extractRenderState must run before submit,
 * or the state keeps its default undyed value and the hull falls back to a default RGB. For chest
 * boats, the factory builds a second, nested renderer whose model has its hull parts hidden. Its
 * pass draws only the chest, untinted, with the vanilla oak chest-boat texture, using the same
 * pose as the hull.
 */
package com.elbetra.neoforge.client;

import com.elbetra.neoforge.ColoredBoat;
import com.elbetra.neoforge.DyeableBoat;
import com.elbetra.neoforge.ModContent;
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

/**
 * Boat renderer that tints the hull with the boat's dye color. Chest boats
 * draw the chest in a second, untinted pass.
 */
public class DyeableBoatRenderer extends BoatRenderer {
    private static final Identifier BOAT_TEXTURE =
            Identifier.fromNamespaceAndPath(ModContent.MOD_ID, "textures/entity/boat/dyeable_boat.png");
    private static final Identifier CHEST_BOAT_HULL_TEXTURE =
            Identifier.fromNamespaceAndPath(ModContent.MOD_ID, "textures/entity/chest_boat/dyeable_chest_boat.png");
    /**
     * Used only by the chest pass, so the chest keeps vanilla colors while the hull uses this
     * mod's texture.
     */
    private static final Identifier VANILLA_CHEST_BOAT_TEXTURE =
            Identifier.withDefaultNamespace("textures/entity/chest_boat/oak.png");

    // parts hidden on the chest-only model so its pass draws just the chest
    private static final String[] HULL_PARTS = {
            "bottom", "back", "front", "right", "left", "left_paddle", "right_paddle", "water_patch"
    };

    /**
     * Hull texture for the tinted pass; it differs between the plain and chest factories.
     */
    private final Identifier texture;
    /**
     * Non-null only for chest boats, and submit uses that to decide whether to draw a second pass.
     */
    private final DyeableBoatRenderer chestOnly;

    private DyeableBoatRenderer(EntityRendererProvider.Context context, ModelLayerLocation layer,
                                Identifier texture, boolean withChest) {
        super(context, layer);
        this.texture = texture;
        if (withChest) {
            // Passing false stops the nesting at one level, so the inner renderer has no chestOnly
            // of its own.
            this.chestOnly = new DyeableBoatRenderer(context, layer, texture, false);
            ModelPart root = this.chestOnly.model().root();
            for (String part : HULL_PARTS) {
                // Skips any listed name the layer's model lacks, so getChild is never asked for a
                // missing part.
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
        return new DyeableBoatRenderState();
    }

    @Override
    public void extractRenderState(AbstractBoat boat, BoatRenderState state, float partialTicks) {
        super.extractRenderState(boat, state, partialTicks);
        // If either check fails, the state's color is left unchanged.
        if (boat instanceof ColoredBoat coloredBoat && state instanceof DyeableBoatRenderState dyeable) {
            dyeable.color = coloredBoat.getColor();
        }
    }

    @Override
    public void submit(BoatRenderState state, PoseStack pose, SubmitNodeCollector collector, CameraRenderState camera) {
        // default hull color for undyed boats
        int hullColor = ModContent.UNDYED_RGB;
        if (state instanceof DyeableBoatRenderState dyeable && dyeable.color != DyeableBoat.UNDYED) {
            hullColor = dyeable.color;
        }
        // Forces full alpha and keeps only the RGB bits, e.g. 0x3366CC becomes 0xFF3366CC.
        int tint = 0xFF000000 | (hullColor & 0xFFFFFF);

        pose.pushPose();
        pose.translate(0.0F, 0.375F, 0.0F);
        pose.mulPose(Axis.YP.rotationDegrees(180.0F - state.yRot));

        float hurtTime = state.hurtTime;
        if (hurtTime > 0.0F) {
            // The hurt wobble tilts about X by sin(hurtTime) * hurtTime * damageTime / 10 degrees,
            // with hurtDir setting the sign.
            pose.mulPose(Axis.XP.rotationDegrees(Mth.sin(hurtTime) * hurtTime * state.damageTime / 10.0F * state.hurtDir));
        }

        if (!state.isUnderWater && !Mth.equal(state.bubbleAngle, 0.0F)) {
            // The bubble tilt is given in degrees and turned into radians about the diagonal axis
            // (1, 0, 1).
            pose.mulPose(new Quaternionf().setAngleAxis(state.bubbleAngle * Mth.DEG_TO_RAD, 1.0F, 0.0F, 1.0F));
        }

        // Flips X and Y into the model's coordinate space before the quarter turn.
        pose.scale(-1.0F, -1.0F, 1.0F);
        pose.mulPose(Axis.YP.rotationDegrees(90.0F));
        collector.submitModel(model(), state, pose, model().renderType(texture), state.lightCoords,
                OverlayTexture.NO_OVERLAY, tint, null, state.outlineColor, null);

        if (chestOnly != null) {
            // -1 is 0xFFFFFFFF, opaque white, so the chest is not tinted; it shares the hull's
            // pose so the two line up.
            collector.submitModel(chestOnly.model(), state, pose,
                    chestOnly.model().renderType(VANILLA_CHEST_BOAT_TEXTURE), state.lightCoords,
                    OverlayTexture.NO_OVERLAY, -1, null, state.outlineColor, null);
        }

        // Runs before popPose so the additions use the boat's full transform.
        submitTypeAdditions(state, pose, collector, state.lightCoords);
        pose.popPose();

        // Leashes are drawn after popPose, outside the boat's rotation and flip, and only when the
        // state has any.
        if (state.leashStates != null) {
            for (EntityRenderState.LeashState leash : state.leashStates) {
                collector.submitLeash(pose, leash);
            }
        }

        submitNameDisplay(state, pose, collector, camera);
    }
}
