// Minecraft 1.20.1 stand-in (plain, not the game): only what the mod and its tests call.
package net.minecraft.network.chat;

public interface Component {
    static MutableComponent m_237110_(String key, Object... args) {
        return new MutableComponent(key, args);
    }

    static MutableComponent m_237115_(String key) {
        return new MutableComponent(key);
    }

    /** The text as the game's language renders it. */
    String getString();
}
