// Fabric Loader API stand-in (plain, not the loader): the main entrypoint type.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
