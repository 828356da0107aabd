/*
 * Chest-boat counterpart of DyeableBoat with the same color rules. Its own synced color entry
 * defaults to DyeableBoat.UNDYED, setColor keeps -1 and masks any other value to 24 bits, and the
 * color is saved under the same "dye_color" key. destroy kills the boat and, when entity drops are
 * enabled, spawns the given item with the boat's custom name and, if dyed, a DyedItemColor
 * component.
 */
package com.elbetra.neoforge;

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
	 * DyeableBoat's accessor is private and belongs to a different class hierarchy, so this class
	 * defines its own.
	 */
	private static final EntityDataAccessor<Integer> DATA_COLOR = SynchedEntityData.defineId(DyeableChestBoat.class, EntityDataSerializers.INT);

	public DyeableChestBoat(EntityType<? extends DyeableChestBoat> type, Level level) {
		// The supplier defers ModContent.chestItem() until the boat needs its item.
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
	public void setColor(int rgb) {
		this.getEntityData().set(DATA_COLOR, rgb == DyeableBoat.UNDYED ? DyeableBoat.UNDYED : rgb & 0xFFFFFF);
	}

	@Override
	protected void addAdditionalSaveData(ValueOutput output) {
		super.addAdditionalSaveData(output);
		output.putInt("dye_color", this.getColor());
	}

	@Override
	protected void readAdditionalSaveData(ValueInput input) {
		super.readAdditionalSaveData(input);
		// A missing key loads as UNDYED, and the mask is reapplied on load.
		this.setColor(input.getIntOr("dye_color", DyeableBoat.UNDYED));
	}

	// Drops the given item carrying the boat's custom name and dye color.
	public void destroy(ServerLevel level, Item dropItem) {
		this.kill(level);
		if (level.getGameRules().get(GameRules.ENTITY_DROPS)) {
			ItemStack stack = new ItemStack(dropItem);
			if (this.getCustomName() != null) {
				stack.set(DataComponents.CUSTOM_NAME, this.getCustomName());
			}
			int color = this.getColor();
			if (color != DyeableBoat.UNDYED) {
				// Only dyed boats get the component, so ModContent.colorOf reads an undyed drop
				// back as UNDYED.
				stack.set(DataComponents.DYED_COLOR, new DyedItemColor(color));
			}
			this.spawnAtLocation(level, stack);
		}
	}
}
