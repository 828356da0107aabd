/*
 * Tints a chest boat with a packed RGB color kept in synched entity data, so clients see it, and
 * saved with the entity under "dye_color". The color starts at the undyed sentinel shared with
 * DyeableBoat and is masked to 24 bits whenever it is set to anything else. When destroy runs and
 * entity drops are enabled, the color and custom name are copied onto the dropped item.
 */
package com.elbetra.forge;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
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

/** A chest boat whose wood texture can be tinted by synched data. */
public class DyeableChestBoat extends ChestBoat implements ColoredBoat {
	private static final EntityDataAccessor<Integer> DATA_COLOR = SynchedEntityData.defineId(DyeableChestBoat.class,
			EntityDataSerializers.INT);

	public DyeableChestBoat(EntityType<? extends DyeableChestBoat> type, Level level) {
		// See DyeableBoat: the supplier resolves the chest boat item lazily.
		super(type, level, ModContent::chestItem);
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
		// The sentinel is kept as is because masking would turn -1 into 0xFFFFFF, which is white.
		// Other values lose their top byte, so 0xFF336699 is stored as 0x336699.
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
		// Saves without the key load as undyed. Loaded values pass through setColor, so they are
		// masked the same way.
		this.setColor(input.getIntOr("dye_color", DyeableBoat.UNDYED));
	}

	/**
	 * Kills the chest boat and, if entity drops are enabled, drops the given item
	 * carrying this boat's current name and color.
	 */
	public void destroy(ServerLevel level, Item dropItem) {
		this.kill(level);
		if (level.getGameRules().get(GameRules.ENTITY_DROPS)) {
			ItemStack stack = new ItemStack(dropItem);
			Component name = this.getCustomName();
			if (name != null) {
				stack.set(DataComponents.CUSTOM_NAME, name);
			}
			int color = this.getColor();
			// An undyed boat drops a stack with no dye component, the same form
			// ModContent.stackWithColor builds for the sentinel.
			if (color != DyeableBoat.UNDYED) {
				stack.set(DataComponents.DYED_COLOR, new DyedItemColor(color));
			}
			this.spawnAtLocation(level, stack);
		}
	}
}
