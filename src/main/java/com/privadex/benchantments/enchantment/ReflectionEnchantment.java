/*
 * Defines a one-level shield enchantment with fixed values for m_6183_ (20) and m_6175_ (50),
 * accepted only on ShieldItem stacks. ModEnchantments registers it under the broad BREAKABLE
 * category for either hand.
 */
package com.privadex.benchantments.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

/**
 * <strong>Reflection</strong> — enchantment for Shields.
 *
 * <h3>Applicability</h3>
 * Primary: shields.
 */
public final class ReflectionEnchantment extends Enchantment {

    /**
     * Receives MAINHAND and OFFHAND, so both hand slots are listed.
     */
    public ReflectionEnchantment(Rarity rarity, EnchantmentCategory category,
                                 EquipmentSlot... slots) {
        super(rarity, category, slots);
    }

    // -----------------------------------------------------------------------
    // Limits
    // -----------------------------------------------------------------------

    @Override
    public int m_6183_(int level) {
        // The level argument is ignored.
        return 20;
    }

    @Override
    public int m_6175_(int level) {
        // Fixed, giving a gap of 30.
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

    /** Applies to shields. */
    @Override
    public boolean m_6081_(ItemStack stack) {
        // Narrows the BREAKABLE category to shields alone; subclasses of ShieldItem also pass.
        return stack.m_41720_() instanceof ShieldItem;
    }
}
