/*
 * Calls down lightning on a living entity hurt by a thrown trident whose item carries the Tempest
 * enchantment. The hurt listener from register() only acts in a ServerLevel. It reads the
 * enchantment from the trident's item stack, spawns a bolt at the victim's position and credits it
 * to the thrower when that is a ServerPlayer. The damage itself is never changed, since every path
 * returns pass().
 */
package com.privadex.benchantments.event;

import com.privadex.benchantments.enchantment.ModEnchantments;

import dev.architectury.event.EventResult;
import dev.architectury.event.events.common.EntityEvent;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrownTrident;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

public final class TempestHandler {
    /**
     * Entry in the trident's saved data that holds its item stack. getTridentStack also requires
     * it to be tag type 10, the NBT compound type.
     */
    private static final String TRIDENT_DATA_KEY = "Trident";

    private TempestHandler() {
    }

    public static void register() {
        EntityEvent.LIVING_HURT.register(TempestHandler::onLivingHurt);
    }

    private static EventResult onLivingHurt(LivingEntity entity, DamageSource source, float amount) {
        if (!(entity.m_9236_() instanceof ServerLevel level)) {
            return EventResult.pass();
        }

        if (!(source.m_7640_() instanceof ThrownTrident trident)) {
            return EventResult.pass();
        }

        ItemStack tridentStack = getTridentStack(trident);
        // An empty stack from getTridentStack gives level 0 here, so a trident whose data lacks
        // the item never summons lightning.
        if (EnchantmentHelper.m_44843_(ModEnchantments.TEMPEST.get(), tridentStack) <= 0) {
            return EventResult.pass();
        }

        LightningBolt lightning = EntityType.f_20465_.m_20615_(level);
        // Creating the bolt can return null, and then nothing spawns.
        if (lightning == null) {
            return EventResult.pass();
        }

        lightning.m_20219_(entity.m_20182_());
        if (trident.m_19749_() instanceof ServerPlayer player) {
            lightning.m_20879_(player);
        }

        level.m_7967_(lightning);
        return EventResult.pass();
    }

    // The thrown trident's item is only reachable through its saved entity data.
    private static ItemStack getTridentStack(ThrownTrident trident) {
        // Writes the whole entity into a fresh tag just to read one entry back, so this full save
        // runs on every Tempest candidate hit.
        CompoundTag tag = trident.m_20240_(new CompoundTag());
        if (!tag.m_128425_(TRIDENT_DATA_KEY, 10)) {
            // A missing or wrong-typed entry gives the empty stack instead of null, which callers
            // can pass straight to the enchantment lookup.
            return ItemStack.f_41583_;
        }
        return ItemStack.m_41712_(tag.m_128469_(TRIDENT_DATA_KEY));
    }
}
