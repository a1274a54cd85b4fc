package com.privadex.benchantments.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TridentItem;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.Enchantments;

/**
 * <strong>Ruin</strong> — enchantment for Tridents.
 *
 * <h3>Gameplay</h3>
 * <ul>
 *   <li>Adds a damage bonus of 0.5 per level plus 0.5, against every mob type.</li>
 *   <li>Supports levels I–V.</li>
 * </ul>
 *
 * <h3>Compatibility</h3>
 * Compatible with all Trident enchantments <em>except</em> Impaling.
 */
public final class RuinEnchantment extends Enchantment {

    public RuinEnchantment(Rarity rarity, EnchantmentCategory category,
                           EquipmentSlot... slots) {
        super(rarity, category, slots);
    }

    // -----------------------------------------------------------------------
    // Damage bonus
    // -----------------------------------------------------------------------

    /**
     * Flat bonus that grows linearly per level, regardless of mob type.
     *
     * @param level Ruin level
     * @param type  mob type of the target
     */
    @Override
    public float m_7335_(int level, MobType type) {
        // Ignores type, so every target gets the same bonus. Level 1 adds 1.0, level 3 adds 2.0,
        // and level 5 adds 3.0.
        return 0.5f * level + 0.5f;
    }

    // -----------------------------------------------------------------------
    // Limits
    // -----------------------------------------------------------------------

    @Override
    public int m_6183_(int level) {
        // Steps of 8 from 5: levels 1 to 5 give 5, 13, 21, 29 and 37.
        return 5 + (level - 1) * 8;
    }

    @Override
    public int m_6175_(int level) {
        // Gap of 20, so level 5 spans 37 to 57.
        return m_6183_(level) + 20;
    }

    /** Ruin allows up to 5 levels. */
    @Override
    public int m_6586_() {
        return 5;
    }

    // -----------------------------------------------------------------------
    // Applicability
    // -----------------------------------------------------------------------

    /** Only applies to Tridents. */
    @Override
    public boolean m_6081_(ItemStack stack) {
        return stack.m_41720_() instanceof TridentItem;
    }

    /**
     * Incompatible with Impaling.  All other enchantments are allowed.
     */
    @Override
    protected boolean m_5975_(Enchantment other) {
        // Reference comparison against one vanilla constant; super still applies its own checks.
        return other != Enchantments.f_44956_
                && super.m_5975_(other);
    }
}
