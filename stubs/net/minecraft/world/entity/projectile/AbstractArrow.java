// Minecraft 1.20.1 stand-in (plain, not the game): only what the mod and its tests call.
package net.minecraft.world.entity.projectile;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class AbstractArrow extends Entity {
    private Entity owner;
    public boolean shotFromCrossbow;

    public AbstractArrow(EntityType<?> type, Level level) {
        super(type, level);
    }

    public Entity m_19749_() {
        return owner;
    }

    public void m_5602_(Entity owner) {
        this.owner = owner;
    }

    public boolean m_36795_() {
        return shotFromCrossbow;
    }

    /** The projectile hits the target; a hit that does no harm bounces it back (motion times -0.1). */
    public void hit(LivingEntity target) {
        if (!target.hurt(new DamageSource(damageType(), this, owner), 2.0F)) {
            m_20256_(m_20184_().m_82490_(-0.1D));
        }
    }

    protected ResourceKey<DamageType> damageType() {
        return DamageTypes.ARROW;
    }
}
