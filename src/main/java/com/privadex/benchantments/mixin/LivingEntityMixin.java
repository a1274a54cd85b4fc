/*
 * Speeds up charging for an in-use item that supports and carries Barrage. The vanilla
 * remaining-ticks result becomes elapsed ticks, is scaled by the level's charge multiplier, then
 * becomes remaining ticks again.
 */
package com.privadex.benchantments.mixin;

import com.privadex.benchantments.enchantment.BarrageEnchantment;
import com.privadex.benchantments.enchantment.ModEnchantments;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LivingEntity.class)
public abstract class LivingEntityMixin {
    @Inject(method = {"getUseItemRemainingTicks", "method_6014", "m_21212_"}, at = @At("RETURN"), cancellable = true)
    private void benchantments$accelerateBarrageCharge(CallbackInfoReturnable<Integer> callbackInfo) {
        LivingEntity entity = (LivingEntity) (Object) this;
        ItemStack stack = entity.m_21211_();
        if (!BarrageEnchantment.supports(stack)) {
            return;
        }

        int enchantmentLevel = EnchantmentHelper.m_44843_(ModEnchantments.BARRAGE.get(), stack);
        // A level of zero means the enchantment is absent, so the vanilla value stands.
        if (enchantmentLevel <= 0) {
            return;
        }

        int maxDuration = stack.m_41779_();
        int originalRemainingTicks = callbackInfo.getReturnValue();
        int elapsedTicks = maxDuration - originalRemainingTicks;
        // On the first tick, or if the remaining ticks exceed the duration, there is nothing
        // elapsed to scale.
        if (elapsedTicks <= 0) {
            return;
        }

        // For example, duration 72000 with 71990 remaining gives 10 elapsed. A multiplier of 1.5
        // would give 15, so 71985 is reported.
        int acceleratedTicks = Math.round(elapsedTicks * BarrageEnchantment.getChargeMultiplier(enchantmentLevel));
        // The clamp stops the result going negative once the accelerated ticks pass the duration.
        callbackInfo.setReturnValue(Math.max(0, maxDuration - acceleratedTicks));
    }
}
