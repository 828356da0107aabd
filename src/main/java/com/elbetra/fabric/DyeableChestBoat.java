/*
 * Chest boat entity with the same color handling as the plain dyeable boat: a synced integer that
 * starts undyed, is written and read under "dye_color", and is masked to RGB on every set. It
 * borrows the UNDYED marker from DyeableBoat, so the entities, the item helpers and the renderer
 * all agree on one value. Breaking it kills the entity and, if entity drops are on, spawns the
 * given item with the name and color copied over.
 */
package com.elbetra.fabric;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.vehicle.boat.ChestBoat;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.DyedItemColor;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gamerules.GameRules;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public class DyeableChestBoat extends ChestBoat implements ColoredBoat {
    /**
     * Defined against this class, so its id comes after ChestBoat's own synced fields.
     */
    private static final EntityDataAccessor<Integer> DATA_COLOR =
        SynchedEntityData.defineId(DyeableChestBoat.class, EntityDataSerializers.INT);

    public DyeableChestBoat(EntityType<? extends DyeableChestBoat> type, Level level) {
        // The supplier is resolved lazily, so the chest item may be created after the entity type.
        super(type, level, () -> ModContent.chestItem());
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(DATA_COLOR, DyeableBoat.UNDYED);
    }

    @Override
    public int getColor() {
        return this.getEntityData().get(DATA_COLOR);
    }

    @Override
    public void setColor(int argb) {
        this.getEntityData().set(DATA_COLOR, argb == DyeableBoat.UNDYED ? DyeableBoat.UNDYED : argb & 0xFFFFFF);
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        output.putInt("dye_color", this.getColor());
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        // A missing key loads as undyed.
        this.setColor(input.getIntOr("dye_color", DyeableBoat.UNDYED));
    }

    public void destroy(ServerLevel level, Item dropItem) {
        this.kill(level);
        if (level.getGameRules().get(GameRules.ENTITY_DROPS)) {
            ItemStack drop = new ItemStack(dropItem);
            if (this.getCustomName() != null) {
                drop.set(DataComponents.CUSTOM_NAME, this.getCustomName());
            }

            // Undyed boats drop a bare item, the same form stackWithColor produces for UNDYED.
            int color = this.getColor();
            if (color != DyeableBoat.UNDYED) {
                drop.set(DataComponents.DYED_COLOR, new DyedItemColor(color));
            }

            this.spawnAtLocation(level, drop);
        }
    }
}
