// Minecraft 1.20.1 stand-in (plain, not the game): only what the mod and its tests call.
package net.minecraft.world.item;

import java.util.Set;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockState;

public class Item {
    private final int maxDamage;
    private int maxStackSize;
    private final Set<TagKey<Item>> tags;

    @SafeVarargs
    public Item(int maxDamage, TagKey<Item>... tags) {
        this.maxDamage = maxDamage;
        this.maxStackSize = maxDamage > 0 ? 1 : 64;
        // Tags are fixed at construction; the game reads item tags from data packs.
        this.tags = Set.of(tags);
    }

    public Item stacksTo(int maxStackSize) {
        this.maxStackSize = maxStackSize;
        return this;
    }

    public int getMaxDamage() {
        return maxDamage;
    }

    public int getMaxStackSize() {
        return maxStackSize;
    }

    public boolean is(TagKey<Item> tag) {
        return tags.contains(tag);
    }

    public int getUseDuration() {
        return 0;
    }

    public boolean isCorrectToolForDrops(BlockState state) {
        return false;
    }
}
