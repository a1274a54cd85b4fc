/*
 * Intercepts item damage at the start of hurt. A stack with Eternity at any positive level has
 * m_41721_ called with zero, and the call ends before the vanilla damage logic runs.
 */
package com.privadex.benchantments.mixin;

import com.privadex.benchantments.enchantment.ModEnchantments;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ItemStack.class)
public abstract class ItemStackMixin {
    @Inject(method = {"hurt", "method_7970", "m_220157_"}, at = @At("HEAD"), cancellable = true)
    private void benchantments$preventEternityDamage(int amount, RandomSource random, ServerPlayer player, CallbackInfoReturnable<Boolean> cir) {
        ItemStack stack = (ItemStack) (Object) this;
        if (EnchantmentHelper.m_44843_(ModEnchantments.ETERNITY.get(), stack) > 0) {
            stack.m_41721_(0);
            // Setting the return value cancels hurt here. The rest of the method never runs, and
            // callers get false.
            cir.setReturnValue(false);
        }
    }
}
