// Minecraft 1.20.1 stand-in (plain, not the game): only what the mod and its tests call.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.world.Container;
import net.minecraft.world.level.Level;

public class RecipeManager {
    private final List<AbstractCookingRecipe> recipes = new ArrayList<>();

    public void add(AbstractCookingRecipe recipe) {
        recipes.add(recipe);
    }

    @SuppressWarnings("unchecked")
    public <T extends AbstractCookingRecipe> Optional<T> m_44015_(RecipeType<T> type, Container container, Level level) {
        // The level is ignored; the game passes it to each recipe's matches check.
        return recipes.stream().filter(recipe -> recipe.type == type && recipe.matches(container))
                .map(recipe -> (T) recipe).findFirst();
    }
}
