/*
 * Defines a one-level pickaxe enchantment with fixed values for m_6183_ (25) and m_6175_ (50).
 * m_6081_ accepts only PickaxeItem stacks. m_5975_ refuses any TunnelEnchantment, and
 * TunnelEnchantment refuses LodeEnchantment in the same way, so the pair is rejected whichever
 * side is asked. Both checks must stay in place to keep that symmetry.
 */
package com.privadex.benchantments.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

/**
 * <strong>Lode</strong> — enchantment for Pickaxes.
 *
 * <h3>Applicability</h3>
 * Primary: Pickaxes only (DIGGER category).
 * Incompatible with Tunnel.
 */
public final class LodeEnchantment extends Enchantment {

    /**
     * ModEnchantments passes RARE, DIGGER and MAINHAND.
     */
    public LodeEnchantment(Rarity rarity, EnchantmentCategory category,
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
        return 50;
    }

    @Override
    public int m_6586_() {
        return 1;
    }

    // -----------------------------------------------------------------------
    // Applicability
    // -----------------------------------------------------------------------

    /** Only applies to Pickaxes. */
    @Override
    public boolean m_6081_(ItemStack stack) {
        // Tests the item class, so any subclass of PickaxeItem is accepted as well.
        return stack.m_41720_() instanceof PickaxeItem;
    }

    /** Incompatible with Tunnel (Tunnel is checked from the other side too). */
    @Override
    protected boolean m_5975_(Enchantment other) {
        // Uses instanceof rather than a registry reference, so it matches any TunnelEnchantment
        // instance.
        return !(other instanceof TunnelEnchantment)
            && super.m_5975_(other);
    }
}
