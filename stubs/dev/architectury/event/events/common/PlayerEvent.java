// Architectury API stand-in (a small working replacement, not the library): only what the mod calls.
package dev.architectury.event.events.common;

import dev.architectury.event.Event;

import net.minecraft.server.level.ServerPlayer;

public interface PlayerEvent {
    Event<PlayerQuit> PLAYER_QUIT = new Event<>(listeners -> player -> listeners.forEach(listener -> listener.quit(player)));

    interface PlayerQuit {
        void quit(ServerPlayer player);
    }
}
