/*
 * Keeps a hidden effect on a player whose helmet carries Umbral Sight, and removes it once the
 * enchantment is gone. On each server-side player tick it re-applies a 220-tick instance when the
 * effect is missing, or when this handler's own instance has fallen to 210 ticks or less.
 * ENCHANTMENT_EFFECT_PLAYERS records who received it, so removal runs once per player and only for
 * players this handler served. Quitting clears the entry.
 */
package com.privadex.benchantments.event;

import com.privadex.benchantments.enchantment.ModEnchantments;

import dev.architectury.event.events.common.PlayerEvent;
import dev.architectury.event.events.common.TickEvent;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

public final class UmbralSightHandler {
    private static final int EFFECT_DURATION = 220;
    /**
     * Refreshing at 210 keeps the remaining time between 210 and 220 ticks, so the effect never
     * lapses while the helmet is worn.
     */
    private static final int REFRESH_AT = EFFECT_DURATION - 10;
    private static final Set<UUID> ENCHANTMENT_EFFECT_PLAYERS = new HashSet<>();

    private UmbralSightHandler() {
    }

    public static void register() {
        TickEvent.PLAYER_POST.register(UmbralSightHandler::tickPlayer);
        PlayerEvent.PLAYER_QUIT.register(player -> ENCHANTMENT_EFFECT_PLAYERS.remove(player.m_20148_()));
    }

    private static void tickPlayer(Player player) {
        if (player.m_9236_().m_5776_()) {
            return;
        }

        UUID playerId = player.m_20148_();
        ItemStack helmet = player.m_6844_(EquipmentSlot.HEAD);
        boolean hasEnchantment = EnchantmentHelper.m_44843_(ModEnchantments.UMBRAL_SIGHT.get(), helmet) > 0;
        MobEffectInstance currentEffect = player.m_21124_(MobEffects.f_19611_);

        if (hasEnchantment) {
            ENCHANTMENT_EFFECT_PLAYERS.add(playerId);
            // An instance from another source that fails isEnchantmentEffect is never overwritten.
            // For example, an amplifier 1 effect keeps running.
            if (currentEffect == null || (isEnchantmentEffect(currentEffect) && currentEffect.m_19557_() <= REFRESH_AT)) {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19611_, EFFECT_DURATION, 0, true, false, false));
            }
            return;
        }

        // remove() returns false for players not in the set, so the effect is stripped once, right
        // after the enchantment is lost, and only if it still matches this handler's flags.
        if (ENCHANTMENT_EFFECT_PLAYERS.remove(playerId) && isEnchantmentEffect(currentEffect)) {
            player.m_21195_(MobEffects.f_19611_);
        }
    }

    // Matches the hidden ambient effect this handler applies, so effects from other sources are left alone.
    private static boolean isEnchantmentEffect(MobEffectInstance effect) {
        // The duration cap rejects a longer effect with the same flags, such as a 600-tick
        // instance, so it is treated as coming from elsewhere.
        return effect != null
                && effect.m_19564_() == 0
                && effect.m_19571_()
                && !effect.m_19572_()
                && !effect.m_19575_()
                && effect.m_19557_() <= EFFECT_DURATION;
    }
}
