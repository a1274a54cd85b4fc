/*
 * Defines a bow and crossbow enchantment with three levels whose m_6183_ grows by 10 per level and
 * whose m_6175_ stays 25 above it. The item test repeats BarrageEnchantment.supports inline, so a
 * change to one does not carry over to the other.
 */
package com.privadex.benchantments.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

/**
 * <strong>Tension</strong> — enchantment for Bows and Crossbows.
 */
public final class TensionEnchantment extends Enchantment {

    /**
     * ModEnchantments passes RARE, BOW, MAINHAND and OFFHAND.
     */
    public TensionEnchantment(Rarity rarity, EnchantmentCategory category,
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
        // Level 2 gives 20 + 25 = 45.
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
        // Either item class passes, including their subclasses.
        return stack.m_41720_() instanceof BowItem
                || stack.m_41720_() instanceof CrossbowItem;
    }
}
