/*
 * Handles the living-hurt event for a server-side player whose m_21211_ stack carries Reflection,
 * when the damage source's direct entity is an arrow and m_21275_ accepts the source. The arrow is
 * sent back toward its shooter, or straight back if there is none. The player is then passed to
 * the arrow's m_5602_, and the stack takes one point of damage. Every path returns pass.
 */
package com.privadex.benchantments.event;

import com.privadex.benchantments.enchantment.ModEnchantments;

import dev.architectury.event.EventResult;
import dev.architectury.event.events.common.EntityEvent;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.phys.Vec3;

public final class ReflectionHandler {
    /**
     * A negative value, so the division below reverses the vector once.
     */
    private static final double VANILLA_ARROW_BOUNCE_FACTOR = -0.1D;

    private ReflectionHandler() {
    }

    public static void register() {
        EntityEvent.LIVING_HURT.register(ReflectionHandler::onLivingHurt);
    }

    private static EventResult onLivingHurt(LivingEntity entity, DamageSource source, float amount) {
        if (!(entity instanceof Player player) || player.m_9236_().m_5776_()) {
            return EventResult.pass();
        }

        // Reflection is read only from the m_21211_ stack.
        ItemStack stack = player.m_21211_();
        if (EnchantmentHelper.m_44843_(ModEnchantments.REFLECTION.get(), stack) <= 0) {
            return EventResult.pass();
        }

        if (!(source.m_7640_() instanceof AbstractArrow)) {
            return EventResult.pass();
        }

        if (!player.m_21275_(source)) {
            return EventResult.pass();
        }

        AbstractArrow arrow = (AbstractArrow) source.m_7640_();
        Vec3 incoming = arrow.m_20184_();
        double speed = incoming.m_82553_();
        // An almost motionless arrow has no usable direction, so it is left alone.
        if (speed < 0.0001D) {
            return EventResult.pass();
        }

        Entity owner = source.m_7639_();
        Vec3 bounceDirection;
        // Falls back to reversing the incoming motion when there is no shooter, when the player
        // shot the arrow, or when the shooter fails m_6084_.
        if (owner == null || owner == player || !owner.m_6084_()) {
            bounceDirection = incoming.m_82490_(-1.0D);
        } else {
            // Aim the reflected arrow back at its shooter.
            bounceDirection = owner.m_146892_().m_82546_(arrow.m_20182_());
        }

        // Also reverses when the arrow is at the shooter's m_146892_ point, since a vector that
        // short cannot be normalised.
        if (bounceDirection.m_82556_() < 1.0E-7D) {
            bounceDirection = incoming.m_82490_(-1.0D);
        }

        // Divide by the bounce factor applied to blocked arrows, so the arrow ends up
        // moving along the bounce direction at its incoming speed.
        Vec3 reflected = bounceDirection.m_82541_().m_82490_(speed / VANILLA_ARROW_BOUNCE_FACTOR);
        // Worked example: at speed 3.0, the vector set here has length 30 and points opposite the
        // bounce direction; after the −0.1 factor it becomes 3.0 along that direction.
        arrow.m_20256_(reflected);
        // The owner is reassigned only after the new velocity has been set.
        arrow.m_5602_(player);
        // Costs 1 point through m_41622_; its callback calls m_21190_ with the entity's m_7655_.
        stack.m_41622_(1, player, livingEntity -> livingEntity.m_21190_(livingEntity.m_7655_()));
        // Pass lets the normal hurt handling go ahead, which the bounce-factor scaling above
        // depends on.
        return EventResult.pass();
    }
}
