// Minecraft 1.20.1 stand-in (plain, not the game): only what the mod and its tests call.
package net.minecraft.world.level.storage.loot.entries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** An entry that yields its item, passed through its functions. */
public final class LootItem {
    private final Item item;
    private final List<UnaryOperator<ItemStack>> functions = new ArrayList<>();

    private LootItem(Item item) {
        this.item = item;
    }

    public static LootItem m_79579_(Item item) {
        return new LootItem(item);
    }

    public LootItem m_79078_(UnaryOperator<ItemStack> function) {
        functions.add(function);
        return this;
    }

    public ItemStack create() {
        ItemStack stack = new ItemStack(item);
        for (UnaryOperator<ItemStack> function : functions) {
            stack = function.apply(stack);
        }
        return stack;
    }
}
