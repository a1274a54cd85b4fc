// Minecraft 1.20.1 stand-in (plain, not the game): only what the mod and its tests call.
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;

public final class ParticleTypes {
    public static final ParticleOptions f_123760_ = new ParticleOptions(new ResourceLocation("portal"));

    private ParticleTypes() {
    }
}
