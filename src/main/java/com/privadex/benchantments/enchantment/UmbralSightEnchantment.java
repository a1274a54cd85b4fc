/*
 * Defines a one-level helmet enchantment with fixed values for m_6183_ (20) and m_6175_ (45).
 * m_6081_ accepts only armor whose m_40402_ reports the HEAD slot. ModEnchantments registers it
 * for the HEAD slot under ARMOR_HEAD.
 */
package com.privadex.benchantments.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

/**
 * <strong>Umbral Sight</strong> — enchantment for Helmets.
 *
 * <h3>Applicability</h3>
 * Primary: Helmets.
 */
public final class UmbralSightEnchantment extends Enchantment {

    /**
     * ModEnchantments passes RARE, ARMOR_HEAD and HEAD.
     */
    public UmbralSightEnchantment(Rarity rarity, EnchantmentCategory category,
                                   EquipmentSlot... slots) {
        super(rarity, category, slots);
    }

    // -----------------------------------------------------------------------
    // Limits
    // -----------------------------------------------------------------------

    /** Minimum enchantability. */
    @Override
    public int m_6183_(int level) {
        // The level argument is ignored.
        return 20;
    }

    /** Maximum enchantability (min + 25). */
    @Override
    public int m_6175_(int level) {
        // Written as a literal rather than derived from m_6183_, so changing the 20 leaves this
        // value where it is.
        return 45;
    }

    /** Umbral Sight supports only 1 level. */
    @Override
    public int m_6586_() {
        // Single level.
        return 1;
    }

    // -----------------------------------------------------------------------
    // Applicability
    // -----------------------------------------------------------------------

    /** Only applies to Helmets. */
    @Override
    public boolean m_6081_(ItemStack stack) {
        // A non-armor stack fails the pattern match and returns false before the slot is compared.
        return stack.m_41720_() instanceof ArmorItem armor
            && armor.m_40402_() == EquipmentSlot.HEAD;
    }
}
