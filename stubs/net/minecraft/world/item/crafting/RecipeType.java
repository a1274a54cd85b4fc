// Minecraft 1.20.1 stand-in (plain, not the game): only what the mod and its tests call.
package net.minecraft.world.item.crafting;

import net.minecraft.resources.ResourceLocation;

public record RecipeType<T>(ResourceLocation id) {
    public static final RecipeType<AbstractCookingRecipe> f_44108_ = new RecipeType<>(new ResourceLocation("smelting"));
    public static final RecipeType<AbstractCookingRecipe> f_44109_ = new RecipeType<>(new ResourceLocation("blasting"));
}
