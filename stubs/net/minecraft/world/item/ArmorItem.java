// Minecraft 1.20.1 stand-in (plain, not the game): only what the mod and its tests call.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;

public class ArmorItem extends Item {
    private final EquipmentSlot slot;

    public ArmorItem(EquipmentSlot slot, int maxDamage) {
        super(maxDamage);
        this.slot = slot;
    }

    public EquipmentSlot m_40402_() {
        return slot;
    }
}
