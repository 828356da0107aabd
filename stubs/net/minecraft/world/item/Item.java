// Stand-in for the game's Item: its properties are not kept; the player's aim is traced through the level's blocks.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class Item {
    public Item(Properties properties) {
    }

    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    protected static HitResult getPlayerPOVHitResult(Level level, Player player, ClipContext.Fluid fluid) {
        double yaw = Math.toRadians(player.getYRot());
        double pitch = Math.toRadians(player.xRot);
        Vec3 look = new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
        // The game traces against block shapes up to the player's reach, while this samples every
        // 0.05 from a fixed eye height of 1.62 out to 5 and treats every position as a full cube.
        for (double reach = 0; reach <= 5; reach += 0.05) {
            Vec3 at = new Vec3(player.getX() + look.x() * reach, player.getY() + 1.62 + look.y() * reach, player.getZ() + look.z() * reach);
            BlockPos pos = new BlockPos((int) Math.floor(at.x()), (int) Math.floor(at.y()), (int) Math.floor(at.z()));
            if (level.solid.contains(pos) || fluid == ClipContext.Fluid.ANY && level.isWaterAt(pos)) {
                return new HitResult(HitResult.Type.BLOCK, at);
            }
        }
        return new HitResult(HitResult.Type.MISS, null);
    }

    public static class Properties {
        public Properties setId(ResourceKey<Item> key) {
            return this;
        }

        public Properties stacksTo(int maxStackSize) {
            return this;
        }
    }
}
