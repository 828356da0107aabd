/*
 * Draws dyeable boats as the boat model with its own hull texture tinted by the boat's color.
 * extractRenderState copies the color from any ColoredBoat into a DyeableBoatRenderState, which
 * createRenderState supplies, and submit turns that color into an opaque tint, sets up the boat
 * pose and submits the model. For chest boats, a nested renderer on the same layer with its hull
 * parts hidden draws the chest on top under the same pose, untinted and with the vanilla oak
 * chest-boat texture.
 */
package com.elbetra.forge.client;

import com.elbetra.forge.ColoredBoat;
import com.elbetra.forge.DyeableBoat;
import com.elbetra.forge.ModContent;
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
	 * Hull parts hidden in the nested chest renderer, so that renderer draws only the parts not
	 * listed here.
	 */
	private static final String[] HULL_PARTS = { "bottom", "back", "front", "right", "left", "left_paddle", "right_paddle", "water_patch" };

	private final Identifier texture;
	/**
	 * Nested renderer that draws only the chest; null for plain boats.
	 */
	private final DyeableBoatRenderer chestOnly;

	private DyeableBoatRenderer(EntityRendererProvider.Context context, ModelLayerLocation layer, Identifier texture, boolean withChest) {
		super(context, layer);
		this.texture = texture;
		if (withChest) {
			// Passing false keeps the nested renderer from building a nested renderer of its own.
			this.chestOnly = new DyeableBoatRenderer(context, layer, texture, false);
			ModelPart root = this.chestOnly.model().root();
			for (String name : HULL_PARTS) {
				// Names missing from the layer's model are skipped rather than looked up.
				if (root.hasChild(name)) {
					root.getChild(name).visible = false;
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
	public void extractRenderState(AbstractBoat boat, BoatRenderState state, float partialTick) {
		super.extractRenderState(boat, state, partialTick);
		// If either check fails, the state's color is left as it was.
		if (boat instanceof ColoredBoat dyeable && state instanceof DyeableBoatRenderState dyeState) {
			dyeState.color = dyeable.getColor();
		}
	}

	@Override
	public void submit(BoatRenderState state, PoseStack pose, SubmitNodeCollector collector, CameraRenderState camera) {
		// Tint used when the boat has no dye color
		int rgb = ModContent.UNDYED_RGB;
		if (state instanceof DyeableBoatRenderState dyeState && dyeState.color != DyeableBoat.UNDYED) {
			rgb = dyeState.color;
		}
		// Forces full alpha over the low 24 bits, so 0x3355AA becomes 0xFF3355AA.
		int tint = 0xFF000000 | (rgb & 0xFFFFFF);

		// Pushed so that the leash and name drawing after popPose use the entity's untransformed
		// pose.
		pose.pushPose();
		pose.translate(0.0F, 0.375F, 0.0F);
		pose.mulPose(Axis.YP.rotationDegrees(180.0F - state.yRot));
		float hurt = state.hurtTime;
		if (hurt > 0.0F) {
			// Hurt wobble tilt: with hurtTime 5, damageTime 10 and hurtDir 1, the angle is
			// sin(5)·5·10/10 ≈ -4.79 degrees.
			pose.mulPose(Axis.XP.rotationDegrees(Mth.sin(hurt) * hurt * state.damageTime / 10.0F * state.hurtDir));
		}
		if (!state.isUnderWater && !Mth.equal(state.bubbleAngle, 0.0F)) {
			pose.mulPose(new Quaternionf().setAngleAxis(state.bubbleAngle * Mth.DEG_TO_RAD, 1.0F, 0.0F, 1.0F));
		}
		pose.scale(-1.0F, -1.0F, 1.0F);
		pose.mulPose(Axis.YP.rotationDegrees(90.0F));

		collector.submitModel(model(), state, pose, model().renderType(this.texture),
				state.lightCoords, OverlayTexture.NO_OVERLAY, tint, null, state.outlineColor, null);
		if (this.chestOnly != null) {
			// Tint -1 is 0xFFFFFFFF, which leaves the chest texture's colors unchanged.
			collector.submitModel(this.chestOnly.model(), state, pose, this.chestOnly.model().renderType(VANILLA_CHEST_BOAT_TEXTURE),
					state.lightCoords, OverlayTexture.NO_OVERLAY, -1, null, state.outlineColor, null);
		}
		// Runs inside the pushed pose so that any extras share the boat's transform.
		submitTypeAdditions(state, pose, collector, state.lightCoords);
		pose.popPose();

		if (state.leashStates != null) {
			for (EntityRenderState.LeashState leash : state.leashStates) {
				collector.submitLeash(pose, leash);
			}
		}
		submitNameDisplay(state, pose, collector, camera);
	}
}
