/*
 * Turns one ore break into a vein break. When a Lode pickaxe in the main hand breaks an ore, a
 * breadth-first search over all 26 neighbours collects matching ore blocks. Each one is then
 * broken through the player's f_8941_.m_9280_, and the new item and experience entities are moved
 * to the origin. AreaMiningGuard marks the player during that loop, so the break events it fires
 * return at once instead of starting their own veins. The event always returns pass, so the
 * original break goes ahead normally.
 */
package com.privadex.benchantments.event;

import com.privadex.benchantments.enchantment.ModEnchantments;

import dev.architectury.event.EventResult;
import dev.architectury.event.events.common.BlockEvent;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public final class LodeBreakHandler {
    /**
     * The cap includes the origin, so findVein returns at most 511 other positions.
     */
    private static final int MAX_VEIN_SIZE = 512;
    /**
     * Two namespace variants of an ores block tag; either one marks a block as ore.
     */
    private static final TagKey<Block> FORGE_ORES = TagKey.m_203882_(
            Registries.f_256747_,
            new ResourceLocation("forge", "ores")
    );
    private static final TagKey<Block> COMMON_ORES = TagKey.m_203882_(
            Registries.f_256747_,
            new ResourceLocation("c", "ores")
    );

    private LodeBreakHandler() {
    }

    public static void register() {
        BlockEvent.BREAK.register((level, pos, state, player, xp) -> {
            UUID playerId = player.m_20148_();
            // The guard check keeps blocks broken inside the loop below from starting their own
            // veins. A player for whom m_6144_ is true gets a normal single break.
            if (level.m_5776_() || AreaMiningGuard.isActive(playerId) || player.m_6144_()) {
                return EventResult.pass();
            }

            ItemStack tool = player.m_21120_(InteractionHand.MAIN_HAND);
            // The tool, enchantment and ore checks all come before the costly vein search.
            if (!(tool.m_41720_() instanceof PickaxeItem) ||
                    EnchantmentHelper.m_44843_(ModEnchantments.LODE.get(), tool) <= 0 ||
                    !isOre(state)) {
                return EventResult.pass();
            }

            ServerLevel serverLevel = (ServerLevel) level;
            // The origin's ores/ tags let other block types in the same family join the vein, as
            // long as they share one of those tags.
            Set<TagKey<Block>> veinTags = getOreFamilyTags(state);
            // Computed from the world as it is before anything breaks; the origin itself is never
            // in the list, since the player's own break handles it.
            List<BlockPos> vein = findVein(serverLevel, pos, state.m_60734_(), veinTags);

            // Entered only after the search, and always released in the finally block; a thrown
            // exception would otherwise leave the player marked, and every later vein break would
            // be skipped.
            AreaMiningGuard.enter(playerId);
            try {
                for (BlockPos target : vein) {
                    // Read again on every pass, because the held tool can change while the blocks
                    // break.
                    ItemStack currentTool = player.m_21205_();
                    if (!canContinue(player, currentTool)) {
                        break;
                    }

                    // The state is read again because earlier breaks in this loop may have changed
                    // the block since the search.
                    BlockState targetState = serverLevel.m_8055_(target);
                    // Blocks that no longer match the vein, or that fail the tool's m_41735_
                    // check, are skipped without ending the loop.
                    if (!belongsToVein(targetState, state.m_60734_(), veinTags) || !currentTool.m_41735_(targetState)) {
                        continue;
                    }

                    breakAndGatherDrops(serverLevel, player, target, pos);
                }

            } finally {
                AreaMiningGuard.exit(playerId);
            }

            return EventResult.pass();
        });
    }

    private static boolean canContinue(ServerPlayer player, ItemStack tool) {
        // Ends the loop for an empty tool, a non-pickaxe, or a tool without Lode.
        if (tool.m_41619_() || !(tool.m_41720_() instanceof PickaxeItem)) {
            return false;
        }

        if (EnchantmentHelper.m_44843_(ModEnchantments.LODE.get(), tool) <= 0) {
            return false;
        }

        // Otherwise the loop goes on if m_7500_ is true, if m_41763_ is false, or if m_41776_
        // minus m_41773_ is more than 1. For example, 250 − 248 = 2 continues, while 250 − 249 = 1
        // stops.
        return player.m_7500_() || !tool.m_41763_() || tool.m_41776_() - tool.m_41773_() > 1;
    }

    /**
     * Breadth-first flood over faces, edges and corners, so diagonal ore joins the vein. Start is
     * marked visited from the outset and so is never added to the positions.
     */
    private static List<BlockPos> findVein(ServerLevel level, BlockPos start, Block oreBlock, Set<TagKey<Block>> oreTags) {
        List<BlockPos> positions = new ArrayList<>();
        Queue<BlockPos> queue = new ArrayDeque<>();
        Set<BlockPos> visited = new HashSet<>();

        queue.add(start);
        visited.add(start);

        // Stops once 511 blocks are found, leaving room for the origin within MAX_VEIN_SIZE.
        while (!queue.isEmpty() && positions.size() < MAX_VEIN_SIZE - 1) {
            BlockPos current = queue.remove();

            for (int dx = -1; dx <= 1; dx++) {
                for (int dy = -1; dy <= 1; dy++) {
                    for (int dz = -1; dz <= 1; dz++) {
                        if (dx == 0 && dy == 0 && dz == 0) {
                            continue;
                        }

                        BlockPos next = current.m_7918_(dx, dy, dz);
                        // visited.add runs first, so each position is tested only once even when
                        // rejected; a position failing m_46805_ is dropped without reading its
                        // state.
                        if (!visited.add(next) || !level.m_46805_(next)) {
                            continue;
                        }

                        BlockState nextState = level.m_8055_(next);
                        // Non-matching blocks are not queued, so the flood never crosses a gap of
                        // other blocks.
                        if (!belongsToVein(nextState, oreBlock, oreTags)) {
                            continue;
                        }

                        positions.add(next);
                        queue.add(next);

                        // Returns from inside the neighbour loops so the cap is never passed
                        // partway through a block's neighbours.
                        if (positions.size() >= MAX_VEIN_SIZE - 1) {
                            return positions;
                        }
                    }
                }
            }
        }

        return positions;
    }

    /**
     * A block counts as ore if it has either shared ores tag, or any tag in any namespace whose
     * path starts with ores/.
     */
    private static boolean isOre(BlockState state) {
        return state.m_204336_(FORGE_ORES) ||
                state.m_204336_(COMMON_ORES) ||
                state.m_204343_().anyMatch(LodeBreakHandler::isOreFamilyTag);
    }

    private static Set<TagKey<Block>> getOreFamilyTags(BlockState state) {
        return state.m_204343_()
                .filter(LodeBreakHandler::isOreFamilyTag)
                .collect(Collectors.toSet());
    }

    private static boolean isOreFamilyTag(TagKey<Block> tag) {
        // Matches on the tag path only. For example, forge:ores/iron matches, but the bare ores
        // tag does not, since its path lacks the slash.
        return tag.f_203868_().m_135815_().startsWith("ores/");
    }

    /**
     * A block belongs to the vein if it is ore and is either the origin's block or shares one of
     * its ores/ tags; with no family tags, only the exact block matches.
     */
    private static boolean belongsToVein(BlockState state, Block oreBlock, Set<TagKey<Block>> oreTags) {
        return isOre(state) &&
                (state.m_60713_(oreBlock) || oreTags.stream().anyMatch(state::m_204336_));
    }

    private static void breakAndGatherDrops(ServerLevel level, ServerPlayer player, BlockPos target, BlockPos origin) {
        // A snapshot of the items and orbs already within 1 block of the target, so that only
        // entities spawned by this break are moved afterwards.
        AABB capture = new AABB(target).m_82400_(1.0D);
        Set<UUID> existingDrops = new HashSet<>();
        level.m_45976_(ItemEntity.class, capture).forEach(item -> existingDrops.add(item.m_20148_()));
        level.m_45976_(ExperienceOrb.class, capture).forEach(orb -> existingDrops.add(orb.m_20148_()));

        // If the break does not succeed, nothing is moved.
        if (!player.f_8941_.m_9280_(target)) {
            return;
        }

        // Every vein block sends its drops to this one point derived from the origin, so the whole
        // yield gathers in one place.
        Vec3 dropCenter = Vec3.m_82512_(origin);
        level.m_45976_(ItemEntity.class, capture)
                .stream()
                .filter(item -> !existingDrops.contains(item.m_20148_()))
                .forEach(item -> moveDrop(item, dropCenter));

        level.m_45976_(ExperienceOrb.class, capture)
                .stream()
                .filter(orb -> !existingDrops.contains(orb.m_20148_()))
                .forEach(orb -> moveDrop(orb, dropCenter));
    }

    /**
     * Puts the entity at center and replaces its motion with Vec3.f_82478_.
     */
    private static void moveDrop(Entity entity, Vec3 center) {
        entity.m_146884_(center);
        entity.m_20256_(Vec3.f_82478_);
    }
}
