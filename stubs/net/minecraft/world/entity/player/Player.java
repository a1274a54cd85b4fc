// Minecraft 1.20.1 stand-in (plain, not the game): only what the mod and its tests call.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import dev.architectury.event.events.common.TickEvent;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final GameProfile gameProfile;
    private final Inventory inventory = new Inventory();
    public boolean creative;
    public boolean spectator;

    protected Player(Level level, GameProfile gameProfile) {
        super(EntityType.PLAYER, level);
        this.gameProfile = gameProfile;
        this.uuid = gameProfile.getId();
        attributes.put(Attributes.f_22283_, new AttributeInstance(Attributes.f_22283_));
    }

    public GameProfile m_36316_() {
        return gameProfile;
    }

    public Inventory m_150109_() {
        return inventory;
    }

    public boolean m_7500_() {
        return creative;
    }

    @Override
    public boolean m_5833_() {
        return spectator;
    }

    /** The hands and armour are inventory slots: the selected slot 0, armour 36-39, off hand 40. */
    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return inventory.m_8020_(slotIndex(slot));
    }

    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        inventory.setItem(slotIndex(slot), stack);
    }

    private static int slotIndex(EquipmentSlot slot) {
        return slot == EquipmentSlot.MAINHAND ? 0 : slot == EquipmentSlot.OFFHAND ? 40 : 36 + slot.index;
    }

    /**
     * The player's tick, then the tick event the game fires after it. The old position is kept first,
     * as the server does before a client's moves arrive: a walk moves the position, not the motion.
     */
    @Override
    public void tick() {
        f_19854_ = m_20185_();
        f_19856_ = m_20189_();
        super.tick();
        TickEvent.PLAYER_POST.invoker().tick(this);
    }
}
