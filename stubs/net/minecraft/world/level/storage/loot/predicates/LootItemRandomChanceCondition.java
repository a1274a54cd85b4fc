// Minecraft 1.20.1 stand-in (plain, not the game): only what the mod and its tests call.
package net.minecraft.world.level.storage.loot.predicates;

import java.util.function.Predicate;

import net.minecraft.util.RandomSource;

public final class LootItemRandomChanceCondition {
    private LootItemRandomChanceCondition() {
    }

    /** Passes with the probability. */
    public static Predicate<RandomSource> m_81927_(float probability) {
        return random -> random.nextFloat() < probability;
    }
}
