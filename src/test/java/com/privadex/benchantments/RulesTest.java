/*
 * Checks the fixed rules of each enchantment: its enchanting costs and top level, which
 * enchantments it excludes, which items it accepts, and a few numbers from eternity, barrage and
 * ruin. Nothing is ticked or placed; every check calls the enchantment objects right after the
 * shared start. ALL lists the enchantments in the same order as Game.assertStarted.
 */
package com.privadex.benchantments;

import static com.privadex.benchantments.enchantment.ModEnchantments.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.privadex.benchantments.enchantment.BarrageEnchantment;

import dev.architectury.registry.registries.RegistrySupplier;
import dev.architectury.utils.Env;

import java.util.List;
import java.util.Map;

import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RulesTest {
    /**
     * Order matters: row i of the cost table belongs to ALL.get(i).
     */
    private static final List<RegistrySupplier<Enchantment>> ALL = List.of(TUNNEL, LODE, UMBRAL_SIGHT, CADENCE, ETERNITY,
            EMBER, MAGNETISM, REFLECTION, TENSION, VOIDSTEP, TROPHY, BARRAGE, TEMPEST, RUIN);

    @BeforeAll
    static void start() throws Exception {
        Game.start(Env.SERVER);
    }

    @Test
    void costsAndMaxLevelsAsTheTableSeesThem() {
        // min and max cost at level 1, min and max cost at the top level, the top level
        int[][] expected = {{15, 35, 30, 50, 2}, {25, 50, 25, 50, 1}, {20, 45, 20, 45, 1}, {10, 30, 30, 50, 3},
                {40, 80, 40, 80, 1}, {20, 50, 20, 50, 1}, {10, 35, 30, 55, 3}, {20, 50, 20, 50, 1}, {10, 35, 30, 55, 3},
                {25, 55, 25, 55, 1}, {25, 55, 25, 55, 1}, {8, 28, 40, 60, 5}, {25, 50, 25, 50, 1}, {5, 25, 37, 57, 5}};
        // In every row, max minus min is the same at level 1 and at the top level, so the cost
        // window only shifts. Tunnel moves from 15..35 to 30..50 over two levels; barrage moves
        // from 8..28 to 40..60 over five, 8 per level.
        for (int i = 0; i < ALL.size(); i++) {
            Enchantment enchantment = ALL.get(i).get();
            int top = enchantment.m_6586_();
            assertEquals(List.of(expected[i][0], expected[i][1], expected[i][2], expected[i][3], expected[i][4]),
                    List.of(enchantment.m_6183_(1), enchantment.m_6175_(1), enchantment.m_6183_(top), enchantment.m_6175_(top), top),
                    ALL.get(i).getId().toString());
        }
    }

    @Test
    void exclusionsHoldFromBothSides() {
        // Each listed pair is checked in both directions.
        Map<RegistrySupplier<Enchantment>, List<Enchantment>> excluded = Map.of(TUNNEL, List.of(LODE.get()),
                LODE, List.of(TUNNEL.get()), EMBER, List.of(Enchantments.f_44985_), ETERNITY, List.of(Enchantments.f_44986_),
                RUIN, List.of(Enchantments.f_44956_), TEMPEST, List.of(Enchantments.f_44958_, Enchantments.f_44957_));
        for (RegistrySupplier<Enchantment> holder : ALL) {
            Enchantment enchantment = holder.get();
            for (Enchantment other : excluded.getOrDefault(holder, List.of())) {
                assertFalse(enchantment.isCompatibleWith(other) || other.isCompatibleWith(enchantment), holder.getId().toString());
            }
            // Eternity excludes the enchantment that serves as unrelated for the others, so
            // eternity is checked against the one ember excludes instead.
            Enchantment unrelated = holder == ETERNITY ? Enchantments.f_44985_ : Enchantments.f_44986_;
            assertTrue(enchantment.isCompatibleWith(unrelated) && unrelated.isCompatibleWith(enchantment));
            // No enchantment combines with itself.
            assertFalse(enchantment.isCompatibleWith(enchantment));
        }
        // Tunnel and ember may be combined, unlike tunnel and lode.
        assertTrue(TUNNEL.get().isCompatibleWith(EMBER.get()));
    }

    @Test
    void eachAcceptsItsItemsOnly() {
        // A plain Item carrying the pickaxe tag. Tunnel and lode refuse it while ember accepts it,
        // so these enchantments do not decide the same way.
        Item taggedPickaxe = new Item(100, ItemTags.f_271360_);
        accepts(TUNNEL, Game.PICKAXE).refuses(Game.AXE, taggedPickaxe);
        accepts(LODE, Game.PICKAXE).refuses(Game.AXE, taggedPickaxe);
        accepts(EMBER, Game.PICKAXE, taggedPickaxe).refuses(Game.AXE);
        accepts(UMBRAL_SIGHT, Game.HELMET).refuses(Game.CHESTPLATE, Game.STICK);
        accepts(MAGNETISM, Game.CHESTPLATE).refuses(Game.HELMET, Game.LEGGINGS);
        accepts(VOIDSTEP, Game.LEGGINGS).refuses(Game.CHESTPLATE);
        accepts(REFLECTION, Game.SHIELD).refuses(Game.SWORD);
        accepts(TENSION, Game.BOW, Game.CROSSBOW).refuses(Game.TRIDENT);
        accepts(BARRAGE, Game.BOW, Game.CROSSBOW).refuses(Game.TRIDENT);
        accepts(TEMPEST, Game.TRIDENT).refuses(Game.BOW);
        accepts(RUIN, Game.TRIDENT).refuses(Game.SWORD);
        accepts(CADENCE, Game.SWORD, Game.AXE).refuses(Game.PICKAXE);
        accepts(TROPHY, Game.SWORD, Game.AXE).refuses(Game.TRIDENT);
        accepts(ETERNITY, Game.SWORD, Game.HELMET, Game.SHIELD).refuses(Game.STICK);
    }

    @Test
    void eternityFlagsBarrageMultipliersAndRuinBonus() {
        Enchantment eternity = ETERNITY.get();
        assertEquals(List.of(true, false, false), List.of(eternity.m_6591_(), eternity.m_6594_(), eternity.m_6592_()));
        // Levels 1 to 4 give 1.25, 1.5, 2 and 3; level 0 and levels 5 and 6 give 10. TickTest sees
        // these as 13, 15, 20, 30 and 100 ticks of drawing done in 10 ticks.
        float[] multipliers = {10f, 1.25f, 1.5f, 2f, 3f, 10f, 10f};
        for (int level = 0; level <= 6; level++) {
            assertEquals(multipliers[level], BarrageEnchantment.getChargeMultiplier(level));
        }
        // Ruin's m_7335_ gives 1.0 at level 1 and 3.0 at level 5 for both mob types, so undead get
        // nothing extra.
        for (MobType type : List.of(MobType.UNDEFINED, MobType.UNDEAD)) {
            assertEquals(1.0f, RUIN.get().m_7335_(1, type));
            assertEquals(3.0f, RUIN.get().m_7335_(5, type));
        }
    }

    /**
     * Asserts each item is accepted, then returns a Refusals that asserts the other items are
     * refused, so a check reads accepts(...).refuses(...). Every check builds a fresh stack.
     */
    private static Refusals accepts(RegistrySupplier<Enchantment> holder, Item... items) {
        for (Item item : items) {
            assertTrue(holder.get().m_6081_(new ItemStack(item)), holder.getId().toString());
        }
        return refused -> {
            for (Item item : refused) {
                assertFalse(holder.get().m_6081_(new ItemStack(item)), holder.getId().toString());
            }
        };
    }

    /**
     * A single method, so accepts can return a lambda.
     */
    private interface Refusals {
        void refuses(Item... items);
    }
}
