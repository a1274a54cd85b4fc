// Architectury API stand-in (a small working replacement, not the library): only what the mod calls.
package dev.architectury.platform;

import dev.architectury.utils.Env;

/** The loader and side the loader stand-in started. */
public final class Platform {
    private static String loader;
    private static Env environment;

    private Platform() {
    }

    public static void started(String loaderName, Env side) {
        loader = loaderName;
        environment = side;
    }

    public static Env getEnvironment() {
        return environment;
    }

    public static boolean isForge() {
        return "forge".equals(loader);
    }
}
