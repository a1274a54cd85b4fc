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
import dev.architectury.utils.Env;

import java.util.Arrays;
import java.util.List;

import loader.Launcher;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

import org.spongepowered.asm.mixin.transformer.meta.MixinMerged;

/** Starts the mod once per JVM through the loader stand-in, and checks what a start registers. */
public final class Game {
    private static boolean started;

    private Game() {
    }

    public static synchronized void start(Env side) throws Exception {
        if (!started) {
            Launcher.start("fabric", side, null);
            started = true;
        }
    }

    public static void assertStarted(Env side) {
        assertEquals(List.of("tunnel", "lode", "umbral_sight", "cadence", "eternity", "ember", "magnetism", "reflection",
                        "tension", "voidstep", "trophy", "barrage", "tempest", "ruin"),
                BuiltInRegistries.ENCHANTMENT.entries().keySet().stream()
                        .filter(id -> id.m_135827_().equals("benchantments")).map(ResourceLocation::m_135815_).toList());
        assertListeners(BlockEvent.BREAK, "TunnelBreakHandler", "LodeBreakHandler");
        assertListeners(TickEvent.PLAYER_POST, "UmbralSightHandler", "CadenceHandler", "EternityHandler",
                "MagnetismHandler", "BarrageHandler");
        assertListeners(PlayerEvent.PLAYER_QUIT, "UmbralSightHandler", "VoidstepHandler");
        assertListeners(EntityEvent.LIVING_HURT, "ReflectionHandler", "VoidstepHandler", "TempestHandler");
        assertListeners(EntityEvent.ADD, "TensionHandler");
        assertListeners(EntityEvent.LIVING_DEATH, "TrophyHandler");
        assertListeners(LootEvent.MODIFY_LOOT_TABLE, "EternityHandler");
        assertListeners(ClientTooltipEvent.ITEM, side == Env.CLIENT ? new String[]{"CadenceHandler", "EternityHandler"} : new String[0]);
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
