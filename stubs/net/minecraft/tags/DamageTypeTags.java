// Minecraft 1.20.1 stand-in (plain, not the game): only what the mod and its tests call.
package net.minecraft.tags;

import java.util.Map;
import java.util.Set;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;

public final class DamageTypeTags {
    public static final TagKey<DamageType> f_268415_ = TagKey.m_203882_(Registries.DAMAGE_TYPE, new ResourceLocation("is_explosion"));
    public static final TagKey<DamageType> f_268524_ = TagKey.m_203882_(Registries.DAMAGE_TYPE, new ResourceLocation("is_projectile"));
    /** The damage types in each tag. */
    public static final Map<TagKey<DamageType>, Set<ResourceKey<DamageType>>> MEMBERS = Map.of(
            f_268415_, Set.of(DamageTypes.EXPLOSION, DamageTypes.PLAYER_EXPLOSION),
            f_268524_, Set.of(DamageTypes.ARROW, DamageTypes.TRIDENT, DamageTypes.MOB_PROJECTILE));

    private DamageTypeTags() {
    }
}
