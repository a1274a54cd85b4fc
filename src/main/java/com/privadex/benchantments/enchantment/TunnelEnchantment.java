/*
 * Defines a pickaxe enchantment with two levels, where m_6183_ rises by 15 per level and m_6175_
 * stays 20 above it. m_6081_ accepts only PickaxeItem stacks. m_5975_ refuses any LodeEnchantment,
 * which mirrors the check in LodeEnchantment, so the two never combine from either direction.
 */
package com.privadex.benchantments.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

/**
 * <strong>Tunnel</strong> — enchantment for Pickaxes.
 *
 * <h3>Applicability</h3>
 * Primary: Pickaxes only (DIGGER category).
 * Incompatible with Lode.
 */
public final class TunnelEnchantment extends Enchantment {

    /**
     * ModEnchantments passes RARE, DIGGER and MAINHAND.
     */
    public TunnelEnchantment(Rarity rarity, EnchantmentCategory category,
                             EquipmentSlot... slots) {
        super(rarity, category, slots);
    }

    // -----------------------------------------------------------------------
    // Limits
    // -----------------------------------------------------------------------

    /** Minimum enchantability. */
    @Override
    public int m_6183_(int level) {
        // Level 1 gives 15 and level 2 gives 30.
        return 15 + (level - 1) * 15;
    }

    /** Maximum enchantability (min + 20). */
    @Override
    public int m_6175_(int level) {
        // Gives 35 for level 1 and 50 for level 2.
        return m_6183_(level) + 20;
    }

    /** Tunnel supports up to 2 levels. */
    @Override
    public int m_6586_() {
        // Two levels, matching the two rows worked above.
        return 2;
    }

    // -----------------------------------------------------------------------
    // Applicability
    // -----------------------------------------------------------------------

    /** Only applies to Pickaxes. */
    @Override
    public boolean m_6081_(ItemStack stack) {
        // Tests the item class, so any PickaxeItem subclass is accepted too.
        return stack.m_41720_() instanceof PickaxeItem;
    }

    /** Incompatible with Lode. */
    @Override
    protected boolean m_5975_(Enchantment other) {
        // instanceof matches any LodeEnchantment instance, not only the registered one.
        return !(other instanceof LodeEnchantment)
            && super.m_5975_(other);
    }
}
