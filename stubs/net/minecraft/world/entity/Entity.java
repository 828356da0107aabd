// Stand-in for the game's Entity: its type, position, heading, custom name and synched data, and the host's save, load and kill.
package net.minecraft.world.entity;

import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public abstract class Entity {
    private final EntityType<?> type;
    private final SynchedEntityData entityData;
    private double x;
    private double y;
    private double z;
    private float yRot;
    private Component customName;
    private boolean removed;

    protected Entity(EntityType<?> type) {
        this.type = type;
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder();
        defineSynchedData(builder);
        this.entityData = builder.build();
    }

    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    protected void addAdditionalSaveData(ValueOutput output) {
    }

    protected void readAdditionalSaveData(ValueInput input) {
    }

    /**
     * Only the subclass's extra data is written, while the game also saves position, rotation,
     * UUID and similar values.
     */
    public void saveWithoutId(ValueOutput output) {
        addAdditionalSaveData(output);
    }

    public void load(ValueInput input) {
        readAdditionalSaveData(input);
    }

    public EntityType<?> getType() {
        return type;
    }

    public SynchedEntityData getEntityData() {
        return entityData;
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public float getYRot() {
        return yRot;
    }

    public void setYRot(float yRot) {
        this.yRot = yRot;
    }

    public Component getCustomName() {
        return customName;
    }

    public void setCustomName(Component name) {
        this.customName = name;
    }

    public void kill(ServerLevel level) {
        level.entities.remove(this);
        removed = true;
    }

    public boolean isRemoved() {
        return removed;
    }

    /**
     * An empty stack still spawns a drop here, while the game returns null instead.
     */
    public ItemEntity spawnAtLocation(ServerLevel level, ItemStack stack) {
        ItemEntity drop = new ItemEntity(x, y, z, stack);
        level.addFreshEntity(drop);
        return drop;
    }
}
