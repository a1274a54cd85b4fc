// Minecraft 1.20.1 stand-in (plain, not the game): only what the mod and its tests call.
package net.minecraft.world.entity;

import dev.architectury.event.events.common.EntityEvent;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    protected final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    private ItemStack useItem = ItemStack.f_41583_;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;
    private int useItemRemaining;
    private float health = 20.0F;

    public LivingEntity(EntityType<?> type, Level level) {
        super(type, level);
    }

    public ItemStack m_6844_(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.f_41583_);
    }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public ItemStack m_21205_() {
        return m_6844_(EquipmentSlot.MAINHAND);
    }

    public ItemStack m_21206_() {
        return m_6844_(EquipmentSlot.OFFHAND);
    }

    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.get(attribute);
    }

    public MobEffectInstance m_21124_(MobEffect effect) {
        return effects.get(effect);
    }

    public boolean m_7292_(MobEffectInstance effect) {
        effects.put(effect.getEffect(), effect);
        return true;
    }

    public boolean m_21195_(MobEffect effect) {
        return effects.remove(effect) != null;
    }

    /** The item-break animation and sound: nothing to show here. */
    public void m_21190_(InteractionHand hand) {
    }

    public void startUsingItem(InteractionHand hand) {
        useItem = m_21120_(hand);
        usedHand = hand;
        useItemRemaining = useItem.m_41779_();
    }

    public ItemStack m_21211_() {
        return useItem;
    }

    public boolean m_6117_() {
        return !useItem.m_41619_();
    }

    public InteractionHand m_7655_() {
        return usedHand;
    }

    public int m_21212_() {
        return useItemRemaining;
    }

    public int m_21252_() {
        return m_6117_() ? useItem.m_41779_() - m_21212_() : 0;
    }

    /** Releases the used item (a drawn bow fires) and stops using it. */
    public void m_21253_() {
        useItem = ItemStack.f_41583_;
        useItemRemaining = 0;
    }

    /** A raised shield blocks a hit that comes from an entity. */
    public boolean m_21275_(DamageSource source) {
        return useItem.m_41720_() instanceof ShieldItem && source.m_7640_() != null;
    }

    @Override
    public boolean m_6084_() {
        return super.m_6084_() && health > 0.0F;
    }

    /** The game's hurt: the hurt event may cancel it, a blocked hit does no harm, and no health left is death. */
    public boolean hurt(DamageSource source, float amount) {
        if (EntityEvent.LIVING_HURT.invoker().hurt(this, source, amount).isFalse() || m_21275_(source)) {
            return false;
        }
        boolean wasAlive = health > 0.0F;
        health -= amount;
        if (wasAlive && health <= 0.0F) {
            EntityEvent.LIVING_DEATH.invoker().die(this, source);
        }
        return true;
    }

    /** One game tick: the item in use counts down and effects run out. */
    public void tick() {
        if (m_6117_() && --useItemRemaining <= 0) {
            m_21253_();
        }
        effects.values().removeIf(effect -> !effect.tick());
    }
}
