// Minecraft 1.20.1 stand-in (plain, not the game): only what the mod and its tests call.
package net.minecraft.world.item.enchantment;

public enum EnchantmentCategory {
    ARMOR_HEAD, ARMOR_CHEST, ARMOR_LEGS, WEAPON, DIGGER, BREAKABLE, BOW, TRIDENT
}
