// Minecraft 1.20.1 stand-in (plain, not the game): only what the mod and its tests call.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    MAINHAND(0), OFFHAND(1), FEET(0), LEGS(1), CHEST(2), HEAD(3);

    /** Index within the hands or within the armour. */
    public final int index;

    EquipmentSlot(int index) {
        this.index = index;
    }
}
