// Stand-in for the game's Level: its entities, and which block positions hold water or a solid block.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;

public class Level {
    public final List<Entity> entities = new ArrayList<>();
    public final Set<BlockPos> water = new HashSet<>();
    public final Set<BlockPos> solid = new HashSet<>();
    private final boolean clientSide;

    public Level(boolean clientSide) {
        this.clientSide = clientSide;
    }

    public boolean isClientSide() {
        return clientSide;
    }

    /**
     * This always returns true, even for a repeat, while the game rejects an entity that was
     * already added.
     */
    public boolean addFreshEntity(Entity entity) {
        return entities.add(entity);
    }

    public boolean isWaterAt(BlockPos pos) {
        return water.contains(pos);
    }

    public boolean isEmptyBlock(BlockPos pos) {
        return !water.contains(pos) && !solid.contains(pos);
    }
}
