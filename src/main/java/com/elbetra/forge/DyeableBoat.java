package com.elbetra.forge;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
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

/** A regular boat whose wood texture can be tinted by synched data. */
public class DyeableBoat extends Boat implements ColoredBoat {
	/** Sentinel stored in the data accessor for "no dye applied". */
	public static final int UNDYED = -1;

	private static final EntityDataAccessor<Integer> DATA_COLOR = SynchedEntityData.defineId(DyeableBoat.class,
			EntityDataSerializers.INT);

	public DyeableBoat(EntityType<? extends DyeableBoat> type, Level level) {
		// Supplier so the boat item is only resolved when asked for; it is
		// created during item registration.
		super(type, level, ModContent::item);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		// Starts undyed, so a boat spawned without a color renders untinted until setColor is
		// called.
		builder.define(DATA_COLOR, UNDYED);
	}

	@Override
	public int getColor() {
		return this.getEntityData().get(DATA_COLOR);
	}

	@Override
	public void setColor(int rgb) {
		// Masking drops the alpha byte so colors read back from items or saves compare equal; -1
		// is kept as is because masking would turn it into 0xFFFFFF, plain white.
		this.getEntityData().set(DATA_COLOR, rgb == UNDYED ? UNDYED : rgb & 0xFFFFFF);
	}

	@Override
	protected void addAdditionalSaveData(ValueOutput output) {
		super.addAdditionalSaveData(output);
		// Always written, even when undyed, so a reload restores -1 rather than a color.
		output.putInt("dye_color", this.getColor());
	}

	@Override
	protected void readAdditionalSaveData(ValueInput input) {
		super.readAdditionalSaveData(input);
		// Older saves without the key load as undyed; the value passes through setColor so the
		// same masking applies.
		this.setColor(input.getIntOr("dye_color", UNDYED));
	}

	/**
	 * Kills the boat and, if entity drops are enabled, drops the given item
	 * carrying this boat's current name and color.
	 */
	public void destroy(ServerLevel level, Item dropItem) {
		// Killed first; the drop only depends on the game rule, so with entity drops off the boat
		// vanishes and leaves no item.
		this.kill(level);
		if (level.getGameRules().get(GameRules.ENTITY_DROPS)) {
			ItemStack stack = new ItemStack(dropItem);
			Component name = this.getCustomName();
			if (name != null) {
				stack.set(DataComponents.CUSTOM_NAME, name);
			}
			// An undyed boat drops a stack with no dye component, matching what stackWithColor
			// builds for UNDYED.
			int color = this.getColor();
			if (color != UNDYED) {
				stack.set(DataComponents.DYED_COLOR, new DyedItemColor(color));
			}
			this.spawnAtLocation(level, stack);
		}
	}
}
