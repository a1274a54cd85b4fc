/*
 * Starts the mod through the Forge entry class on the server side. It then checks that the start
 * registers everything Game.assertStarted expects, and that Architectury's mod event bus for
 * benchantments is the Forge loading context's own bus.
 */
package com.privadex.benchantments;

import static org.junit.jupiter.api.Assertions.assertSame;

import dev.architectury.platform.forge.EventBuses;
import dev.architectury.utils.Env;

import loader.Launcher;

import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.junit.jupiter.api.Test;

class ForgeStartTest {
    @Test
    void forgeStartOnServerRegistersTheSame() throws Exception {
        Launcher.start("forge", Env.SERVER, "com.privadex.benchantments.forge.BEnchantmentsForge");
        Game.assertStarted(Env.SERVER);
        assertSame(FMLJavaModLoadingContext.get().getModEventBus(), EventBuses.getModEventBus("benchantments").orElseThrow());
    }
}
