/*
 * Drops a head item when an entity is killed by a player whose main-hand stack is supported by
 * TrophyEnchantment and carries Trophy. The death listener first checks the level and a game rule.
 * It then requires source.m_7640_() to be a Player and reads that player's main-hand stack.
 * findHead maps the victim to a head stack: player victims get a named head, six entity types get
 * fixed items, and any other type goes to a registry lookup. An empty result means nothing drops.
 */
package com.privadex.benchantments.event;

import com.privadex.benchantments.enchantment.ModEnchantments;
import com.privadex.benchantments.enchantment.TrophyEnchantment;

import dev.architectury.event.EventResult;
import dev.architectury.event.events.common.EntityEvent;

import java.util.Optional;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.GameRules;

public final class TrophyHandler {
    private TrophyHandler() {
    }

    public static void register() {
        EntityEvent.LIVING_DEATH.register(TrophyHandler::onLivingDeath);
    }

    private static EventResult onLivingDeath(LivingEntity entity, DamageSource source) {
        // Nothing drops when level.m_5776_() is true or when the game rule GameRules.f_46135_ is
        // off.
        if (entity.m_9236_().m_5776_() || !entity.m_9236_().m_46469_().m_46207_(GameRules.f_46135_)) {
            return EventResult.pass();
        }

        // Only a Player returned by source.m_7640_() counts; any other entity there, or none,
        // gives no head.
        if (!(source.m_7640_() instanceof Player player)) {
            return EventResult.pass();
        }

        ItemStack stack = player.m_21205_();
        // supports() is checked before the enchantment level, so an enchanted stack of an
        // unsupported kind still gives nothing.
        if (!TrophyEnchantment.supports(stack) || EnchantmentHelper.m_44843_(ModEnchantments.TROPHY.get(), stack) <= 0) {
            return EventResult.pass();
        }

        ItemStack head = findHead(entity);
        if (!head.m_41619_()) {
            entity.m_5552_(head, 0.5F);
        }

        return EventResult.pass();
    }

    private static ItemStack findHead(LivingEntity entity) {
        if (entity instanceof Player player) {
            ItemStack head = new ItemStack(Items.f_42680_);
            // A player victim gets Items.f_42680_ with a SkullOwner compound that NbtUtils writes
            // from player.m_36316_(), which ties the head to that player.
            head.m_41784_().m_128365_("SkullOwner", NbtUtils.m_129230_(new CompoundTag(), player.m_36316_()));
            return head;
        }

        // Each of these six types maps to one fixed item; any other type falls through to
        // findModdedHead.
        EntityType<?> type = entity.m_6095_();
        if (type == EntityType.f_20497_) {
            return new ItemStack(Items.f_42679_);
        }
        if (type == EntityType.f_20524_) {
            return new ItemStack(Items.f_42678_);
        }
        if (type == EntityType.f_20501_) {
            return new ItemStack(Items.f_42681_);
        }
        if (type == EntityType.f_20558_) {
            return new ItemStack(Items.f_42682_);
        }
        if (type == EntityType.f_20511_) {
            return new ItemStack(Items.f_260451_);
        }
        if (type == EntityType.f_20565_) {
            return new ItemStack(Items.f_42683_);
        }

        return findModdedHead(type);
    }

    // Looks for a block item named after the entity with a "_head" or "_skull" suffix.
    private static ItemStack findModdedHead(EntityType<?> type) {
        // For example, an entity id example:golem is tried as example:golem_head and then as
        // example:golem_skull. The first one that exists as a BlockItem wins.
        ResourceLocation entityId = BuiltInRegistries.f_256780_.m_7981_(type);
        for (String suffix : new String[]{"_head", "_skull"}) {
            ResourceLocation headId = new ResourceLocation(entityId.m_135827_(), entityId.m_135815_() + suffix);
            Optional<Item> headItem = BuiltInRegistries.f_257033_.m_6612_(headId);
            // An item that exists but isn't a BlockItem is skipped, so a plain item with a
            // matching name never drops.
            if (headItem.isPresent() && headItem.get() instanceof BlockItem) {
                return new ItemStack(headItem.get());
            }
        }
        // Neither suffix matched, so onLivingDeath drops nothing for this entity.
        return ItemStack.f_41583_;
    }
}
