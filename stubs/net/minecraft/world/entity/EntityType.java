// Minecraft 1.20.1 stand-in (plain, not the game): only what the mod and its tests call.
package net.minecraft.world.entity;

import java.util.function.BiFunction;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

public final class EntityType<T extends Entity> {
    public static final EntityType<LightningBolt> f_20465_ = register("minecraft:lightning_bolt", LightningBolt::new, 0.0F, 0.0F);
    /**
     * Every mob type here builds a plain LivingEntity, without the mob class the game gives it.
     */
    public static final EntityType<LivingEntity> f_20497_ = register("minecraft:wither_skeleton", LivingEntity::new, 0.7F, 2.4F);
    public static final EntityType<LivingEntity> f_20501_ = register("minecraft:zombie", LivingEntity::new, 0.6F, 1.95F);
    public static final EntityType<LivingEntity> f_20511_ = register("minecraft:piglin", LivingEntity::new, 0.6F, 1.95F);
    public static final EntityType<LivingEntity> f_20524_ = register("minecraft:skeleton", LivingEntity::new, 0.6F, 1.99F);
    public static final EntityType<LivingEntity> f_20558_ = register("minecraft:creeper", LivingEntity::new, 0.6F, 1.7F);
    public static final EntityType<LivingEntity> f_20565_ = register("minecraft:ender_dragon", LivingEntity::new, 16.0F, 8.0F);
    public static final EntityType<Entity> PLAYER = register("minecraft:player", null, 0.6F, 1.8F);
    public static final EntityType<Entity> ITEM = register("minecraft:item", null, 0.25F, 0.25F);
    public static final EntityType<Entity> EXPERIENCE_ORB = register("minecraft:experience_orb", null, 0.5F, 0.5F);
    public static final EntityType<Entity> ARROW = register("minecraft:arrow", null, 0.5F, 0.5F);
    public static final EntityType<Entity> TRIDENT = register("minecraft:trident", null, 0.5F, 0.5F);

    public final float width;
    public final float height;
    private final BiFunction<EntityType<T>, Level, T> factory;

    private EntityType(BiFunction<EntityType<T>, Level, T> factory, float width, float height) {
        this.factory = factory;
        this.width = width;
        this.height = height;
    }

    /** Registers a new entity type under its id in the entity type registry. */
    public static <T extends Entity> EntityType<T> register(String id, BiFunction<EntityType<T>, Level, T> factory,
                                                           float width, float height) {
        return BuiltInRegistries.f_256780_.register(new ResourceLocation(id), new EntityType<>(factory, width, height));
    }

    /**
     * With no factory this returns null; in the game only the player type does, and items, orbs,
     * arrows and tridents are created.
     */
    public T m_20615_(Level level) {
        return factory == null ? null : factory.apply(this, level);
    }
}
