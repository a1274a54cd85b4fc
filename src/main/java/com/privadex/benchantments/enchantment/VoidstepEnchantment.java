/*
 * Defines a one-level leggings enchantment with fixed values for m_6183_ (25) and m_6175_ (55),
 * accepted only on armor whose m_40402_ reports the LEGS slot. ModEnchantments registers it
 * VERY_RARE.
 */
package com.privadex.benchantments.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

/**
 * <strong>Voidstep</strong> — enchantment for Leggings.
 *
 * <h3>Applicability</h3>
 * Primary: Leggings.
 */
public final class VoidstepEnchantment extends Enchantment {

    /**
     * ModEnchantments passes VERY_RARE, ARMOR_LEGS and LEGS.
     */
    public VoidstepEnchantment(Rarity rarity, EnchantmentCategory category,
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
        // Non-armor stacks fail the pattern match, and armor for any other slot fails the LEGS
        // comparison.
        return stack.m_41720_() instanceof ArmorItem armor
                && armor.m_40402_() == EquipmentSlot.LEGS;
    }
}
