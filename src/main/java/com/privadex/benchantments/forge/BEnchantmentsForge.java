/*
 * Forge entry point: when the loader constructs this class, it gives the mod event bus to
 * Architectury under the mod ID, then runs the shared initialisation.
 */
package com.privadex.benchantments.forge;

import com.privadex.benchantments.BEnchantments;

import dev.architectury.platform.forge.EventBuses;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(BEnchantments.MOD_ID)
public final class BEnchantmentsForge {
    public BEnchantmentsForge() {
        // Bus registration comes first, so init already has a bus known for this mod ID.
        EventBuses.registerModEventBus(BEnchantments.MOD_ID, FMLJavaModLoadingContext.get().getModEventBus());
        BEnchantments.init();
    }
}
