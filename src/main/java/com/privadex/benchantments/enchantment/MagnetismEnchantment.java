/*
 * Defines a chestplate enchantment with three levels whose m_6183_ grows by 10 per level and whose
 * m_6175_ stays 25 above it. m_6081_ accepts only armor whose m_40402_ reports the CHEST slot.
 */
package com.privadex.benchantments.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

/**
 * <strong>Magnetism</strong> — enchantment for Chestplates.
 *
 * <h3>Applicability</h3>
 * Primary: Chestplates only (ARMOR_CHEST category).
 */
public final class MagnetismEnchantment extends Enchantment {

    /**
     * ModEnchantments passes RARE, ARMOR_CHEST and CHEST.
     */
    public MagnetismEnchantment(Rarity rarity, EnchantmentCategory category,
                                EquipmentSlot... slots) {
        super(rarity, category, slots);
    }

    // -----------------------------------------------------------------------
    // Limits
    // -----------------------------------------------------------------------

    @Override
    public int m_6183_(int level) {
        // Level 1 gives 10, level 2 gives 20 and level 3 gives 30.
        return 10 + (level - 1) * 10;
    }

    @Override
    public int m_6175_(int level) {
        // Adds 25, giving 35, 45 and 55 for levels 1 to 3.
        return m_6183_(level) + 25;
    }

    @Override
    public int m_6586_() {
        // Level 3 is the cap.
        return 3;
    }

    // -----------------------------------------------------------------------
    // Applicability
    // -----------------------------------------------------------------------

    @Override
    public boolean m_6081_(ItemStack stack) {
        // A non-armor item fails the pattern match and returns false before the slot is read.
        return stack.m_41720_() instanceof ArmorItem armor
                && armor.m_40402_() == EquipmentSlot.CHEST;
    }
}
