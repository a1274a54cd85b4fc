/*
 * Hooks the static block drop computation. After vanilla builds the drop list, that list goes with
 * the level and tool through EmberSmelting.transformDrops, and the result replaces what the caller
 * receives.
 */
package com.privadex.benchantments.mixin;

import com.privadex.benchantments.event.EmberSmelting;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Block.class)
public abstract class BlockMixin {
    /**
     * The three names cover the named, intermediary and SRG forms of one method. Injecting at
     * RETURN sees the finished list.
     */
    @Inject(method = {"getDrops", "method_9609", "m_49874_"}, at = @At("RETURN"), cancellable = true)
    private static void benchantments$applyEmberSmelting(
            BlockState blockState,
            ServerLevel level,
            BlockPos pos,
            BlockEntity blockEntity,
            Entity breaker,
            ItemStack tool,
            CallbackInfoReturnable<List<ItemStack>> callbackInfo
    ) {
        // Block state, position, block entity and breaker are unused. Whatever transformDrops
        // returns becomes the result.
        callbackInfo.setReturnValue(EmberSmelting.transformDrops(level, tool, callbackInfo.getReturnValue()));
    }
}
