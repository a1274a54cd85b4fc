// Architectury API stand-in (a small working replacement, not the library): only what the mod calls.
package dev.architectury.event.events.client;

import dev.architectury.event.Event;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public interface ClientTooltipEvent {
    Event<Item> ITEM = new Event<>(listeners -> (stack, lines, flag) ->
            listeners.forEach(listener -> listener.append(stack, lines, flag)));

    interface Item {
        void append(ItemStack stack, List<Component> lines, Object tooltipFlag);
    }
}
