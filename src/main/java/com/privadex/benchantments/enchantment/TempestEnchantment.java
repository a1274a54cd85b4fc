/*
 * Defines a one-level trident enchantment with fixed values for m_6183_ (25) and m_6175_ (50).
 * m_6081_ accepts only TridentItem stacks. m_5975_ refuses two vanilla enchantments by identity
 * and passes every other case to the inherited check. ModEnchantments registers it VERY_RARE for
 * both hands.
 */
package com.privadex.benchantments.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TridentItem;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.Enchantments;

/**
 * <strong>Tempest</strong> — enchantment for Tridents.
 */
public final class TempestEnchantment extends Enchantment {

    /**
     * ModEnchantments passes VERY_RARE, TRIDENT, MAINHAND and OFFHAND.
     */
    public TempestEnchantment(Rarity rarity, EnchantmentCategory category,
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
        // Fixed, giving a gap of 25.
        return 50;
    }

    @Override
    public int m_6586_() {
        // Single level.
        return 1;
    }

    // -----------------------------------------------------------------------
    // Applicability
    // -----------------------------------------------------------------------

    /** Only applies to Tridents. */
    @Override
    public boolean m_6081_(ItemStack stack) {
        // Checks the item class, so trident subclasses also qualify.
        return stack.m_41720_() instanceof TridentItem;
    }

    /**
     * Incompatible with two vanilla trident enchantments.
     */
    @Override
    protected boolean m_5975_(Enchantment other) {
        // Both references are compared before super; either match returns false at once.
        return other != Enchantments.f_44958_
                && other != Enchantments.f_44957_
                && super.m_5975_(other);
    }
}
