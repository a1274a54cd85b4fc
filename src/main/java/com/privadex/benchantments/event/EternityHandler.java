/*
 * Gives Eternity three hooks. A server-side post-tick pass over the player's inventory calls
 * m_41721_(0) on each Eternity stack for which m_41768_ is true. An extra pool on one built-in
 * loot table can yield an Items.f_42517_ enchanted with Eternity at level 1. On the client,
 * enchanted stacks get a blue tooltip line.
 */
package com.privadex.benchantments.event;

import com.privadex.benchantments.enchantment.ModEnchantments;

import dev.architectury.event.events.client.ClientTooltipEvent;
import dev.architectury.event.events.common.LootEvent;
import dev.architectury.event.events.common.TickEvent;
import dev.architectury.platform.Platform;
import dev.architectury.utils.Env;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.SetEnchantmentsFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

public final class EternityHandler {
    /**
     * The chance that the added pool yields its item: 0.025, or 1 in 40.
     */
    private static final float ANCIENT_CITY_CHANCE = 0.025f;

    private EternityHandler() {
    }

    public static void register() {
        TickEvent.PLAYER_POST.register(player -> {
            // Returns when m_5776_ is true, the same check the other handlers make before treating
            // the level as a ServerLevel.
            if (player.m_9236_().m_5776_()) {
                return;
            }

            // Checks every slot index below m_6643_ on every tick, so any inventory stack that
            // matches is reset within one tick.
            for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
                ItemStack stack = player.m_150109_().m_8020_(i);
                // The m_41768_ test comes first, so the enchantment lookup only runs for stacks
                // that pass it.
                if (!stack.m_41768_()) {
                    continue;
                }

                if (EnchantmentHelper.m_44843_(ModEnchantments.ETERNITY.get(), stack) > 0) {
                    stack.m_41721_(0);
                }
            }
        });

        LootEvent.MODIFY_LOOT_TABLE.register((manager, id, context, builtin) -> {
            // Only the table with id BuiltInLootTables.f_230876_ is changed; every other table is
            // left as loaded.
            if (!BuiltInLootTables.f_230876_.equals(id)) {
                return;
            }

            // One constant roll gated by ANCIENT_CITY_CHANCE with a single entry, so each
            // generation adds either one enchanted item or nothing.
            context.addPool(LootPool.m_79043_()
                    .m_165133_(ConstantValue.m_165692_(1.0f))
                    .m_79080_(LootItemRandomChanceCondition.m_81927_(ANCIENT_CITY_CHANCE))
                    .m_79076_(LootItem.m_79579_(Items.f_42517_)
                            .m_79078_(new SetEnchantmentsFunction.Builder()
                                    .m_165374_(ModEnchantments.ETERNITY.get(), ConstantValue.m_165692_(1.0f))))
            );
        });

        // The tooltip hook relies on a client-only event, so it is registered only in the client
        // environment.
        if (Platform.getEnvironment() == Env.CLIENT) {
            registerTooltip();
        }
    }

    private static void registerTooltip() {
        ClientTooltipEvent.ITEM.register((stack, lines, flag) -> {
            // Any Eternity level adds the same single line.
            if (EnchantmentHelper.m_44843_(ModEnchantments.ETERNITY.get(), stack) > 0) {
                lines.add(Component.m_237115_("tooltip.benchantments.eternity.indestructible")
                        .m_130940_(ChatFormatting.BLUE));
            }
        });
    }
}
