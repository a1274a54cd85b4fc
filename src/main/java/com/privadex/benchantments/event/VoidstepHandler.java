/*
 * Lets a player wearing leggings with Voidstep dodge certain hits while moving, at most once per
 * 200 ticks. The hurt listener checks the leggings, the damage type, player.m_21275_(source) and
 * the player's horizontal movement this tick. It then checks the per-player cooldown in
 * NEXT_READY_TICK. A dodge records the next ready tick, plays particles and a sound, and cancels
 * the damage. Quitting clears the player's entry.
 */
package com.privadex.benchantments.event;

import com.privadex.benchantments.enchantment.ModEnchantments;

import dev.architectury.event.EventResult;
import dev.architectury.event.events.common.EntityEvent;
import dev.architectury.event.events.common.PlayerEvent;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.phys.Vec3;

public final class VoidstepHandler {
    /**
     * 20 × 10 = 200 ticks between dodges.
     */
    private static final long COOLDOWN_TICKS = 20L * 10L;
    /**
     * Compared against a squared distance, so the player must move at least 0.05 blocks
     * horizontally in the tick, since 0.05² = 0.0025.
     */
    private static final double MINIMUM_HORIZONTAL_SPEED_SQUARED = 0.0025D;
    /**
     * A player with no entry is ready to dodge. Entries are removed on quit.
     */
    private static final Map<UUID, Long> NEXT_READY_TICK = new ConcurrentHashMap<>();

    private VoidstepHandler() {
    }

    public static void register() {
        EntityEvent.LIVING_HURT.register(VoidstepHandler::onLivingHurt);
        PlayerEvent.PLAYER_QUIT.register(player -> NEXT_READY_TICK.remove(player.m_20148_()));
    }

    private static EventResult onLivingHurt(LivingEntity entity, DamageSource source, float amount) {
        if (!(entity instanceof Player player) || player.m_9236_().m_5776_()) {
            return EventResult.pass();
        }

        ItemStack leggings = player.m_6844_(EquipmentSlot.LEGS);
        if (EnchantmentHelper.m_44843_(ModEnchantments.VOIDSTEP.get(), leggings) <= 0) {
            return EventResult.pass();
        }

        if (!isDodgableAttack(source)) {
            return EventResult.pass();
        }

        // When player.m_21275_(source) is true, the hit is not dodged and no cooldown is spent.
        // The server moves a walking player by position, so its speed is how far it went this tick.
        if (player.m_21275_(source) || new Vec3(player.m_20185_() - player.f_19854_, 0.0D,
                player.m_20189_() - player.f_19856_).m_165925_() < MINIMUM_HORIZONTAL_SPEED_SQUARED) {
            return EventResult.pass();
        }

        long now = player.m_9236_().m_46467_();
        // With no entry the default 0 makes any time ready. An equal time also counts: a dodge at
        // 1000 allows the next one at 1200.
        if (now < NEXT_READY_TICK.getOrDefault(player.m_20148_(), 0L)) {
            return EventResult.pass();
        }

        // The cooldown is set only after every check has passed, so a failed check never spends
        // it.
        NEXT_READY_TICK.put(player.m_20148_(), now + COOLDOWN_TICKS);
        playActivationEffects((ServerLevel) player.m_9236_(), player);
        // Cancels the incoming damage.
        return EventResult.interruptFalse();
    }

    private static boolean isDodgableAttack(DamageSource source) {
        // Damage in DamageTypeTags.f_268415_ is excluded even if it also matches the checks below.
        if (source.m_269533_(DamageTypeTags.f_268415_)) {
            return false;
        }

        // A hit is accepted if it is in tag f_268524_ or is one of four listed damage types;
        // anything else is taken normally.
        return source.m_269533_(DamageTypeTags.f_268524_)
                || source.m_276093_(DamageTypes.f_268566_)
                || source.m_276093_(DamageTypes.f_268511_)
                || source.m_276093_(DamageTypes.f_268464_)
                || source.m_276093_(DamageTypes.f_268656_);
    }

    private static void playActivationEffects(ServerLevel level, Player player) {
        double x = player.m_20185_();
        // Particles start 0.15 above the player's y, while the sound plays at the unshifted
        // height.
        double y = player.m_20186_() + 0.15D;
        double z = player.m_20189_();

        level.m_8767_(ParticleTypes.f_123760_, x, y, z, 18, 0.35D, 0.15D, 0.35D, 0.05D);
        level.m_6263_(null, x, player.m_20186_(), z, SoundEvents.f_11852_, SoundSource.PLAYERS, 0.65F, 1.35F);
    }
}
