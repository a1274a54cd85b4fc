/*
 * Adds a per-player post-tick hook that calls m_21253_ once a Barrage bow has been drawn long
 * enough, so the shot fires without a manual release.
 */
package com.privadex.benchantments.event;

import com.privadex.benchantments.enchantment.ModEnchantments;

import dev.architectury.event.events.common.TickEvent;

import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

public final class BarrageHandler {
    private BarrageHandler() {
    }

    public static void register() {
        TickEvent.PLAYER_POST.register(player -> {
            // The hook runs every tick for every player, so it returns at the first failed check.
            if (!player.m_6117_()) {
                return;
            }

            ItemStack stack = player.m_21211_();
            if (!(stack.m_41720_() instanceof BowItem)) {
                return;
            }

            // Any Barrage level above zero turns this on, and the level does not change the
            // 20-tick threshold.
            if (EnchantmentHelper.m_44843_(ModEnchantments.BARRAGE.get(), stack) <= 0) {
                return;
            }

            // Release automatically once the bow has been drawn for 20 ticks.
            if (player.m_21252_() >= 20) {
                player.m_21253_();
            }
        });
    }
}
