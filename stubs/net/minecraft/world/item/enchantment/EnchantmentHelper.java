// Minecraft 1.20.1 stand-in (plain, not the game): only what the mod and its tests call.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStack;

public final class EnchantmentHelper {
    private EnchantmentHelper() {
    }

    /** The level kept in the stack's tag, 0 if none. */
    public static int m_44843_(Enchantment enchantment, ItemStack stack) {
        if (stack.m_41619_() || stack.getTag() == null) {
            return 0;
        }
        return stack.getTag().m_128469_("Enchantments")
                .getInt(String.valueOf(BuiltInRegistries.ENCHANTMENT.m_7981_(enchantment)));
    }
}
