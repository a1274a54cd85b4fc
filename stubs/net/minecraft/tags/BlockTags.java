// Minecraft 1.20.1 stand-in (plain, not the game): only what the mod and its tests call.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public final class BlockTags {
    /** Blocks a pickaxe is the right tool for. */
    public static final TagKey<Block> MINEABLE_WITH_PICKAXE = TagKey.m_203882_(Registries.f_256747_, new ResourceLocation("mineable/pickaxe"));

    private BlockTags() {
    }
}
