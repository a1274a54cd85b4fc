// Minecraft 1.20.1 stand-in (plain, not the game): only what the mod and its tests call.
package net.minecraft.world.item;

import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockState;

public class PickaxeItem extends Item {
    @SafeVarargs
    public PickaxeItem(int maxDamage, TagKey<Item>... tags) {
        super(maxDamage, tags);
    }

    /** A pickaxe is right for the blocks in #minecraft:mineable/pickaxe. */
    @Override
    public boolean isCorrectToolForDrops(BlockState state) {
        return state.m_204336_(BlockTags.MINEABLE_WITH_PICKAXE);
    }
}
