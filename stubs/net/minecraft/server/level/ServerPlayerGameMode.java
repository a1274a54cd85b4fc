// Minecraft 1.20.1 stand-in (plain, not the game): only what the mod and its tests call.
package net.minecraft.server.level;

import dev.architectury.event.events.common.BlockEvent;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class ServerPlayerGameMode {
    private final ServerPlayer player;

    public ServerPlayerGameMode(ServerPlayer player) {
        this.player = player;
    }

    /** Breaks the block as the player: the break event, air, the drops and orbs at its centre, one point of wear. */
    public boolean m_9280_(BlockPos pos) {
        ServerLevel level = player.serverLevel();
        BlockState state = level.m_8055_(pos);
        if (BlockEvent.BREAK.invoker().breakBlock(level, pos, state, player, null).isFalse()) {
            return false;
        }
        level.setBlock(pos, Blocks.AIR.defaultBlockState());
        if (player.m_7500_()) {
            return true;
        }
        ItemStack tool = player.m_21205_();
        ItemStack usedTool = tool.m_41777_();
        // Wear is always one point for any tool and block; in the game the item decides, and a
        // plain item takes none.
        tool.m_41622_(1, player, broken -> broken.m_21190_(InteractionHand.MAIN_HAND));
        Vec3 centre = Vec3.m_82512_(pos);
        RandomSource random = level.random;
        // Drops come whatever the tool, while the game drops only when the player has the right
        // tool for the block.
        for (ItemStack drop : Block.m_49874_(state, level, pos, null, player, usedTool)) {
            ItemEntity item = new ItemEntity(level, centre, drop);
            item.m_20256_(new Vec3(random.nextFloat() * 0.2D - 0.1D, 0.2D, random.nextFloat() * 0.2D - 0.1D));
            level.m_7967_(item);
        }
        if (state.m_60734_().experience > 0) {
            level.m_7967_(new ExperienceOrb(level, centre, state.m_60734_().experience));
        }
        return true;
    }
}
