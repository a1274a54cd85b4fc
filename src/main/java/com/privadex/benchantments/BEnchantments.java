/*
 * Runs the mod's shared setup through init: enchantment registration is handed to ModEnchantments
 * first, then each of twelve event handler classes registers itself in a fixed order. The class
 * keeps no state and cannot be instantiated. MOD_ID is the namespace ModEnchantments passes to its
 * DeferredRegister, so every enchantment id it registers lives under it.
 */
package com.privadex.benchantments;

import com.privadex.benchantments.enchantment.ModEnchantments;
import com.privadex.benchantments.event.BarrageHandler;
import com.privadex.benchantments.event.CadenceHandler;
import com.privadex.benchantments.event.EternityHandler;
import com.privadex.benchantments.event.LodeBreakHandler;
import com.privadex.benchantments.event.MagnetismHandler;
import com.privadex.benchantments.event.ReflectionHandler;
import com.privadex.benchantments.event.TempestHandler;
import com.privadex.benchantments.event.TensionHandler;
import com.privadex.benchantments.event.TrophyHandler;
import com.privadex.benchantments.event.TunnelBreakHandler;
import com.privadex.benchantments.event.UmbralSightHandler;
import com.privadex.benchantments.event.VoidstepHandler;

/**
 * Single shared entry point for platform-independent mod setup logic.
 */
public final class BEnchantments {

    /** Internal identifier used throughout the mod. */
    public static final String MOD_ID = "benchantments";

    /**
     * Private so the class stays a static holder.
     */
    private BEnchantments() {} // utility class — no instantiation

    /** Performs shared (platform-independent) mod initialisation. */
    public static void init() {
        // Goes first so the enchantment holders are bound before any handler below is set up.
        ModEnchantments.register();   // DeferredRegister<Enchantment>.register()
        // Each handler's register call is independent here; init adds no ordering between them.
        TunnelBreakHandler.register();
        LodeBreakHandler.register();
        UmbralSightHandler.register();
        CadenceHandler.register();
        EternityHandler.register();
        MagnetismHandler.register();
        ReflectionHandler.register();
        TensionHandler.register();
        VoidstepHandler.register();
        TrophyHandler.register();
        BarrageHandler.register();
        TempestHandler.register();
    }
}
