// Minecraft 1.20.1 stand-in (plain, not the game): only what the mod and its tests call.
package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    /** Negative for an unbreakable block such as bedrock. */
    public final float hardness;
    /** The block's own drop, or null. */
    public final Item drop;
    public final Set<TagKey<Block>> tags;
    /** Experience dropped when broken. */
    public int experience;
    private final BlockState defaultState = new BlockState(this);

    @SafeVarargs
    public Block(float hardness, Item drop, TagKey<Block>... tags) {
        this.hardness = hardness;
        this.drop = drop;
        this.tags = Set.of(tags);
    }

    public BlockState defaultBlockState() {
        return defaultState;
    }

    /** The block's own drop, unless it needs the right tool and the tool isn't. */
    public static List<ItemStack> m_49874_(BlockState state, ServerLevel level, BlockPos pos, BlockEntity blockEntity,
                                           Entity breaker, ItemStack tool) {
        List<ItemStack> drops = new ArrayList<>();
        Item drop = state.m_60734_().drop;
        if (drop != null && (!state.m_204336_(BlockTags.MINEABLE_WITH_PICKAXE) || tool.m_41735_(state))) {
            drops.add(new ItemStack(drop));
        }
        return drops;
    }
}
