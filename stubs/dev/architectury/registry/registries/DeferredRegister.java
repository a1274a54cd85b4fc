// Architectury API stand-in (a small working replacement, not the library): only what the mod calls.
package dev.architectury.registry.registries;

import dev.architectury.platform.Platform;
import dev.architectury.platform.forge.EventBuses;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** Entries queued by id; register() creates each and registers it as modid:id in the game registry for the key. */
public final class DeferredRegister<T> {
    private final String modId;
    private final Registry<T> registry;
    private final Map<ResourceLocation, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(String modId, Registry<T> registry) {
        this.modId = modId;
        this.registry = registry;
    }

    public static <T> DeferredRegister<T> create(String modId, ResourceKey<Registry<T>> key) {
        return new DeferredRegister<>(modId, BuiltInRegistries.get(key));
    }

    public <R extends T> RegistrySupplier<R> register(String id, Supplier<? extends R> supplier) {
        ResourceLocation location = new ResourceLocation(modId, id);
        entries.put(location, supplier);
        return new RegistrySupplier<>(registry, location);
    }

    public void register() {
        if (Platform.isForge() && EventBuses.getModEventBus(modId).isEmpty()) {
            throw new IllegalStateException("Can't get the mod event bus for " + modId + ": register it with EventBuses first");
        }
        entries.forEach((id, supplier) -> registry.register(id, supplier.get()));
    }
}
