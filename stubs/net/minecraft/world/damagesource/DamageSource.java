// Minecraft 1.20.1 stand-in (plain, not the game): only what the mod and its tests call.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final ResourceKey<DamageType> type;
    private final Entity directEntity;
    private final Entity causingEntity;

    public DamageSource(ResourceKey<DamageType> type, Entity directEntity, Entity causingEntity) {
        this.type = type;
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
    }

    public DamageSource(ResourceKey<DamageType> type, Entity entity) {
        this(type, entity, entity);
    }

    public Entity m_7639_() {
        return causingEntity;
    }

    public Entity m_7640_() {
        return directEntity;
    }

    /**
     * Membership comes only from the table in DamageTypeTags, which lacks game members such as
     * fireball in is_projectile.
     */
    public boolean m_269533_(TagKey<DamageType> tag) {
        return DamageTypeTags.MEMBERS.getOrDefault(tag, java.util.Set.of()).contains(type);
    }

    public boolean m_276093_(ResourceKey<DamageType> key) {
        return type.equals(key);
    }
}
