/*
 * A boat whose dye color is held in synced entity data, so clients see it, and is saved under
 * "dye_color". UNDYED, which is -1, means no color. setColor stores -1 unchanged and masks every
 * other value to its low 24 bits, so a stored color is either -1 or in the range 0..0xFFFFFF.
 * destroy turns the boat into a dropped item that keeps its name and color.
 */
package com.elbetra.neoforge;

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
	public static final int UNDYED = -1;

	private static final EntityDataAccessor<Integer> DATA_COLOR = SynchedEntityData.defineId(DyeableBoat.class, EntityDataSerializers.INT);

	public DyeableBoat(EntityType<? extends DyeableBoat> type, Level level) {
		// The item supplier defers ModContent.item() until the boat asks for its item.
		super(type, level, () -> ModContent.item());
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		builder.define(DATA_COLOR, UNDYED);
	}

	@Override
	public int getColor() {
		return this.getEntityData().get(DATA_COLOR);
	}

	@Override
	public void setColor(int rgb) {
		// For example, 0xFF3355AA is stored as 0x3355AA, while 0xFFFFFFFF equals -1 and so stays
		// UNDYED.
		this.getEntityData().set(DATA_COLOR, rgb == UNDYED ? UNDYED : rgb & 0xFFFFFF);
	}

	@Override
	protected void addAdditionalSaveData(ValueOutput output) {
		super.addAdditionalSaveData(output);
		output.putInt("dye_color", this.getColor());
	}

	@Override
	protected void readAdditionalSaveData(ValueInput input) {
		super.readAdditionalSaveData(input);
		// Saves without the key load as UNDYED, and setColor reapplies the mask.
		this.setColor(input.getIntOr("dye_color", UNDYED));
	}

	// Drops the given item carrying the boat's custom name and dye color.
	public void destroy(ServerLevel level, Item dropItem) {
		this.kill(level);
		// The boat is killed either way; the stack spawns only when the entity-drops rule is on.
		if (level.getGameRules().get(GameRules.ENTITY_DROPS)) {
			ItemStack stack = new ItemStack(dropItem);
			if (this.getCustomName() != null) {
				stack.set(DataComponents.CUSTOM_NAME, this.getCustomName());
			}
			int color = this.getColor();
			if (color != UNDYED) {
				stack.set(DataComponents.DYED_COLOR, new DyedItemColor(color));
			}
			this.spawnAtLocation(level, stack);
		}
	}
}
