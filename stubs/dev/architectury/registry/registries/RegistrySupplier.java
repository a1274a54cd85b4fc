// Architectury API stand-in (a small working replacement, not the library): only what the mod calls.
package dev.architectury.registry.registries;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;

/** The value registered under an id, once it is registered. */
public final class RegistrySupplier<T> implements Supplier<T> {
    private final Registry<? super T> registry;
    private final ResourceLocation id;

    RegistrySupplier(Registry<? super T> registry, ResourceLocation id) {
        this.registry = registry;
        this.id = id;
    }

    public ResourceLocation getId() {
        return id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        return (T) registry.m_6612_(id).orElseThrow(() -> new NullPointerException("Registry Object not present: " + id));
    }
}
