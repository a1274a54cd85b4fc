/*
 * Defines a one-level enchantment with fixed values for m_6183_ (40) and m_6175_ (80). m_6081_
 * hands the decision to the stack's own m_41763_, and m_5975_ refuses one vanilla enchantment. It
 * also forces three boolean flags to fixed values. ModEnchantments registers it VERY_RARE with
 * every EquipmentSlot value.
 */
package com.privadex.benchantments.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.Enchantments;

/**
 * <strong>Eternity</strong> — enchantment for items accepted by
 * {@link ItemStack#m_41763_}.
 *
 * <h3>Applicability</h3>
 * Incompatible with one vanilla enchantment.
 */
public final class EternityEnchantment extends Enchantment {

    /**
     * Receives every EquipmentSlot from ModEnchantments and passes them on unchanged.
     */
    public EternityEnchantment(Rarity rarity, EnchantmentCategory category,
                               EquipmentSlot... slots) {
        super(rarity, category, slots);
    }

    // -----------------------------------------------------------------------
    // Limits
    // -----------------------------------------------------------------------

    @Override
    public int m_6183_(int level) {
        // The highest fixed value among these enchantments; the level argument is not read.
        return 40;
    }

    @Override
    public int m_6175_(int level) {
        // Twice m_6183_, a gap of 40.
        return 80;
    }

    @Override
    public int m_6586_() {
        // Level 1 is the only level.
        return 1;
    }

    // -----------------------------------------------------------------------
    // Applicability
    // -----------------------------------------------------------------------

    @Override
    public boolean m_6081_(ItemStack stack) {
        // Whatever m_41763_ returns for this stack is the result, with no extra item-class check.
        return stack.m_41763_();
    }

    @Override
    protected boolean m_5975_(Enchantment other) {
        // A matching reference returns false without calling super.
        return other != Enchantments.f_44986_ && super.m_5975_(other);
    }

    // -----------------------------------------------------------------------
    // Flags
    // -----------------------------------------------------------------------

    @Override
    public boolean m_6591_() {
        // Fixed true whatever the stack or state.
        return true;
    }

    @Override
    public boolean m_6594_() {
        // Fixed false.
        return false;
    }

    @Override
    public boolean m_6592_() {
        // Fixed false.
        return false;
    }
}
