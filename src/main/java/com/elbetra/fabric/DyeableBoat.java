/*
 * Plain boat entity that keeps a dye color in synced entity data, so clients can render it, and
 * saves it under "dye_color". Every write goes through setColor, which keeps the UNDYED marker and
 * otherwise drops the alpha byte; loading a save reuses setColor. When destroyed, it drops its
 * item carrying the boat's name and color, so the color is kept when the boat goes back to an
 * inventory.
 */
package com.elbetra.fabric;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.vehicle.boat.Boat;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.DyedItemColor;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gamerules.GameRules;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public class DyeableBoat extends Boat implements ColoredBoat {
    /**
     * Marker for no dye, kept apart from real colors because masking -1 would give 0xFFFFFF, pure
     * white.
     */
    public static final int UNDYED = -1;
    private static final EntityDataAccessor<Integer> DATA_COLOR =
        SynchedEntityData.defineId(DyeableBoat.class, EntityDataSerializers.INT);

    public DyeableBoat(EntityType<? extends DyeableBoat> type, Level level) {
        // The lambda defers reading ModContent.item() until the boat needs its item, so the entity
        // type can be built before the item exists.
        super(type, level, () -> ModContent.item());
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // New boats start undyed until a save or setColor sets a color.
        builder.define(DATA_COLOR, UNDYED);
    }

    @Override
    public int getColor() {
        return this.getEntityData().get(DATA_COLOR);
    }

    @Override
    public void setColor(int argb) {
        // Example: 0xFF3366CC is stored as 0x3366CC, while -1 stays -1.
        this.getEntityData().set(DATA_COLOR, argb == UNDYED ? UNDYED : argb & 0xFFFFFF);
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        output.putInt("dye_color", this.getColor());
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        this.setColor(input.getIntOr("dye_color", UNDYED));
    }

    public void destroy(ServerLevel level, Item dropItem) {
        this.kill(level);
        // The boat is killed even when drops are off; only spawning the item depends on the game
        // rule.
        if (level.getGameRules().get(GameRules.ENTITY_DROPS)) {
            ItemStack drop = new ItemStack(dropItem);
            if (this.getCustomName() != null) {
                drop.set(DataComponents.CUSTOM_NAME, this.getCustomName());
            }

            int color = this.getColor();
            if (color != UNDYED) {
                drop.set(DataComponents.DYED_COLOR, new DyedItemColor(color));
            }

            this.spawnAtLocation(level, drop);
        }
    }
}
