/*
 * Shared test fixture: registers the vanilla items the tests use, starts the mod at most once per
 * JVM through Launcher's fabric path, and builds enchanted stacks and players placed in a level.
 * The items register when the class is first initialised. assertStarted checks that a start
 * produced the enchantment ids, the listeners on each event and the mixin-merged methods, each
 * list in its exact order, with tooltip listeners only on the client.
 */
package com.privadex.benchantments;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.architectury.event.Event;
import dev.architectury.event.events.client.ClientTooltipEvent;
import dev.architectury.event.events.common.BlockEvent;
import dev.architectury.event.events.common.EntityEvent;
import dev.architectury.event.events.common.LootEvent;
import dev.architectury.event.events.common.PlayerEvent;
import dev.architectury.event.events.common.TickEvent;
import dev.architectury.registry.registries.RegistrySupplier;
import dev.architectury.utils.Env;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import loader.Launcher;

import com.mojang.authlib.GameProfile;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.TridentItem;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.transformer.meta.MixinMerged;

/** Starts the mod once per JVM through the loader stand-in, and checks what a start registers. */
public final class Game {
    /**
     * Items are registered under vanilla ids. The pickaxe is a PickaxeItem, while the axe and
     * sword are plain Items told apart by tag. RulesTest shows tunnel and lode refuse a plain Item
     * that only carries the pickaxe tag, while ember accepts it.
     */
    public static final Item PICKAXE = Items.register("minecraft:iron_pickaxe", new PickaxeItem(250, ItemTags.f_271360_));
    public static final Item AXE = Items.register("minecraft:iron_axe", new Item(250, ItemTags.f_271207_));
    public static final Item SWORD = Items.register("minecraft:iron_sword", new Item(250, ItemTags.f_271388_));
    public static final Item HELMET = Items.register("minecraft:iron_helmet", new ArmorItem(EquipmentSlot.HEAD, 165));
    public static final Item CHESTPLATE = Items.register("minecraft:iron_chestplate", new ArmorItem(EquipmentSlot.CHEST, 240));
    public static final Item LEGGINGS = Items.register("minecraft:iron_leggings", new ArmorItem(EquipmentSlot.LEGS, 225));
    public static final Item SHIELD = Items.register("minecraft:shield", new ShieldItem());
    public static final Item BOW = Items.register("minecraft:bow", new BowItem());
    public static final Item CROSSBOW = Items.register("minecraft:crossbow", new CrossbowItem());
    public static final Item TRIDENT = Items.register("minecraft:trident", new TridentItem());
    /**
     * STICK carries no tag; tests use it as an item that trophy, cadence, umbral sight and
     * eternity refuse.
     */
    public static final Item STICK = Items.register("minecraft:stick", new Item(0));
    /**
     * Read and written only inside the synchronized start.
     */
    private static boolean started;

    private Game() {
    }

    /**
     * The first caller's side is the one used; later calls, with any side, do nothing. If
     * Launcher.start throws, started stays false and the next call tries again.
     */
    public static synchronized void start(Env side) throws Exception {
        if (!started) {
            Launcher.start("fabric", side, null);
            started = true;
        }
    }

    /** A stack of the item carrying the enchantment at the level. */
    public static ItemStack stack(Item item, RegistrySupplier<Enchantment> enchantment, int level) {
        ItemStack stack = new ItemStack(item);
        stack.enchant(enchantment.get(), level);
        return stack;
    }

    /** A player added to the level at the position. */
    public static ServerPlayer player(ServerLevel level, Vec3 position) {
        // Each player gets a random UUID so several can share a level. All share one profile name,
        // which the trophy test reads back.
        ServerPlayer player = new ServerPlayer(level, new GameProfile(UUID.randomUUID(), "Steve"));
        player.m_146884_(position);
        // Adding the player to the level puts it in level.entities, where the tests and the ticks
        // find it.
        level.m_7967_(player);
        return player;
    }

    public static void assertStarted(Env side) {
        // The expected ids are in registration order and must match exactly, so a new enchantment
        // has to be added here in its place.
        assertEquals(List.of("tunnel", "lode", "umbral_sight", "cadence", "eternity", "ember", "magnetism", "reflection",
                        "tension", "voidstep", "trophy", "barrage", "tempest", "ruin"),
                BuiltInRegistries.ENCHANTMENT.entries().keySet().stream()
                        .filter(id -> id.m_135827_().equals("benchantments")).map(ResourceLocation::m_135815_).toList());
        // Each listener list is compared in order, so the handlers on one event must keep their
        // registration order.
        assertListeners(BlockEvent.BREAK, "TunnelBreakHandler", "LodeBreakHandler");
        assertListeners(TickEvent.PLAYER_POST, "UmbralSightHandler", "CadenceHandler", "EternityHandler",
                "MagnetismHandler", "BarrageHandler");
        assertListeners(PlayerEvent.PLAYER_QUIT, "UmbralSightHandler", "VoidstepHandler");
        assertListeners(EntityEvent.LIVING_HURT, "ReflectionHandler", "VoidstepHandler", "TempestHandler");
        assertListeners(EntityEvent.ADD, "TensionHandler");
        assertListeners(EntityEvent.LIVING_DEATH, "TrophyHandler");
        assertListeners(LootEvent.MODIFY_LOOT_TABLE, "EternityHandler");
        // On the server, the tooltip event must have no listener at all.
        assertListeners(ClientTooltipEvent.ITEM, side == Env.CLIENT ? new String[]{"CadenceHandler", "EternityHandler"} : new String[0]);
        // Each of these classes must own a method that Mixin merged from a class whose name ends
        // in mixin.<SimpleName>Mixin, such as mixin.BlockMixin for Block.
        for (Class<?> target : List.of(Block.class, ItemStack.class, LivingEntity.class)) {
            assertTrue(Arrays.stream(target.getDeclaredMethods()).anyMatch(method -> method.isAnnotationPresent(MixinMerged.class)
                    && method.getAnnotation(MixinMerged.class).mixin().endsWith("mixin." + target.getSimpleName() + "Mixin")));
        }
    }

    private static void assertListeners(Event<?> event, String... handlers) {
        assertEquals(List.of(handlers), event.listeners().stream()
                .map(listener -> listener.getClass().getName().replaceAll("\\$\\$.*|.*\\.", "")).toList());
    }
}
