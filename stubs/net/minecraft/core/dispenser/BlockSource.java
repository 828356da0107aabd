// Stand-in for the game's BlockSource: the dispenser that fires, where it is and its block state.
package net.minecraft.core.dispenser;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.BlockState;

public record BlockSource(ServerLevel level, BlockPos pos, BlockState state) {
}
