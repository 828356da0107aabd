// Stand-in for the game's AbstractBoat: a vehicle that knows its drop item; breaking it calls destroy with that item.
package net.minecraft.world.entity.vehicle.boat;

import java.util.function.Supplier;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

public abstract class AbstractBoat extends Entity {
    private final Supplier<Item> dropItem;

    protected AbstractBoat(EntityType<? extends AbstractBoat> type, Level level, Supplier<Item> dropItem) {
        super(type);
        this.dropItem = dropItem;
    }

    public void destroy(ServerLevel level) {
        destroy(level, dropItem.get());
    }

    /**
     * Only kills here; the game also drops the item when the rule allows.
     */
    public void destroy(ServerLevel level, Item dropItem) {
        kill(level);
    }
}
