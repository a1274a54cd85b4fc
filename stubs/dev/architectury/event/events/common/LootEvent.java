// Architectury API stand-in (a small working replacement, not the library): only what the mod calls.
package dev.architectury.event.events.common;

import dev.architectury.event.Event;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootPool;

public interface LootEvent {
    Event<ModifyLootTable> MODIFY_LOOT_TABLE = new Event<>(listeners -> (manager, id, context, builtin) ->
            listeners.forEach(listener -> listener.modifyLootTable(manager, id, context, builtin)));

    interface ModifyLootTable {
        void modifyLootTable(Object lootDataManager, ResourceLocation id, LootTableModificationContext context, boolean builtin);
    }

    interface LootTableModificationContext {
        void addPool(LootPool pool);
    }
}
