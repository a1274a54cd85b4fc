/*
 * Keeps one MULTIPLY_TOTAL modifier on the attribute f_22283_ in step with the Cadence level of
 * the player's item, checked on every player post-tick. On the client it also adds a blue tooltip
 * line with the percentage. Both paths use getLevel, which gives 0 for items that
 * CadenceEnchantment.supports rejects, and the shared level-to-percent table in getBonusPercent.
 */
package com.privadex.benchantments.event;

import com.privadex.benchantments.enchantment.CadenceEnchantment;
import com.privadex.benchantments.enchantment.ModEnchantments;

import dev.architectury.event.events.client.ClientTooltipEvent;
import dev.architectury.event.events.common.TickEvent;
import dev.architectury.platform.Platform;
import dev.architectury.utils.Env;

import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

public final class CadenceHandler {
    /**
     * The UUID is fixed so that later ticks can find, compare and remove the modifier added on an
     * earlier tick.
     */
    private static final UUID ATTACK_SPEED_MODIFIER_ID = UUID.fromString("b342bdb4-9de1-4ea5-b095-8e5de372ea74");

    private CadenceHandler() {
    }

    public static void register() {
        TickEvent.PLAYER_POST.register(player -> {
            AttributeInstance attack = player.m_21051_(Attributes.f_22283_);
            // A player without this attribute instance gets no bonus and no change.
            if (attack == null) {
                return;
            }

            int lvl = getLevel(player.m_21205_());
            AttributeModifier existing = attack.m_22111_(ATTACK_SPEED_MODIFIER_ID);
            double expected = getBonus(lvl);

            // Removes a stale modifier when Cadence is gone or its level changed. For example,
            // going from level 1 (0.25) to level 3 (1.0) fails the equality test, because the
            // stored amount was produced by the same getBonus division.
            if (existing != null && (lvl == 0 || existing.m_22218_() != expected)) {
                attack.m_22120_(ATTACK_SPEED_MODIFIER_ID);
                // Cleared so the next block adds the modifier back with the new amount.
                existing = null;
            }

            // Adds only when no modifier is present, so an unchanged level leaves the existing
            // modifier alone from tick to tick.
            if (lvl > 0 && existing == null) {
                // MULTIPLY_TOTAL scales the final attribute value by (1 + amount), so level 3
                // doubles it and level 1 multiplies it by 1.25.
                attack.m_22118_(new AttributeModifier(
                        ATTACK_SPEED_MODIFIER_ID,
                        "B'Enchantments Cadence attack speed bonus",
                        expected,
                        AttributeModifier.Operation.MULTIPLY_TOTAL
                ));
            }
        });

        // The tooltip uses a client event, so it is hooked up only when running in the client
        // environment.
        if (Platform.getEnvironment() == Env.CLIENT) {
            registerTooltip();
        }
    }

    private static void registerTooltip() {
        ClientTooltipEvent.ITEM.register((stack, lines, flag) -> {
            int lvl = getLevel(stack);
            if (lvl <= 0) {
                return;
            }

            lines.add(
                    Component.m_237110_("tooltip.benchantments.cadence.attack_speed", getBonusPercent(lvl))
                            .m_130940_(ChatFormatting.BLUE)
            );
        });
    }

    /**
     * Returns 0 for stacks outside CadenceEnchantment.supports, even if they carry the
     * enchantment, so both the modifier and the tooltip are dropped.
     */
    private static int getLevel(ItemStack stack) {
        if (!CadenceEnchantment.supports(stack)) {
            return 0;
        }
        return EnchantmentHelper.m_44843_(ModEnchantments.CADENCE.get(), stack);
    }

    /**
     * Turns the percent into a fraction; for example, level 2 gives 50, which becomes 0.5.
     */
    private static double getBonus(int lvl) {
        return getBonusPercent(lvl) / 100.0D;
    }

    /**
     * Levels outside 1 to 3 map to 0 percent.
     */
    private static int getBonusPercent(int lvl) {
        return switch (lvl) {
            case 1 -> 25;
            case 2 -> 50;
            case 3 -> 100;
            default -> 0;
        };
    }
}
