// Minecraft 1.20.1 stand-in (plain, not the game): only what the mod and its tests call.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

/** A pool built in place: its rolls, conditions and entries. */
public final class LootPool {
    private ConstantValue rolls = ConstantValue.m_165692_(1.0F);
    private final List<Predicate<RandomSource>> conditions = new ArrayList<>();
    private final List<LootItem> entries = new ArrayList<>();

    private LootPool() {
    }

    public static LootPool m_79043_() {
        return new LootPool();
    }

    public LootPool m_165133_(ConstantValue rolls) {
        this.rolls = rolls;
        return this;
    }

    public LootPool m_79076_(LootItem entry) {
        entries.add(entry);
        return this;
    }

    public LootPool m_79080_(Predicate<RandomSource> condition) {
        conditions.add(condition);
        return this;
    }

    /** What one use of the pool gives: nothing unless every condition passes, else a random entry per roll. */
    public List<ItemStack> roll(RandomSource random) {
        List<ItemStack> stacks = new ArrayList<>();
        if (conditions.stream().allMatch(condition -> condition.test(random))) {
            for (int i = 0; i < rolls.value(); i++) {
                stacks.add(entries.get(random.nextInt(entries.size())).create());
            }
        }
        return stacks;
    }
}
