// Stand-in for the game's BlockPos: a block's whole-number position.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {
    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getZ() {
        return z;
    }

    public BlockPos relative(Direction direction) {
        return new BlockPos(x + direction.stepX, y + direction.stepY, z + direction.stepZ);
    }

    public BlockPos below() {
        return new BlockPos(x, y - 1, z);
    }
}
