/*
 * Replaces block drops with their cooking results when the breaking tool is in the tag
 * ItemTags.f_271360_ and carries Ember. Each drop is first looked up under RecipeType.f_44108_ and
 * then under f_44109_. A drop with no result passes through unchanged. A result is multiplied by
 * the drop count and split into stacks capped by m_41741_.
 */
package com.privadex.benchantments.event;

import com.privadex.benchantments.enchantment.ModEnchantments;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.AbstractCookingRecipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

public final class EmberSmelting {
    private EmberSmelting() {
    }

    public static List<ItemStack> transformDrops(ServerLevel level, ItemStack stack, List<ItemStack> drops) {
        boolean isTaggedTool = stack.m_204117_(ItemTags.f_271360_);
        if (!isTaggedTool || EnchantmentHelper.m_44843_(ModEnchantments.EMBER.get(), stack) <= 0) {
            // When Ember does not apply, the caller's own list is returned rather than a new one.
            return drops;
        }

        List<ItemStack> result = new ArrayList<>();
        for (ItemStack drop : drops) {
            ItemStack smelted = findCookingResult(level, drop);
            // An empty stack from the lookup means neither recipe type matched, so the original
            // drop is kept as is.
            if (smelted.m_41619_()) {
                result.add(drop);
                continue;
            }

            // The total output is the drop count times the result count; for example, 3 input
            // items that each cook into 1 item give 3.
            int remaining = drop.m_41613_() * smelted.m_41613_();
            // Splits the total into stacks no larger than m_41741_; for example, 100 with a cap of
            // 64 becomes 64 and then 36.
            while (remaining > 0) {
                ItemStack newStack = smelted.m_41777_();
                int count = Math.min(remaining, newStack.m_41741_());
                newStack.m_41764_(count);
                result.add(newStack);
                remaining -= count;
            }
        }

        return result;
    }

    private static ItemStack findCookingResult(ServerLevel level, ItemStack input) {
        // One single-slot container is built from input.m_255036_(1) and used for both recipe
        // lookups.
        SimpleContainer container = new SimpleContainer(input.m_255036_(1));
        ItemStack cooked = getRecipeResult(level, container, RecipeType.f_44108_);
        if (!cooked.m_41619_()) {
            return cooked;
        }

        // Falls back to the second cooking type only when the first gives an empty stack.
        return getRecipeResult(level, container, RecipeType.f_44109_);
    }

    private static <T extends AbstractCookingRecipe> ItemStack getRecipeResult(ServerLevel level, SimpleContainer container, RecipeType<T> type) {
        // A missing recipe maps to ItemStack.f_41583_, which the callers test with m_41619_.
        return level.m_7465_().m_44015_(type, container, level)
                .map(recipe -> recipe.m_5874_(container, level.m_9598_()))
                .orElse(ItemStack.f_41583_);
    }
}
