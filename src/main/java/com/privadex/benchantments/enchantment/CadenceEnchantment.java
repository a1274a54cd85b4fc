package com.privadex.benchantments.enchantment;

import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

/**
 * <strong>Cadence</strong> — weapon enchantment.
 *
 * <h3>Applicability</h3>
 * Items in either of the two item tags checked by {@link #supports}.
 */
public final class CadenceEnchantment extends Enchantment {

    public CadenceEnchantment(Rarity rarity, EnchantmentCategory category,
                              EquipmentSlot... slots) {
        super(rarity, category, slots);
    }

    // -----------------------------------------------------------------------
    // Limits
    // -----------------------------------------------------------------------

    @Override
    public int m_6183_(int level) {
        // Steps of 10: levels 1, 2 and 3 give 10, 20 and 30.
        return 10 + (level - 1) * 10;
    }

    /**
     * Fixed gap of 20, so the top level spans 30 to 50.
     */
    @Override
    public int m_6175_(int level) {
        return m_6183_(level) + 20;
    }

    /** Cadence supports up to 3 levels. */
    @Override
    public int m_6586_() {
        return 3;
    }

    // -----------------------------------------------------------------------
    // Applicability
    // -----------------------------------------------------------------------

    @Override
    public boolean m_6081_(ItemStack stack) {
        return supports(stack);
    }

    /** Returns {@code true} if this enchantment can be applied to {@code stack}. */
    public static boolean supports(ItemStack stack) {
        // Same two tags as TrophyEnchantment.supports. The methods are separate, so editing one
        // leaves the other unchanged.
        return stack.m_204117_(ItemTags.f_271388_)
            || stack.m_204117_(ItemTags.f_271207_);
    }
}
