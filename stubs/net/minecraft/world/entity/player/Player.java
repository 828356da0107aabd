// Stand-in for the game's Player: where it stands and looks (pitch in xRot), what it holds, and whether it is in creative.
package net.minecraft.world.entity.player;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public class Player extends Entity {
    public float xRot;
    public boolean creative;
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);

    public Player() {
        super(null);
    }

    /**
     * An unset hand gives null here; the game gives ItemStack.EMPTY.
     */
    public ItemStack getItemInHand(InteractionHand hand) {
        return hands.get(hand);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        hands.put(hand, stack);
    }

    public boolean hasInfiniteMaterials() {
        return creative;
    }
}
