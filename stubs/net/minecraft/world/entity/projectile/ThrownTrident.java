// Minecraft 1.20.1 stand-in (plain, not the game): only what the mod and its tests call.
package net.minecraft.world.entity.projectile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ThrownTrident extends AbstractArrow {
    private final ItemStack tridentItem;

    public ThrownTrident(Level level, LivingEntity owner, ItemStack tridentItem) {
        super(EntityType.TRIDENT, level);
        m_5602_(owner);
        this.tridentItem = tridentItem.m_41777_();
    }

    @Override
    public CompoundTag m_20240_(CompoundTag tag) {
        // Only the trident stack is saved; the game also writes a DealtDamage flag.
        super.m_20240_(tag).m_128365_("Trident", tridentItem.save(new CompoundTag()));
        return tag;
    }

    @Override
    protected ResourceKey<DamageType> damageType() {
        return DamageTypes.TRIDENT;
    }
}
