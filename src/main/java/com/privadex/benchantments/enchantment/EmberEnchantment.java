/*
 * Defines a one-level enchantment whose m_6183_ and m_6175_ return fixed values that ignore the
 * level argument. m_6081_ accepts only stacks tagged with ItemTags.f_271360_, and m_5975_ refuses
 * one vanilla enchantment before deferring to the inherited check.
 */
package com.privadex.benchantments.enchantment;

import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.Enchantments;

/**
 * <strong>Ember</strong> — enchantment for digging tools.
 *
 * <h3>Applicability</h3>
 * Items in the single item tag checked by {@link #m_6081_}.
 * Incompatible with one vanilla enchantment.
 */
public final class EmberEnchantment extends Enchantment {

    /**
     * ModEnchantments passes RARE, DIGGER and MAINHAND, which go straight to Enchantment.
     */
    public EmberEnchantment(Rarity rarity, EnchantmentCategory category,
                            EquipmentSlot... slots) {
        super(rarity, category, slots);
    }

    // -----------------------------------------------------------------------
    // Limits
    // -----------------------------------------------------------------------

    @Override
    public int m_6183_(int level) {
        // The same value for every level, since m_6586_ allows only level 1.
        return 20;
    }

    @Override
    public int m_6175_(int level) {
        // Fixed, so the gap to m_6183_ is 30.
        return 50;
    }

    @Override
    public int m_6586_() {
        // Caps the level at 1.
        return 1;
    }

    // -----------------------------------------------------------------------
    // Applicability
    // -----------------------------------------------------------------------

    @Override
    public boolean m_6081_(ItemStack stack) {
        // A tag check, so the accepted items are set by tag data rather than by item class.
        return stack.m_204117_(ItemTags.f_271360_);
    }

    @Override
    protected boolean m_5975_(Enchantment other) {
        // Identity comparison: a match returns false without calling super; anything else gets the
        // inherited answer.
        return other != Enchantments.f_44985_ && super.m_5975_(other);
    }
}
