// Minecraft 1.20.1 stand-in (plain, not the game): only what the mod and its tests call.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;

public final class Enchantments {
    public static final Enchantment f_44956_ = register("impaling", EnchantmentCategory.TRIDENT);
    public static final Enchantment f_44957_ = register("riptide", EnchantmentCategory.TRIDENT);
    public static final Enchantment f_44958_ = register("channeling", EnchantmentCategory.TRIDENT);
    public static final Enchantment f_44985_ = register("silk_touch", EnchantmentCategory.DIGGER);
    public static final Enchantment f_44986_ = register("unbreaking", EnchantmentCategory.BREAKABLE);

    private Enchantments() {
    }

    /**
     * Each keeps the defaults, so maximum level 1; the game's unbreaking and riptide reach 3.
     */
    private static Enchantment register(String id, EnchantmentCategory category) {
        return BuiltInRegistries.ENCHANTMENT.register(new ResourceLocation(id),
                new Enchantment(Enchantment.Rarity.RARE, category, EquipmentSlot.values()) {
                });
    }
}
