/*
 * Speeds up arrows fired from a bow or crossbow enchanted with Tension by scaling their velocity
 * when the arrow entity is added to the world. The add listener skips when level.m_5776_() is
 * true, skips anything that isn't an AbstractArrow and skips arrows whose owner isn't a
 * LivingEntity. It then takes the higher Tension level of the shooter's two hands, but only from
 * the weapon kind that matches how the arrow was fired.
 */
package com.privadex.benchantments.event;

import com.privadex.benchantments.enchantment.ModEnchantments;

import dev.architectury.event.EventResult;
import dev.architectury.event.events.common.EntityEvent;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;

public final class TensionHandler {
    private TensionHandler() {
    }

    public static void register() {
        EntityEvent.ADD.register(TensionHandler::onEntityAdded);
    }

    private static EventResult onEntityAdded(Entity entity, Level level) {
        if (level.m_5776_() || !(entity instanceof AbstractArrow arrow)) {
            return EventResult.pass();
        }

        if (!(arrow.m_19749_() instanceof LivingEntity shooter)) {
            return EventResult.pass();
        }

        // The arrow's own flag picks whether crossbows or bows are checked, so a Tension bow in
        // the other hand doesn't boost a crossbow shot.
        boolean crossbowShot = arrow.m_36795_();
        int tensionLevel = Math.max(
                getTensionLevel(shooter.m_21205_(), crossbowShot),
                getTensionLevel(shooter.m_21206_(), crossbowShot)
        );

        if (tensionLevel <= 0) {
            return EventResult.pass();
        }

        // The velocity vector is scaled as a whole, so the direction is kept. For example, level 2
        // turns (0, 0, 3) into (0, 0, 4.5).
        arrow.m_20256_(arrow.m_20184_().m_82490_(getSpeedMultiplier(tensionLevel)));
        return EventResult.pass();
    }

    // Only counts the weapon type that matches how the arrow was fired.
    private static int getTensionLevel(ItemStack stack, boolean crossbowShot) {
        boolean matchingWeapon = crossbowShot ? stack.m_41720_() instanceof CrossbowItem : stack.m_41720_() instanceof BowItem;
        if (!matchingWeapon) {
            return 0;
        }

        return EnchantmentHelper.m_44843_(ModEnchantments.TENSION.get(), stack);
    }

    /**
     * Levels above 3 fall to the default of 1.0, so a level 4 stack fires at normal speed. Level 0
     * never reaches this method.
     */
    private static double getSpeedMultiplier(int tensionLevel) {
        return switch (tensionLevel) {
            case 1 -> 1.25;
            case 2 -> 1.5;
            case 3 -> 2.0;
            default -> 1.0;
        };
    }
}
