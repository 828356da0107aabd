package com.elbetra.neoforge;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.dispenser.BlockSource;
import net.minecraft.core.dispenser.DefaultDispenseItemBehavior;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.DispenserBlock;

/**
 * Puts a dyed boat on the water in front of a dispenser; with no water there the item is thrown out
 * as usual.
 */
public class DyeableBoatDispenseBehavior extends DefaultDispenseItemBehavior {
	/**
	 * Picks whether a chest boat or a plain boat is dispensed.
	 */
	private final boolean chest;

	public DyeableBoatDispenseBehavior(boolean chest) {
		this.chest = chest;
	}

	@Override
	protected ItemStack execute(BlockSource source, ItemStack stack) {
		Direction facing = source.state().getValue(DispenserBlock.FACING);
		ServerLevel level = source.level();
		BlockPos front = source.pos().relative(facing);
		// The boat sits on the water's surface: the top of the water in front, or of the water
		// under the open block in front.
		double y;
		// Water in front at y 64 gives a boat at y 65, on the top face of that block.
		if (level.isWaterAt(front)) {
			y = front.getY() + 1.0;
		} else if (level.isEmptyBlock(front) && level.isWaterAt(front.below())) {
			y = front.getY();
		} else {
			// Without water the item is thrown out as it is, dye and all.
			return super.execute(source, stack);
		}
		// The half-block offsets centre the boat: front x 1 gives x 1.5.
		level.addFreshEntity(DyeableBoatItem.createBoat(level, this.chest, stack, front.getX() + 0.5, y, front.getZ() + 0.5, facing.toYRot()));
		// Each boat costs one item in every case, and the same stack is returned.
		stack.shrink(1);
		return stack;
	}
}
