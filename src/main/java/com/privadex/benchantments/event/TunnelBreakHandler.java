/*
 * Turns one pickaxe block break into a tunnel when the player's main-hand pickaxe has Tunnel. It
 * also breaks a square block cross-section several layers deep, going into the face that was hit.
 * The break listener works out that face by ray-tracing from the player. breakTunnel then walks a
 * size×size×size cube and hands each eligible block to destroyWithoutExtraDurability.
 * AreaMiningGuard is entered around the digging, so this listener ignores any break events raised
 * while it runs, and the finally block releases the guard even if breaking throws.
 */
package com.privadex.benchantments.event;

import com.privadex.benchantments.enchantment.ModEnchantments;

import dev.architectury.event.EventResult;
import dev.architectury.event.events.common.BlockEvent;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

public final class TunnelBreakHandler {
    private TunnelBreakHandler() {
    }

    public static void register() {
        BlockEvent.BREAK.register((level, pos, state, player, xp) -> {
            UUID uuid = player.m_20148_();
            if (level.m_5776_()
                    || AreaMiningGuard.isActive(uuid)
                    || player.m_6144_()) {
                return EventResult.pass();
            }

            ItemStack tool = player.m_21120_(InteractionHand.MAIN_HAND);
            if (!(tool.m_41720_() instanceof PickaxeItem)) {
                return EventResult.pass();
            }

            int tunnelLevel = EnchantmentHelper.m_44843_(ModEnchantments.TUNNEL.get(), tool);
            if (tunnelLevel <= 0) {
                return EventResult.pass();
            }

            // The event doesn't supply the face, so it is worked out again here. A null face
            // cancels the tunnel, but the normal break still happens.
            Direction face = getHitFace(player, pos);
            if (face == null) {
                return EventResult.pass();
            }

            AreaMiningGuard.enter(uuid);
            try {
                breakTunnel(player, pos, face, tunnelLevel);
            } finally {
                AreaMiningGuard.exit(uuid);
            }
            return EventResult.pass();
        });
    }

    private static Direction getHitFace(ServerPlayer player, BlockPos sourcePos) {
        HitResult hitResult = player.m_19907_(6.0D, 1.0F, false);
        // The ray hit must land on the block being broken; otherwise null is returned and no
        // tunnel is dug.
        if (!(hitResult instanceof BlockHitResult blockHitResult) || !blockHitResult.m_82425_().equals(sourcePos)) {
            return null;
        }
        return blockHitResult.m_82434_();
    }

    private static void breakTunnel(ServerPlayer player, BlockPos sourcePos, Direction face, int tunnelLevel) {
        // Level 1 gives a 3×3 face three layers deep, with radius 1. Any higher level gives 5×5
        // five deep, with radius 2. Level 2 therefore covers up to 124 blocks besides the source.
        int size = tunnelLevel == 1 ? 3 : 5;
        int radius = size / 2;
        // Digging runs opposite to the hit face, into the wall. Depth 0 is the source block's own
        // layer.
        Direction into = face.m_122424_();

        for (int depth = 0; depth < size; depth++) {
            for (int width = -radius; width <= radius; width++) {
                for (int height = -radius; height <= radius; height++) {
                    BlockPos target = offset(sourcePos, into, depth, width, height);
                    // The source block is left to the normal break that is already in progress.
                    if (target.equals(sourcePos)) {
                        continue;
                    }

                    // Read again on each step because every break can wear down or destroy the
                    // tool. Once it is empty or lacks Tunnel, the rest of the tunnel is dropped.
                    ItemStack tool = player.m_21205_();
                    if (tool.m_41619_() || EnchantmentHelper.m_44843_(ModEnchantments.TUNNEL.get(), tool) <= 0) {
                        return;
                    }

                    BlockState targetState = player.m_9236_().m_8055_(target);
                    if (targetState.m_60795_()
                            || targetState.m_60800_(player.m_9236_(), target) < 0
                            || (!player.m_7500_() && !tool.m_41735_(targetState))) {
                        continue;
                    }

                    destroyWithoutExtraDurability(player, target, tool);
                }
            }
        }
    }

    // Keeps the tool from breaking during the extra block break and then restores its original damage.
    private static void destroyWithoutExtraDurability(ServerPlayer player, BlockPos pos, ItemStack tool) {
        if (player.m_7500_() || !tool.m_41763_()) {
            player.f_8941_.m_9280_(pos);
            return;
        }

        int originalDamage = tool.m_41773_();
        // Example: with m_41776_() at 250, a damage of 249 is set to 248 before the break.
        if (originalDamage >= tool.m_41776_() - 1) {
            tool.m_41721_(Math.max(0, originalDamage - 1));
        }

        player.f_8941_.m_9280_(pos);

        ItemStack afterBreak = player.m_21205_();
        // Writing originalDamage back undoes whatever the break added, so extra blocks cost no
        // durability. If the held stack was swapped or emptied, nothing is written.
        if (afterBreak == tool && !afterBreak.m_41619_()) {
            afterBreak.m_41721_(originalDamage);
        }
    }

    /**
     * Maps (depth, first, second) onto world axes. Depth follows into's axis with its sign, and
     * the other two axes take first and second in x, y, z order. For example, into pointing down
     * with depth 2, first 1 and second -1 gives center + (1, -2, -1).
     */
    private static BlockPos offset(BlockPos center, Direction into, int depth, int first, int second) {
        return switch (into.m_122434_()) {
            case X -> center.m_7918_(into.m_122429_() * depth, first, second);
            case Y -> center.m_7918_(first, into.m_122430_() * depth, second);
            case Z -> center.m_7918_(first, second, into.m_122431_() * depth);
        };
    }
}
