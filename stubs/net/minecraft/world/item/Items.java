// Minecraft 1.20.1 stand-in (plain, not the game): only what the mod and its tests call.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class Items {
    public static final Item f_42517_ = register("minecraft:book", new Item(0));
    public static final Item f_42678_ = register("minecraft:skeleton_skull", new Item(0));
    public static final Item f_42679_ = register("minecraft:wither_skeleton_skull", new Item(0));
    public static final Item f_42680_ = register("minecraft:player_head", new Item(0));
    public static final Item f_42681_ = register("minecraft:zombie_head", new Item(0));
    public static final Item f_42682_ = register("minecraft:creeper_head", new Item(0));
    public static final Item f_42683_ = register("minecraft:dragon_head", new Item(0));
    public static final Item f_260451_ = register("minecraft:piglin_head", new Item(0));

    private Items() {
    }

    /** Registers an item under its id in the item registry. */
    public static <T extends Item> T register(String id, T item) {
        return BuiltInRegistries.f_257033_.register(new ResourceLocation(id), item);
    }
}
