/*
 * Starts the mod through the Fabric path on the client and checks that it registers everything
 * Game.assertStarted expects, client tooltip listeners included. A second test checks the platform
 * target reported by the build's PlatformMethods class.
 */
package com.privadex.benchantments;

import static org.junit.jupiter.api.Assertions.assertEquals;

import architectury_inject_BEnchantments_common_c887d26ab53d487ba8a5e71b4b5c842c_5001fd6cf5e9ab535cfd9797257b4126aa9f58d5da19bc8a0e63b02d44078e45benchantments010devjar.PlatformMethods;

import dev.architectury.utils.Env;

import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void fabricStartRegistersEnchantmentsListenersAndMixins() throws Exception {
        Game.start(Env.CLIENT);
        Game.assertStarted(Env.CLIENT);
    }

    @Test
    void buildTargetIsForge() {
        assertEquals("forge", PlatformMethods.getCurrentTarget());
    }
}
