/*
 * On each player post-tick on the server, pulls nearby item entities and experience orbs toward a
 * player whose chest-slot item carries Magnetism. The search box grows with the enchantment level.
 * Each entity's motion is damped and then pushed toward the player, with a pull that also grows
 * with the level. Items are taken only when m_19749_ is null or is the player; orbs are taken
 * without that filter.
 */
package com.privadex.benchantments.event;

import com.privadex.benchantments.enchantment.ModEnchantments;

import dev.architectury.event.events.common.TickEvent;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public final class MagnetismHandler {
    private MagnetismHandler() {
    }

    public static void register() {
        TickEvent.PLAYER_POST.register(player -> {
            // Skips client-side levels, and players for whom m_5833_ is true or m_6084_ is false.
            if (player.m_9236_().m_5776_() || player.m_5833_() || !player.m_6084_()) {
                return;
            }

            ItemStack chest = player.m_6844_(EquipmentSlot.CHEST);
            int level = EnchantmentHelper.m_44843_(ModEnchantments.MAGNETISM.get(), chest);
            if (level <= 0) {
                return;
            }

            double radius = getRadius(level);
            // Grows the player's box by radius on every axis, so the reach is a cube rather than a
            // sphere.
            AABB area = player.m_20191_().m_82400_(radius);
            ServerLevel serverLevel = (ServerLevel) player.m_9236_();

            // Items whose m_19749_ is another entity are left where they are.
            serverLevel.m_45976_(ItemEntity.class, area)
                    .stream()
                    .filter(item -> item.m_19749_() == null || item.m_19749_() == player)
                    .forEach(item -> attract(player, item, level));

            serverLevel.m_45976_(ExperienceOrb.class, area)
                    .forEach(orb -> attract(player, orb, level));
        });
    }

    /**
     * Level 1 gives 5, level 2 gives 8, and any other level, including levels above 3, gives 12.
     */
    private static double getRadius(int level) {
        return switch (level) {
            case 1 -> 5.0D;
            case 2 -> 8.0D;
            default -> 12.0D;
        };
    }

    private static void attract(Player player, Entity entity, int level) {
        // The pull aims 0.75 above the player's position.
        Vec3 target = player.m_20182_().m_82520_(0.0D, 0.75D, 0.0D);
        Vec3 diff = target.m_82546_(entity.m_20182_());
        // No pull once the squared distance is below 0.25, that is, within 0.5 blocks of the
        // target.
        if (diff.m_82556_() < 0.25D) {
            return;
        }

        // Keeps 60% of the current motion and adds a unit vector toward the target scaled by 0.12
        // + 0.03 × level: 0.15 at level 1 and 0.21 at level 3. If nothing else acted on the
        // entity, repeating this each tick would settle at pull / 0.4, for example 0.375 at level
        // 1.
        Vec3 delta = entity.m_20184_().m_82490_(0.6D).m_82549_(diff.m_82541_().m_82490_(0.12D + level * 0.03D));
        entity.m_20256_(delta);
    }
}
