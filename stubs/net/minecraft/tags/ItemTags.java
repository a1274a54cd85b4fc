// Minecraft 1.20.1 stand-in (plain, not the game): only what the mod and its tests call.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public final class ItemTags {
    public static final TagKey<Item> f_271207_ = TagKey.m_203882_(Registries.ITEM, new ResourceLocation("axes"));
    public static final TagKey<Item> f_271360_ = TagKey.m_203882_(Registries.ITEM, new ResourceLocation("pickaxes"));
    public static final TagKey<Item> f_271388_ = TagKey.m_203882_(Registries.ITEM, new ResourceLocation("swords"));

    private ItemTags() {
    }
}
