// Minecraft 1.20.1 stand-in (plain, not the game): only what the mod and its tests call.
package net.minecraft.world.level.storage.loot.functions;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.UnaryOperator;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

public final class SetEnchantmentsFunction {
    private SetEnchantmentsFunction() {
    }

    /** Enchants the stack with each enchantment at its level. */
    public static class Builder implements UnaryOperator<ItemStack> {
        private final Map<Enchantment, ConstantValue> enchantments = new LinkedHashMap<>();

        public Builder m_165374_(Enchantment enchantment, ConstantValue level) {
            enchantments.put(enchantment, level);
            return this;
        }

        @Override
        public ItemStack apply(ItemStack stack) {
            enchantments.forEach((enchantment, level) -> stack.enchant(enchantment, (int) level.value()));
            return stack;
        }
    }
}
