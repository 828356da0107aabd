// Stand-in for the game's DefaultDispenseItemBehavior: throws one item out in front of the dispenser as a dropped item.
package net.minecraft.core.dispenser;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.DispenserBlock;

public class DefaultDispenseItemBehavior {
    public final ItemStack dispense(BlockSource source, ItemStack stack) {
        return execute(source, stack);
    }

    protected ItemStack execute(BlockSource source, ItemStack stack) {
        BlockPos front = source.pos().relative(source.state().getValue(DispenserBlock.FACING));
        // Unlike the game, no random throw speed, sound or smoke.
        source.level().addFreshEntity(new ItemEntity(front.getX() + 0.5, front.getY() + 0.5, front.getZ() + 0.5, stack.split(1)));
        return stack;
    }
}
