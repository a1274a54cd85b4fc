package com.privadex.benchantments.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

/**
 * <strong>Barrage</strong> — enchantment for bows and crossbows.
 *
 * <p>The per-level charge multiplier is provided by {@link #getChargeMultiplier}.
 */
public final class BarrageEnchantment extends Enchantment {

    public BarrageEnchantment(Rarity rarity, EnchantmentCategory category,
                              EquipmentSlot... slots) {
        super(rarity, category, slots);
    }

    // -----------------------------------------------------------------------
    // Limits
    // -----------------------------------------------------------------------

    @Override
    public int m_6183_(int level) {
        // Grows by 8 per level: level 1 gives 8, level 3 gives 24, level 5 gives 40.
        return 8 + (level - 1) * 8;
    }

    /**
     * Always 20 above m_6183_ for the same level, so level 5 spans 40 to 60.
     */
    @Override
    public int m_6175_(int level) {
        return m_6183_(level) + 20;
    }

    @Override
    public int m_6586_() {
        return 5;
    }

    // -----------------------------------------------------------------------
    // Applicability
    // -----------------------------------------------------------------------

    @Override
    public boolean m_6081_(ItemStack stack) {
        return supports(stack);
    }

    // -----------------------------------------------------------------------
    // Static helpers
    // -----------------------------------------------------------------------

    /** Returns {@code true} if this enchantment can be applied to {@code stack}. */
    public static boolean supports(ItemStack stack) {
        // Same item test as TensionEnchantment.m_6081_. The two are written separately, so change
        // both if they should keep accepting the same items.
        return stack.m_41720_() instanceof BowItem
                || stack.m_41720_() instanceof CrossbowItem;
    }

    /**
     * Returns the charge multiplier for the given barrage level.
     *
     * @param level barrage level (1–5)
     * @return multiplier for that level
     */
    public static float getChargeMultiplier(int level) {
        // Any value outside 1 to 4 falls to the default. Level 0, negative levels and levels above
        // 5 all get 10, the same as level 5.
        return switch (level) {
            case 1 -> 1.25f;
            case 2 -> 1.5f;
            case 3 -> 2f;
            case 4 -> 3f;
            default -> 10f; // level 5 and any other value
        };
    }
}
