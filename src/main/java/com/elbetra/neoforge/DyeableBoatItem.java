package com.elbetra.neoforge;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.boat.AbstractBoat;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * The boat and chest boat items; using one on water or a block places the matching dyeable boat in
 * the stack's color.
 */
public class DyeableBoatItem extends Item {
	private final boolean chest;

	public DyeableBoatItem(Item.Properties properties, boolean chest) {
		super(properties);
		this.chest = chest;
	}

	@Override
	public InteractionResult use(Level level, Player player, InteractionHand hand) {
		ItemStack stack = player.getItemInHand(hand);
		// Fluids stop the aim, so a boat can be put on water as well as on a block.
		HitResult hit = getPlayerPOVHitResult(level, player, ClipContext.Fluid.ANY);
		// When nothing is hit, no boat is placed and the stack stays whole.
		if (hit.getType() == HitResult.Type.MISS) {
			return InteractionResult.PASS;
		}
		// The server alone adds the boat and spends the item. The client answers SUCCESS too but
		// adds no entity.
		if (!level.isClientSide()) {
			Vec3 at = hit.getLocation();
			// The boat sits at the hit point and takes the player's yaw.
			level.addFreshEntity(createBoat(level, this.chest, stack, at.x(), at.y(), at.z(), player.getYRot()));
			// In creative the stack is not shrunk; a count of 1 stays 1.
			if (!player.hasInfiniteMaterials()) {
				stack.shrink(1);
			}
		}
		return InteractionResult.SUCCESS;
	}

	/**
	 * Builds the boat (or chest boat) that a stack places, with the stack's color and custom name;
	 * the dispenser builds its boats here too.
	 */
	static AbstractBoat createBoat(Level level, boolean chest, ItemStack stack, double x, double y, double z, float yRot) {
		// Both entity types must implement ColoredBoat, or the color cast below throws.
		AbstractBoat boat = chest ? ModContent.chestEntityType().create(level) : ModContent.entityType().create(level);
		boat.setPos(x, y, z);
		boat.setYRot(yRot);
		((ColoredBoat) boat).setColor(ModContent.colorOf(stack));
		// An unnamed stack yields null here, leaving the boat without a name.
		boat.setCustomName(stack.get(DataComponents.CUSTOM_NAME));
		return boat;
	}
}
