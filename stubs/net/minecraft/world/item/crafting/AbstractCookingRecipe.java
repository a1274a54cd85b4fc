// Minecraft 1.20.1 stand-in (plain, not the game): only what the mod and its tests call.
package net.minecraft.world.item.crafting;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** A furnace-like recipe: one input item cooks into the result. */
public class AbstractCookingRecipe {
    public final RecipeType<AbstractCookingRecipe> type;
    private final Item input;
    private final ItemStack result;

    public AbstractCookingRecipe(RecipeType<AbstractCookingRecipe> type, Item input, ItemStack result) {
        this.type = type;
        this.input = input;
        this.result = result;
    }

    public boolean matches(Container container) {
        return container.m_8020_(0).m_41720_() == input;
    }

    public ItemStack m_5874_(Container container, RegistryAccess registryAccess) {
        return result.m_41777_();
    }
}
