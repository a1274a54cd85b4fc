// Minecraft 1.20.1 stand-in (plain, not the game): only what the mod and its tests call.
package net.minecraft.world.level.block.state;

import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public final class BlockState {
    private final Block block;

    public BlockState(Block block) {
        this.block = block;
    }

    public Block m_60734_() {
        return block;
    }

    public boolean m_60713_(Block other) {
        return block == other;
    }

    public boolean m_204336_(TagKey<Block> tag) {
        return block.tags.contains(tag);
    }

    public Stream<TagKey<Block>> m_204343_() {
        return block.tags.stream();
    }

    /**
     * Only the one AIR block counts as air in this stub, while in Minecraft cave air and void air
     * count too.
     */
    public boolean m_60795_() {
        return block == Blocks.AIR;
    }

    public float m_60800_(Level level, BlockPos pos) {
        return block.hardness;
    }
}
