/*
 * Acts as the Fabric entry point; when the Fabric loader initializes the mod, it hands off to
 * BEnchantments.init.
 */
package com.privadex.benchantments.fabric;

import com.privadex.benchantments.BEnchantments;

import net.fabricmc.api.ModInitializer;

public final class BEnchantmentsFabric implements ModInitializer {

    @Override
    public void onInitialize() {

        // Run our common setup.
        BEnchantments.init();
    }
}
