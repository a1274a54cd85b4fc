/*
 * Defines a one-level weapon enchantment with fixed values for m_6183_ (25) and m_6175_ (55).
 * Applicability goes through the static supports, which checks the same two item tags as
 * CadenceEnchantment.supports. The two copies are separate, so editing one leaves the other
 * unchanged.
 */
package com.privadex.benchantments.enchantment;

import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

/**
 * <strong>Trophy</strong> — weapon enchantment.
 *
 * <h3>Applicability</h3>
 * Items in either of the two item tags checked by {@link #supports}.
 */
public final class TrophyEnchantment extends Enchantment {

    /**
     * ModEnchantments passes RARE, WEAPON and MAINHAND.
     */
    public TrophyEnchantment(Rarity rarity, EnchantmentCategory category,
                             EquipmentSlot... slots) {
        super(rarity, category, slots);
    }

    // -----------------------------------------------------------------------
    // Limits
    // -----------------------------------------------------------------------

    @Override
    public int m_6183_(int level) {
        // Fixed for every level.
        return 25;
    }

    @Override
    public int m_6175_(int level) {
        // Fixed, giving a gap of 30.
        return 55;
    }

    @Override
    public int m_6586_() {
        // Single level.
        return 1;
    }

    // -----------------------------------------------------------------------
    // Applicability
    // -----------------------------------------------------------------------

    @Override
    public boolean m_6081_(ItemStack stack) {
        // Defers to supports so that other code can reuse the same test without an instance.
        return supports(stack);
    }

    /**
     * True when the stack has either tag; a stack with neither returns false.
     */
    public static boolean supports(ItemStack stack) {
        return stack.m_204117_(ItemTags.f_271388_)
                || stack.m_204117_(ItemTags.f_271207_);
    }
}
